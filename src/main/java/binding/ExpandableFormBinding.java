package binding;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ExpandableHeightListView;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds thirty-three view references for one form, rooted at a RelativeLayout; every field is
 * final and set once.
 */
public final class ExpandableFormBinding {

    public final RelativeLayout root;

    /**
     * The only custom view type in this binding; all the others are framework, AppCompat or
     * Material widgets.
     */
    public final ExpandableHeightListView list;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final LinearLayout rowOne;

    public final TextInputEditText inputOne;

    public final LinearLayout rowTwo;

    public final ImageView imageOne;

    public final AppCompatImageView iconOne;

    public final LinearLayout rowThree;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final TextView labelThree;

    public final LinearLayout rowFour;

    public final TextInputEditText inputTwo;

    public final Button buttonOne;

    public final Button buttonTwo;

    public final ImageView imageFour;

    public final TextView labelFour;

    public final TextInputEditText inputThree;

    public final LinearLayout rowFive;

    public final TextInputEditText inputFour;

    public final LinearLayout rowSix;

    public final TextView labelFive;

    public final Button buttonThree;

    public final TextView labelSix;

    public final Toolbar toolbar;

    public final TextView labelSeven;

    public final Button buttonFour;

    public final ImageView imageFive;

    public final LinearLayout rowSeven;

    public final TextView labelEight;

    public final TextInputEditText inputFive;

    /**
     * Parameters follow the field declaration order, and the list arrives as listView. Neighbours
     * of the same type (rows, labels, inputs, images, buttons) can be swapped without a compile
     * error, which silently binds the wrong view, so keep call sites in this exact order. No
     * argument is null-checked.
     */
    public ExpandableFormBinding(RelativeLayout root, ExpandableHeightListView listView, TextView labelOne, TextView labelTwo, LinearLayout rowOne, TextInputEditText inputOne, LinearLayout rowTwo, ImageView imageOne, AppCompatImageView iconOne, LinearLayout rowThree, ImageView imageTwo, ImageView imageThree, TextView labelThree, LinearLayout rowFour, TextInputEditText inputTwo, Button buttonOne, Button buttonTwo, ImageView imageFour, TextView labelFour, TextInputEditText inputThree, LinearLayout rowFive, TextInputEditText inputFour, LinearLayout rowSix, TextView labelFive, Button buttonThree, TextView labelSix, Toolbar toolbar, TextView labelSeven, Button buttonFour, ImageView imageFive, LinearLayout rowSeven, TextView labelEight, TextInputEditText inputFive) {
        this.root = root;
        this.list = listView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.rowOne = rowOne;
        this.inputOne = inputOne;
        this.rowTwo = rowTwo;
        this.imageOne = imageOne;
        this.iconOne = iconOne;
        this.rowThree = rowThree;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.labelThree = labelThree;
        this.rowFour = rowFour;
        this.inputTwo = inputTwo;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.imageFour = imageFour;
        this.labelFour = labelFour;
        this.inputThree = inputThree;
        this.rowFive = rowFive;
        this.inputFour = inputFour;
        this.rowSix = rowSix;
        this.labelFive = labelFive;
        this.buttonThree = buttonThree;
        this.labelSix = labelSix;
        this.toolbar = toolbar;
        this.labelSeven = labelSeven;
        this.buttonFour = buttonFour;
        this.imageFive = imageFive;
        this.rowSeven = rowSeven;
        this.labelEight = labelEight;
        this.inputFive = inputFive;
    }
}
