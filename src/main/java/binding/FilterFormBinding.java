package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds forty-five view references for one form layout, rooted at a RelativeLayout; every field is
 * final and set once in the constructor.
 */
public final class FilterFormBinding {

    public final RelativeLayout root;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final LinearLayout rowOne;

    public final TextInputEditText inputOne;

    public final LinearLayout rowTwo;

    public final TextView labelThree;

    public final TextInputEditText inputTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    /**
     * iconOne is the only AppCompatImageView here; the other pictures are plain ImageView fields.
     */
    public final AppCompatImageView iconOne;

    public final TextView labelFour;

    public final TextInputEditText inputThree;

    public final RadioButton radioOne;

    public final TextView labelFive;

    public final LinearLayout rowFive;

    public final LinearLayout rowSix;

    public final TextInputEditText inputFour;

    public final LinearLayout rowSeven;

    public final TextView labelSix;

    public final TextInputEditText inputFive;

    public final ImageView imageOne;

    public final RadioGroup radioGroup;

    public final LinearLayout rowEight;

    public final ImageView imageTwo;

    public final TextView labelSeven;

    public final LinearLayout rowNine;

    public final TextInputEditText inputSix;

    public final Button buttonOne;

    public final Button buttonTwo;

    public final ImageView imageThree;

    public final TextView labelEight;

    public final TextInputEditText inputSeven;

    public final LinearLayout rowTen;

    public final TextInputEditText inputEight;

    public final LinearLayout rowEleven;

    public final TextView labelNine;

    public final Button buttonThree;

    public final Toolbar toolbar;

    public final TextView labelTen;

    public final ImageView imageFour;

    public final LinearLayout rowTwelve;

    public final TextView labelEleven;

    public final TextInputEditText inputNine;

    public final RadioButton radioTwo;

    /**
     * Parameters follow the field declaration order exactly. Many share a type (TextView,
     * LinearLayout, TextInputEditText, ImageView, Button), so swapping two of the same type
     * compiles and silently binds the wrong view. Keep every call site in this order. No argument
     * is checked for null, so a missing view only shows up when its field is used.
     */
    public FilterFormBinding(RelativeLayout root, TextView labelOne, TextView labelTwo, LinearLayout rowOne, TextInputEditText inputOne, LinearLayout rowTwo, TextView labelThree, TextInputEditText inputTwo, LinearLayout rowThree, LinearLayout rowFour, AppCompatImageView iconOne, TextView labelFour, TextInputEditText inputThree, RadioButton radioOne, TextView labelFive, LinearLayout rowFive, LinearLayout rowSix, TextInputEditText inputFour, LinearLayout rowSeven, TextView labelSix, TextInputEditText inputFive, ImageView imageOne, RadioGroup radioGroup, LinearLayout rowEight, ImageView imageTwo, TextView labelSeven, LinearLayout rowNine, TextInputEditText inputSix, Button buttonOne, Button buttonTwo, ImageView imageThree, TextView labelEight, TextInputEditText inputSeven, LinearLayout rowTen, TextInputEditText inputEight, LinearLayout rowEleven, TextView labelNine, Button buttonThree, Toolbar toolbar, TextView labelTen, ImageView imageFour, LinearLayout rowTwelve, TextView labelEleven, TextInputEditText inputNine, RadioButton radioTwo) {
        // Assignments mirror the parameter order, so a misplaced name stands out when the two
        // lists are compared.
        this.root = root;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.rowOne = rowOne;
        this.inputOne = inputOne;
        this.rowTwo = rowTwo;
        this.labelThree = labelThree;
        this.inputTwo = inputTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.iconOne = iconOne;
        this.labelFour = labelFour;
        this.inputThree = inputThree;
        this.radioOne = radioOne;
        this.labelFive = labelFive;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.inputFour = inputFour;
        this.rowSeven = rowSeven;
        this.labelSix = labelSix;
        this.inputFive = inputFive;
        this.imageOne = imageOne;
        this.radioGroup = radioGroup;
        this.rowEight = rowEight;
        this.imageTwo = imageTwo;
        this.labelSeven = labelSeven;
        this.rowNine = rowNine;
        this.inputSix = inputSix;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.imageThree = imageThree;
        this.labelEight = labelEight;
        this.inputSeven = inputSeven;
        this.rowTen = rowTen;
        this.inputEight = inputEight;
        this.rowEleven = rowEleven;
        this.labelNine = labelNine;
        this.buttonThree = buttonThree;
        this.toolbar = toolbar;
        this.labelTen = labelTen;
        this.imageFour = imageFour;
        this.rowTwelve = rowTwelve;
        this.labelEleven = labelEleven;
        this.inputNine = inputNine;
        this.radioTwo = radioTwo;
    }
}
