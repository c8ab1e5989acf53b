package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds one reference per view of a long form screen so callers avoid repeated lookups. Every
 * field is final and set once by the constructor; nothing here reads, validates or changes the
 * views. The numbers in the names are labels, not positions: rows jump from Sixteen to Eighteen,
 * and labels Three to Five sit together with no input between them.
 */
public final class FormBinding {
    /**
     * The outermost view of the form. The constructor does not check that the other views sit
     * inside this one.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView headerLabel;

    /**
     * headerInput and every fieldInput are Material TextInputEditText, which extends EditText, so
     * code written for EditText accepts them.
     */
    @NonNull
    public final TextInputEditText headerInput;

    @NonNull
    public final TextView fieldLabelOne;

    @NonNull
    public final LinearLayout fieldRowOne;

    @NonNull
    public final TextInputEditText fieldInputOne;

    @NonNull
    public final TextView fieldLabelTwo;

    @NonNull
    public final LinearLayout fieldRowTwo;

    @NonNull
    public final TextInputEditText fieldInputTwo;

    @NonNull
    public final TextView fieldLabelThree;

    @NonNull
    public final TextView fieldLabelFour;

    @NonNull
    public final TextView fieldLabelFive;

    @NonNull
    public final LinearLayout fieldRowThree;

    @NonNull
    public final TextInputEditText fieldInputThree;

    @NonNull
    public final LinearLayout fieldRowFour;

    @NonNull
    public final TextView fieldLabelSix;

    @NonNull
    public final LinearLayout fieldRowFive;

    @NonNull
    public final LinearLayout fieldRowSix;

    @NonNull
    public final TextInputEditText fieldInputFour;

    @NonNull
    public final TextView fieldLabelSeven;

    @NonNull
    public final LinearLayout fieldRowSeven;

    @NonNull
    public final TextInputEditText fieldInputFive;

    @NonNull
    public final TextView fieldLabelEight;

    @NonNull
    public final TextInputEditText fieldInputSix;

    @NonNull
    public final LinearLayout fieldRowEight;

    @NonNull
    public final TextView fieldLabelNine;

    @NonNull
    public final TextInputEditText fieldInputSeven;

    @NonNull
    public final LinearLayout fieldRowNine;

    @NonNull
    public final LinearLayout fieldRowTen;

    @NonNull
    public final TextView fieldLabelTen;

    @NonNull
    public final TextInputEditText fieldInputEight;

    @NonNull
    public final TextView fieldLabelEleven;

    @NonNull
    public final LinearLayout fieldRowEleven;

    @NonNull
    public final LinearLayout fieldRowTwelve;

    @NonNull
    public final TextInputEditText fieldInputNine;

    @NonNull
    public final LinearLayout fieldRowThirteen;

    @NonNull
    public final LinearLayout fieldRowFourteen;

    @NonNull
    public final TextInputEditText fieldInputTen;

    @NonNull
    public final LinearLayout fieldRowFifteen;

    @NonNull
    public final TextInputEditText fieldInputEleven;

    @NonNull
    public final LinearLayout fieldRowSixteen;

    /**
     * Two RadioButtons and a RadioGroup are held separately; this class does not record which
     * buttons belong to optionGroup.
     */
    @NonNull
    public final RadioButton radioOption;

    @NonNull
    public final LinearLayout radioRow;

    @NonNull
    public final TextView fieldLabelTwelve;

    @NonNull
    public final LinearLayout fieldRowEighteen;

    @NonNull
    public final LinearLayout fieldRowNineteen;

    @NonNull
    public final TextInputEditText fieldInputTwelve;

    @NonNull
    public final LinearLayout fieldRowTwenty;

    @NonNull
    public final TextView fieldLabelThirteen;

    @NonNull
    public final TextInputEditText fieldInputThirteen;

    @NonNull
    public final LinearLayout fieldRowTwentyOne;

    @NonNull
    public final TextView fieldLabelFourteen;

    @NonNull
    public final TextInputEditText fieldInputFourteen;

    /**
     * A RadioGroup lets at most one of its child RadioButtons be checked at a time.
     */
    @NonNull
    public final RadioGroup optionGroup;

    /**
     * iconOne and iconTwo are plain ImageViews; what they show is not set by this class.
     */
    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final TextView fieldLabelFifteen;

    @NonNull
    public final LinearLayout fieldRowTwentyTwo;

    @NonNull
    public final TextInputEditText fieldInputFifteen;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView fieldLabelSixteen;

    @NonNull
    public final LinearLayout fieldRowTwentyThree;

    @NonNull
    public final TextInputEditText fieldInputSixteen;

    /**
     * The three buttons are stored with no listeners attached; click handling must be set after
     * construction.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView fieldLabelSeventeen;

    @NonNull
    public final TextInputEditText fieldInputSeventeen;

    @NonNull
    public final LinearLayout fieldRowTwentyFour;

    @NonNull
    public final TextInputEditText fieldInputEighteen;

    @NonNull
    public final LinearLayout fieldRowTwentyFive;

    @NonNull
    public final TextView fieldLabelEighteen;

    @NonNull
    public final RadioButton radioOptionTwo;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final TextView fieldLabelNineteen;

    @NonNull
    public final TextInputEditText fieldInputNineteen;

    /**
     * The androidx appcompat Toolbar, the type AppCompatActivity.setSupportActionBar accepts, not
     * android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView fieldLabelTwenty;

    @NonNull
    public final LinearLayout fieldRowTwentySix;

    @NonNull
    public final TextView fieldLabelTwentyOne;

    @NonNull
    public final TextInputEditText fieldInputTwenty;

    public FormBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView headerLabel,
            @NonNull TextInputEditText headerInput,
            @NonNull TextView fieldLabelOne,
            @NonNull LinearLayout fieldRowOne,
            @NonNull TextInputEditText fieldInputOne,
            @NonNull TextView fieldLabelTwo,
            @NonNull LinearLayout fieldRowTwo,
            @NonNull TextInputEditText fieldInputTwo,
            @NonNull TextView fieldLabelThree,
            @NonNull TextView fieldLabelFour,
            @NonNull TextView fieldLabelFive,
            @NonNull LinearLayout fieldRowThree,
            @NonNull TextInputEditText fieldInputThree,
            @NonNull LinearLayout fieldRowFour,
            @NonNull TextView fieldLabelSix,
            @NonNull LinearLayout fieldRowFive,
            @NonNull LinearLayout fieldRowSix,
            @NonNull TextInputEditText fieldInputFour,
            @NonNull TextView fieldLabelSeven,
            @NonNull LinearLayout fieldRowSeven,
            @NonNull TextInputEditText fieldInputFive,
            @NonNull TextView fieldLabelEight,
            @NonNull TextInputEditText fieldInputSix,
            @NonNull LinearLayout fieldRowEight,
            @NonNull TextView fieldLabelNine,
            @NonNull TextInputEditText fieldInputSeven,
            @NonNull LinearLayout fieldRowNine,
            @NonNull LinearLayout fieldRowTen,
            @NonNull TextView fieldLabelTen,
            @NonNull TextInputEditText fieldInputEight,
            @NonNull TextView fieldLabelEleven,
            @NonNull LinearLayout fieldRowEleven,
            @NonNull LinearLayout fieldRowTwelve,
            @NonNull TextInputEditText fieldInputNine,
            @NonNull LinearLayout fieldRowThirteen,
            @NonNull LinearLayout fieldRowFourteen,
            @NonNull TextInputEditText fieldInputTen,
            @NonNull LinearLayout fieldRowFifteen,
            @NonNull TextInputEditText fieldInputEleven,
            @NonNull LinearLayout fieldRowSixteen,
            @NonNull RadioButton radioOption,
            @NonNull LinearLayout radioRow,
            @NonNull TextView fieldLabelTwelve,
            @NonNull LinearLayout fieldRowEighteen,
            @NonNull LinearLayout fieldRowNineteen,
            @NonNull TextInputEditText fieldInputTwelve,
            @NonNull LinearLayout fieldRowTwenty,
            @NonNull TextView fieldLabelThirteen,
            @NonNull TextInputEditText fieldInputThirteen,
            @NonNull LinearLayout fieldRowTwentyOne,
            @NonNull TextView fieldLabelFourteen,
            @NonNull TextInputEditText fieldInputFourteen,
            @NonNull RadioGroup optionGroup,
            @NonNull ImageView iconOne,
            @NonNull TextView fieldLabelFifteen,
            @NonNull LinearLayout fieldRowTwentyTwo,
            @NonNull TextInputEditText fieldInputFifteen,
            @NonNull ImageView iconTwo,
            @NonNull TextView fieldLabelSixteen,
            @NonNull LinearLayout fieldRowTwentyThree,
            @NonNull TextInputEditText fieldInputSixteen,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull TextView fieldLabelSeventeen,
            @NonNull TextInputEditText fieldInputSeventeen,
            @NonNull LinearLayout fieldRowTwentyFour,
            @NonNull TextInputEditText fieldInputEighteen,
            @NonNull LinearLayout fieldRowTwentyFive,
            @NonNull TextView fieldLabelEighteen,
            @NonNull RadioButton radioOptionTwo,
            @NonNull Button tertiaryButton,
            @NonNull TextView fieldLabelNineteen,
            @NonNull TextInputEditText fieldInputNineteen,
            @NonNull Toolbar toolbar,
            @NonNull TextView fieldLabelTwenty,
            @NonNull LinearLayout fieldRowTwentySix,
            @NonNull TextView fieldLabelTwentyOne,
            @NonNull TextInputEditText fieldInputTwenty) {
        // Plain assignments in parameter order. No view is touched, so construction has no side
        // effects on the layout.
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.headerLabel = headerLabel;
        this.headerInput = headerInput;
        this.fieldLabelOne = fieldLabelOne;
        this.fieldRowOne = fieldRowOne;
        this.fieldInputOne = fieldInputOne;
        this.fieldLabelTwo = fieldLabelTwo;
        this.fieldRowTwo = fieldRowTwo;
        this.fieldInputTwo = fieldInputTwo;
        this.fieldLabelThree = fieldLabelThree;
        this.fieldLabelFour = fieldLabelFour;
        this.fieldLabelFive = fieldLabelFive;
        this.fieldRowThree = fieldRowThree;
        this.fieldInputThree = fieldInputThree;
        this.fieldRowFour = fieldRowFour;
        this.fieldLabelSix = fieldLabelSix;
        this.fieldRowFive = fieldRowFive;
        this.fieldRowSix = fieldRowSix;
        this.fieldInputFour = fieldInputFour;
        this.fieldLabelSeven = fieldLabelSeven;
        this.fieldRowSeven = fieldRowSeven;
        this.fieldInputFive = fieldInputFive;
        this.fieldLabelEight = fieldLabelEight;
        this.fieldInputSix = fieldInputSix;
        this.fieldRowEight = fieldRowEight;
        this.fieldLabelNine = fieldLabelNine;
        this.fieldInputSeven = fieldInputSeven;
        this.fieldRowNine = fieldRowNine;
        this.fieldRowTen = fieldRowTen;
        this.fieldLabelTen = fieldLabelTen;
        this.fieldInputEight = fieldInputEight;
        this.fieldLabelEleven = fieldLabelEleven;
        this.fieldRowEleven = fieldRowEleven;
        this.fieldRowTwelve = fieldRowTwelve;
        this.fieldInputNine = fieldInputNine;
        this.fieldRowThirteen = fieldRowThirteen;
        this.fieldRowFourteen = fieldRowFourteen;
        this.fieldInputTen = fieldInputTen;
        this.fieldRowFifteen = fieldRowFifteen;
        this.fieldInputEleven = fieldInputEleven;
        this.fieldRowSixteen = fieldRowSixteen;
        this.radioOption = radioOption;
        this.radioRow = radioRow;
        this.fieldLabelTwelve = fieldLabelTwelve;
        this.fieldRowEighteen = fieldRowEighteen;
        this.fieldRowNineteen = fieldRowNineteen;
        this.fieldInputTwelve = fieldInputTwelve;
        this.fieldRowTwenty = fieldRowTwenty;
        this.fieldLabelThirteen = fieldLabelThirteen;
        this.fieldInputThirteen = fieldInputThirteen;
        this.fieldRowTwentyOne = fieldRowTwentyOne;
        this.fieldLabelFourteen = fieldLabelFourteen;
        this.fieldInputFourteen = fieldInputFourteen;
        this.optionGroup = optionGroup;
        this.iconOne = iconOne;
        this.fieldLabelFifteen = fieldLabelFifteen;
        this.fieldRowTwentyTwo = fieldRowTwentyTwo;
        this.fieldInputFifteen = fieldInputFifteen;
        this.iconTwo = iconTwo;
        this.fieldLabelSixteen = fieldLabelSixteen;
        this.fieldRowTwentyThree = fieldRowTwentyThree;
        this.fieldInputSixteen = fieldInputSixteen;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.fieldLabelSeventeen = fieldLabelSeventeen;
        this.fieldInputSeventeen = fieldInputSeventeen;
        this.fieldRowTwentyFour = fieldRowTwentyFour;
        this.fieldInputEighteen = fieldInputEighteen;
        this.fieldRowTwentyFive = fieldRowTwentyFive;
        this.fieldLabelEighteen = fieldLabelEighteen;
        this.radioOptionTwo = radioOptionTwo;
        this.tertiaryButton = tertiaryButton;
        this.fieldLabelNineteen = fieldLabelNineteen;
        this.fieldInputNineteen = fieldInputNineteen;
        this.toolbar = toolbar;
        this.fieldLabelTwenty = fieldLabelTwenty;
        this.fieldRowTwentySix = fieldRowTwentySix;
        this.fieldLabelTwentyOne = fieldLabelTwentyOne;
        this.fieldInputTwenty = fieldInputTwenty;
    }
}
