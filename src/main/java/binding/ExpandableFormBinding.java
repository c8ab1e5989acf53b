/*
 * Binds the overtime_new_request layout to 33 final fields: the root plus 32 views found by ID.
 * bind walks a chain of nested null checks in a fixed order, writing each ID into id just before
 * its lookup. When a lookup returns null, control drops out of the whole chain, and the ID left in
 * id names the absent view in a NullPointerException. Only when all 32 lookups succeed does bind
 * build the binding, with the root cast to RelativeLayout. inflate creates the tree detached and
 * passes it to bind.
 */
package binding;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ExpandableHeightListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ExpandableFormBinding {

    /**
     * The view given to bind, cast to RelativeLayout only after all 32 lookups have succeeded.
     */
    public final RelativeLayout root;

    /**
     * From R.id.attachments_choosen_lv, lookup 1 of 32.
     */
    public final ExpandableHeightListView list;

    /**
     * From R.id.attendance_date_hint, lookup 2 of 32.
     */
    public final TextView labelOne;

    /**
     * From R.id.attendance_date_label, lookup 3 of 32.
     */
    public final TextView labelTwo;

    /**
     * From R.id.attendance_date_ll, lookup 4 of 32.
     */
    public final LinearLayout rowOne;

    /**
     * From R.id.attendance_date_tie, lookup 5 of 32.
     */
    public final TextInputEditText inputOne;

    /**
     * From R.id.btnSelectPhoto, lookup 6 of 32, bound as a LinearLayout.
     */
    public final LinearLayout rowTwo;

    /**
     * From R.id.cancel, lookup 7 of 32.
     */
    public final ImageView imageOne;

    /**
     * From R.id.infoImageView, lookup 8 of 32.
     */
    public final AppCompatImageView iconOne;

    /**
     * From R.id.linePathTextLl, lookup 9 of 32.
     */
    public final LinearLayout rowThree;

    /**
     * From R.id.profile_image, lookup 10 of 32.
     */
    public final ImageView imageTwo;

    /**
     * From R.id.remarks_iv, lookup 11 of 32.
     */
    public final ImageView imageThree;

    /**
     * From R.id.remarks_label, lookup 12 of 32.
     */
    public final TextView labelThree;

    /**
     * From R.id.remarks_ll, lookup 13 of 32.
     */
    public final LinearLayout rowFour;

    /**
     * From R.id.remarks_tie, lookup 14 of 32.
     */
    public final TextInputEditText inputTwo;

    /**
     * From R.id.reset, lookup 15 of 32.
     */
    public final Button buttonOne;

    /**
     * From R.id.save, lookup 16 of 32.
     */
    public final Button buttonTwo;

    /**
     * From R.id.shift_details_iv, lookup 17 of 32.
     */
    public final ImageView imageFour;

    /**
     * From R.id.shift_details_label, lookup 18 of 32.
     */
    public final TextView labelFour;

    /**
     * From R.id.shift_details_label_tie, lookup 19 of 32.
     */
    public final TextInputEditText inputThree;

    /**
     * From R.id.shift_details_ll, lookup 20 of 32.
     */
    public final LinearLayout rowFive;

    /**
     * From R.id.shift_spinvalues_tie, lookup 21 of 32.
     */
    public final TextInputEditText inputFour;

    /**
     * From R.id.shiftdetails_label_ll, lookup 22 of 32.
     */
    public final LinearLayout rowSix;

    /**
     * From R.id.shiftnot_edit_label, lookup 23 of 32.
     */
    public final TextView labelFive;

    /**
     * From R.id.submit, lookup 24 of 32.
     */
    public final Button buttonThree;

    /**
     * From R.id.textpath, lookup 25 of 32.
     */
    public final TextView labelSix;

    /**
     * From R.id.toolbar2, lookup 26 of 32.
     */
    public final Toolbar toolbar;

    /**
     * From R.id.toolbar_title, lookup 27 of 32.
     */
    public final TextView labelSeven;

    /**
     * From R.id.uploadbtn, lookup 28 of 32.
     */
    public final Button buttonFour;

    /**
     * From R.id.workedhours_iv, lookup 29 of 32.
     */
    public final ImageView imageFive;

    /**
     * From R.id.worked_hours_ll, lookup 30 of 32.
     */
    public final LinearLayout rowSeven;

    /**
     * From R.id.workedhours_label, lookup 31 of 32.
     */
    public final TextView labelEight;

    /**
     * From R.id.workedhours_label_tie, lookup 32 of 32.
     */
    public final TextInputEditText inputFive;

    /**
     * Parameters follow the lookup order in bind with the root first, and bind passes them
     * positionally, so reordering parameters means reordering that call to match.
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

    public static ExpandableFormBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then binds; if any of the 32 views is
        // absent, this throws before a binding exists.
        return bind(inflater.inflate(R.layout.overtime_new_request, null, false));
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    public static ExpandableFormBinding bind(View rootView) {
        // Holds the ID of the lookup in progress; it is read after the block only on the failure
        // path.
        int id;
        // The labeled block gives the failure path a single exit; the success path returns from
        // deep inside and never reaches the code after the block.
        missingId: {
            // Each step writes id before its lookup, so a failing lookup leaves its own ID in id;
            // writing it after the lookup would report the previous, found view instead.
            id = R.id.attachments_choosen_lv;
            ExpandableHeightListView list = ViewFinder.findChild(id, rootView);
            // Each test below follows the same pattern: go one level deeper only if the view just
            // looked up exists, otherwise fall out of every enclosing test.
            if (list != null) {
                id = R.id.attendance_date_hint;
                TextView labelOne = ViewFinder.findChild(id, rootView);
                if (labelOne != null) {
                    id = R.id.attendance_date_label;
                    TextView labelTwo = ViewFinder.findChild(id, rootView);
                    if (labelTwo != null) {
                        id = R.id.attendance_date_ll;
                        LinearLayout rowOne = ViewFinder.findChild(id, rootView);
                        if (rowOne != null) {
                            id = R.id.attendance_date_tie;
                            TextInputEditText inputOne = ViewFinder.findChild(id, rootView);
                            if (inputOne != null) {
                                // The view under this ID is taken into a LinearLayout variable and
                                // stored as rowTwo.
                                id = R.id.btnSelectPhoto;
                                LinearLayout rowTwo = ViewFinder.findChild(id, rootView);
                                if (rowTwo != null) {
                                    // Trace: if R.id.cancel is absent, id becomes that ID here,
                                    // the test below fails, every enclosing test is skipped, the
                                    // block is left, and the exception names cancel; the six views
                                    // already found are dropped.
                                    id = R.id.cancel;
                                    ImageView imageOne = ViewFinder.findChild(id, rootView);
                                    if (imageOne != null) {
                                        id = R.id.infoImageView;
                                        AppCompatImageView iconOne = ViewFinder.findChild(id, rootView);
                                        if (iconOne != null) {
                                            id = R.id.linePathTextLl;
                                            LinearLayout rowThree = ViewFinder.findChild(id, rootView);
                                            if (rowThree != null) {
                                                id = R.id.profile_image;
                                                ImageView imageTwo = ViewFinder.findChild(id, rootView);
                                                if (imageTwo != null) {
                                                    id = R.id.remarks_iv;
                                                    ImageView imageThree = ViewFinder.findChild(id, rootView);
                                                    if (imageThree != null) {
                                                        id = R.id.remarks_label;
                                                        TextView labelThree = ViewFinder.findChild(id, rootView);
                                                        if (labelThree != null) {
                                                            id = R.id.remarks_ll;
                                                            LinearLayout rowFour = ViewFinder.findChild(id, rootView);
                                                            if (rowFour != null) {
                                                                id = R.id.remarks_tie;
                                                                TextInputEditText inputTwo = ViewFinder.findChild(id, rootView);
                                                                if (inputTwo != null) {
                                                                    id = R.id.reset;
                                                                    Button buttonOne = ViewFinder.findChild(id, rootView);
                                                                    if (buttonOne != null) {
                                                                        id = R.id.save;
                                                                        Button buttonTwo = ViewFinder.findChild(id, rootView);
                                                                        if (buttonTwo != null) {
                                                                            id = R.id.shift_details_iv;
                                                                            ImageView imageFour = ViewFinder.findChild(id, rootView);
                                                                            if (imageFour != null) {
                                                                                id = R.id.shift_details_label;
                                                                                TextView labelFour = ViewFinder.findChild(id, rootView);
                                                                                if (labelFour != null) {
                                                                                    id = R.id.shift_details_label_tie;
                                                                                    TextInputEditText inputThree = ViewFinder.findChild(id, rootView);
                                                                                    if (inputThree != null) {
                                                                                        id = R.id.shift_details_ll;
                                                                                        LinearLayout rowFive = ViewFinder.findChild(id, rootView);
                                                                                        if (rowFive != null) {
                                                                                            id = R.id.shift_spinvalues_tie;
                                                                                            TextInputEditText inputFour = ViewFinder.findChild(id, rootView);
                                                                                            if (inputFour != null) {
                                                                                                id = R.id.shiftdetails_label_ll;
                                                                                                LinearLayout rowSix = ViewFinder.findChild(id, rootView);
                                                                                                if (rowSix != null) {
                                                                                                    id = R.id.shiftnot_edit_label;
                                                                                                    TextView labelFive = ViewFinder.findChild(id, rootView);
                                                                                                    if (labelFive != null) {
                                                                                                        id = R.id.submit;
                                                                                                        Button buttonThree = ViewFinder.findChild(id, rootView);
                                                                                                        if (buttonThree != null) {
                                                                                                            id = R.id.textpath;
                                                                                                            TextView labelSix = ViewFinder.findChild(id, rootView);
                                                                                                            if (labelSix != null) {
                                                                                                                id = R.id.toolbar2;
                                                                                                                Toolbar toolbar = ViewFinder.findChild(id, rootView);
                                                                                                                if (toolbar != null) {
                                                                                                                    id = R.id.toolbar_title;
                                                                                                                    TextView labelSeven = ViewFinder.findChild(id, rootView);
                                                                                                                    if (labelSeven != null) {
                                                                                                                        id = R.id.uploadbtn;
                                                                                                                        Button buttonFour = ViewFinder.findChild(id, rootView);
                                                                                                                        if (buttonFour != null) {
                                                                                                                            id = R.id.workedhours_iv;
                                                                                                                            ImageView imageFive = ViewFinder.findChild(id, rootView);
                                                                                                                            if (imageFive != null) {
                                                                                                                                id = R.id.worked_hours_ll;
                                                                                                                                LinearLayout rowSeven = ViewFinder.findChild(id, rootView);
                                                                                                                                if (rowSeven != null) {
                                                                                                                                    id = R.id.workedhours_label;
                                                                                                                                    TextView labelEight = ViewFinder.findChild(id, rootView);
                                                                                                                                    if (labelEight != null) {
                                                                                                                                        id = R.id.workedhours_label_tie;
                                                                                                                                        // Last of the 32 lookups; once it passes, every
                                                                                                                                        // local above is non-null.
                                                                                                                                        TextInputEditText inputFive = ViewFinder.findChild(id, rootView);
                                                                                                                                        if (inputFive != null) {
                                                                                                                                            // Reached only when all 32 lookups returned
                                                                                                                                            // non-null; arguments go in lookup order, and the
                                                                                                                                            // root cast can still throw ClassCastException if
                                                                                                                                            // the layout root is not a RelativeLayout.
                                                                                                                                            return new ExpandableFormBinding((RelativeLayout) rootView, list, labelOne, labelTwo, rowOne, inputOne, rowTwo, imageOne, iconOne, rowThree, imageTwo, imageThree, labelThree, rowFour, inputTwo, buttonOne, buttonTwo, imageFour, labelFour, inputThree, rowFive, inputFour, rowSix, labelFive, buttonThree, labelSix, toolbar, labelSeven, buttonFour, imageFive, rowSeven, labelEight, inputFive);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Leaves the block, which also happens by falling off its end, since this is its last
            // statement.
            break missingId;
        }
        // id now holds the ID whose lookup returned null; getResourceName turns it into the full
        // package:type/entry name used in the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
