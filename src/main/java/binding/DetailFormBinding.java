package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds thirty-eight view references for one form, rooted at a RelativeLayout; all are final.
 */
public final class DetailFormBinding {

    public final RelativeLayout root;
    public final TextView labelOne;

    public final LinearLayout rowOne;

    public final TextInputEditText inputOne;

    public final LinearLayout rowTwo;

    public final TextView labelTwo;

    public final TextInputEditText inputTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final AppCompatImageView iconOne;

    public final TextView labelThree;

    public final TextInputEditText inputThree;

    public final TextView labelFour;

    public final LinearLayout rowFive;

    public final LinearLayout rowSix;

    public final TextInputEditText inputFour;

    public final LinearLayout rowSeven;

    public final TextView labelFive;

    public final TextInputEditText inputFive;

    public final ImageView imageOne;

    public final TextView labelSix;

    public final LinearLayout rowEight;

    public final TextInputEditText inputSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final ImageView imageTwo;
    public final ImageView imageThree;

    public final TextView labelNine;

    public final LinearLayout rowNine;

    public final TextInputEditText inputSeven;

    public final Button buttonOne;

    public final Button buttonTwo;
    public final TextInputEditText inputEight;

    public final LinearLayout rowTen;

    public final TextView labelTen;

    public final Button buttonThree;

    public final Toolbar toolbar;

    public final TextView labelEleven;

    /**
     * Parameters are grouped by type (buttons, images, rows, root, labels, icon, toolbar, inputs)
     * and numbered within each group. This is unlike the field declaration order. Inside a group
     * the types match, so passing rowThree where rowFour belongs compiles and misbinds silently.
     * Match arguments by their number. No argument is null-checked.
     */
    public DetailFormBinding(Button buttonOne, Button buttonTwo, Button buttonThree, ImageView imageOne, ImageView imageTwo, ImageView imageThree, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight, LinearLayout rowNine, LinearLayout rowTen, RelativeLayout root, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, AppCompatImageView iconOne, Toolbar toolbar, TextInputEditText inputOne, TextInputEditText inputTwo, TextInputEditText inputThree, TextInputEditText inputFour, TextInputEditText inputFive, TextInputEditText inputSix, TextInputEditText inputSeven, TextInputEditText inputEight) {
        // Assignments follow the field order, not the parameter order; when editing, check that
        // each name is paired with itself.
        this.root = root;
        this.labelOne = labelOne;
        this.rowOne = rowOne;
        this.inputOne = inputOne;
        this.rowTwo = rowTwo;
        this.labelTwo = labelTwo;
        this.inputTwo = inputTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.iconOne = iconOne;
        this.labelThree = labelThree;
        this.inputThree = inputThree;
        this.labelFour = labelFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.inputFour = inputFour;
        this.rowSeven = rowSeven;
        this.labelFive = labelFive;
        this.inputFive = inputFive;
        this.imageOne = imageOne;
        this.labelSix = labelSix;
        this.rowEight = rowEight;
        this.inputSix = inputSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.labelNine = labelNine;
        this.rowNine = rowNine;
        this.inputSeven = inputSeven;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.inputEight = inputEight;
        this.rowTen = rowTen;
        this.labelTen = labelTen;
        this.buttonThree = buttonThree;
        this.toolbar = toolbar;
        this.labelEleven = labelEleven;
    }
}
