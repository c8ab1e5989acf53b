/*
 * Gives typed access to the twenty-one views of the form11_personal layout and its LinearLayout
 * root. The single inflate overload takes a parent and an attach flag. It inflates without
 * attaching, adds the root to the parent if asked, then calls bind on the root. bind assigns each
 * ID to id before looking it up, nests the checks twenty-one levels deep in a fixed order, and
 * builds the binding only in the innermost branch. A null at any level drops to the single break,
 * and the code after it names the last ID tried in a NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the Form 11 personal details step: name, parent and spouse names, birth date, gender,
 * marital status, contact and address fields, the special-ability switch and the navigation
 * buttons.
 */
public final class Form11PersonalBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Found under R.id.aadharno_txtval. Like most fields here it is typed as TextInputEditText, so
     * the view at that ID must be that class or a subclass of it.
     */
    @NonNull
    public final TextInputEditText aadharnoTxtval;

    @NonNull
    public final TextInputEditText crntadrsTxtval;

    @NonNull
    public final TextInputEditText crntpinCdeTxtval;

    @NonNull
    public final TextInputEditText dobTxtval;

    @NonNull
    public final TextInputEditText fathernameTxtval;

    /**
     * Bound as a TextInputEditText, the same type as the name and address fields. The same holds
     * for martialStsTxtval.
     */
    @NonNull
    public final TextInputEditText genderTxtvalue;

    @NonNull
    public final TextInputEditText martialStsTxtval;

    @NonNull
    public final TextInputEditText mbleTxtval;

    @NonNull
    public final TextInputEditText mothernameTxtval;

    @NonNull
    public final TextInputEditText nameTxtvalue;

    /**
     * nextbtn, prevbtn and submit are three separate Buttons under their own IDs; bind needs all
     * three, even if a screen shows only some of them.
     */
    @NonNull
    public final Button nextbtn;

    @NonNull
    public final Button prevbtn;

    /**
     * The only CheckBox in this binding, found under prmnt_current_chkbx.
     */
    @NonNull
    public final CheckBox prmntCurrentChkbx;

    @NonNull
    public final TextInputEditText prmntadrsTxtval;

    @NonNull
    public final TextInputEditText prmntpinCdeTxtval;

    /**
     * relationLl and spouseNameLl are LinearLayout containers. They are bound in addition to the
     * text fields relationTxtval and spouseNameTxtval.
     */
    @NonNull
    public final LinearLayout relationLl;

    @NonNull
    public final TextInputEditText relationTxtval;

    /**
     * Typed as the platform android.widget.Switch, so the view under spl_abl_btn must be that
     * class or a subclass of it.
     */
    @NonNull
    public final Switch splAblBtn;

    @NonNull
    public final LinearLayout spouseNameLl;

    @NonNull
    public final TextInputEditText spouseNameTxtval;

    @NonNull
    public final Button submit;

    public Form11PersonalBinding(@NonNull LinearLayout root, @NonNull TextInputEditText aadharnoTxtval, @NonNull TextInputEditText crntadrsTxtval, @NonNull TextInputEditText crntpinCdeTxtval, @NonNull TextInputEditText dobTxtval, @NonNull TextInputEditText fathernameTxtval, @NonNull TextInputEditText genderTxtvalue, @NonNull TextInputEditText martialStsTxtval, @NonNull TextInputEditText mbleTxtval, @NonNull TextInputEditText mothernameTxtval, @NonNull TextInputEditText nameTxtvalue, @NonNull Button nextbtn, @NonNull Button prevbtn, @NonNull CheckBox prmntCurrentChkbx, @NonNull TextInputEditText prmntadrsTxtval, @NonNull TextInputEditText prmntpinCdeTxtval, @NonNull LinearLayout relationLl, @NonNull TextInputEditText relationTxtval, @NonNull Switch splAblBtn, @NonNull LinearLayout spouseNameLl, @NonNull TextInputEditText spouseNameTxtval, @NonNull Button submit) {
        this.root = root;
        this.aadharnoTxtval = aadharnoTxtval;
        this.crntadrsTxtval = crntadrsTxtval;
        this.crntpinCdeTxtval = crntpinCdeTxtval;
        this.dobTxtval = dobTxtval;
        this.fathernameTxtval = fathernameTxtval;
        this.genderTxtvalue = genderTxtvalue;
        this.martialStsTxtval = martialStsTxtval;
        this.mbleTxtval = mbleTxtval;
        this.mothernameTxtval = mothernameTxtval;
        this.nameTxtvalue = nameTxtvalue;
        this.nextbtn = nextbtn;
        this.prevbtn = prevbtn;
        this.prmntCurrentChkbx = prmntCurrentChkbx;
        this.prmntadrsTxtval = prmntadrsTxtval;
        this.prmntpinCdeTxtval = prmntpinCdeTxtval;
        this.relationLl = relationLl;
        this.relationTxtval = relationTxtval;
        this.splAblBtn = splAblBtn;
        this.spouseNameLl = spouseNameLl;
        this.spouseNameTxtval = spouseNameTxtval;
        this.submit = submit;
    }

    /**
     * Returns the same view that bind received, already cast to LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * There is no one-argument overload, so callers always pass a parent and a flag. A null parent
     * with false gives a detached root.
     */
    @NonNull
    public static Form11PersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the explicit addView below. The inflater can still use parent
        // for layout params when parent is non-null.
        View root = inflater.inflate(R.layout.form11_personal, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static Form11PersonalBinding bind(@NonNull View rootView) {
        // id must be assigned before every lookup. A lookup added without first updating id would
        // make the exception name the view before it.
        int id;
        missingId: {
            // IDs are checked in the order of the nested ifs, which follows the constructor's
            // parameter order. When several views are missing, only the first in this order is
            // reported.
            id = R.id.aadharno_txtval;
            TextInputEditText aadharnoTxtval = ViewFinder.findChild(id, rootView);
            if (aadharnoTxtval != null) {
                id = R.id.crntadrs_txtval;
                TextInputEditText crntadrsTxtval = ViewFinder.findChild(id, rootView);
                if (crntadrsTxtval != null) {
                    id = R.id.crntpin_cde_txtval;
                    TextInputEditText crntpinCdeTxtval = ViewFinder.findChild(id, rootView);
                    if (crntpinCdeTxtval != null) {
                        // Example: with the first three views present and dob_txtval missing, id
                        // is R.id.dob_txtval when this check fails. The seventeen IDs after it are
                        // never looked up, and the message names dob_txtval.
                        id = R.id.dob_txtval;
                        TextInputEditText dobTxtval = ViewFinder.findChild(id, rootView);
                        if (dobTxtval != null) {
                            id = R.id.fathername_txtval;
                            TextInputEditText fathernameTxtval = ViewFinder.findChild(id, rootView);
                            if (fathernameTxtval != null) {
                                id = R.id.gender_txtvalue;
                                TextInputEditText genderTxtvalue = ViewFinder.findChild(id, rootView);
                                if (genderTxtvalue != null) {
                                    id = R.id.martial_sts_txtval;
                                    TextInputEditText martialStsTxtval = ViewFinder.findChild(id, rootView);
                                    if (martialStsTxtval != null) {
                                        id = R.id.mble_txtval;
                                        TextInputEditText mbleTxtval = ViewFinder.findChild(id, rootView);
                                        if (mbleTxtval != null) {
                                            id = R.id.mothername_txtval;
                                            TextInputEditText mothernameTxtval = ViewFinder.findChild(id, rootView);
                                            if (mothernameTxtval != null) {
                                                id = R.id.name_txtvalue;
                                                TextInputEditText nameTxtvalue = ViewFinder.findChild(id, rootView);
                                                if (nameTxtvalue != null) {
                                                    id = R.id.nextbtn;
                                                    Button nextbtn = ViewFinder.findChild(id, rootView);
                                                    if (nextbtn != null) {
                                                        id = R.id.prevbtn;
                                                        Button prevbtn = ViewFinder.findChild(id, rootView);
                                                        if (prevbtn != null) {
                                                            // The CheckBox is the thirteenth lookup. If it is
                                                            // missing, it is reported even when later views such
                                                            // as submit are missing too.
                                                            id = R.id.prmnt_current_chkbx;
                                                            CheckBox prmntCurrentChkbx = ViewFinder.findChild(id, rootView);
                                                            if (prmntCurrentChkbx != null) {
                                                                id = R.id.prmntadrs_txtval;
                                                                TextInputEditText prmntadrsTxtval = ViewFinder.findChild(id, rootView);
                                                                if (prmntadrsTxtval != null) {
                                                                    id = R.id.prmntpin_cde_txtval;
                                                                    TextInputEditText prmntpinCdeTxtval = ViewFinder.findChild(id, rootView);
                                                                    if (prmntpinCdeTxtval != null) {
                                                                        id = R.id.relation_ll;
                                                                        LinearLayout relationLl = ViewFinder.findChild(id, rootView);
                                                                        if (relationLl != null) {
                                                                            id = R.id.relation_txtval;
                                                                            TextInputEditText relationTxtval = ViewFinder.findChild(id, rootView);
                                                                            if (relationTxtval != null) {
                                                                                // spl_abl_btn is the eighteenth lookup. If it fails,
                                                                                // id stays R.id.spl_abl_btn and the three remaining
                                                                                // IDs are skipped.
                                                                                id = R.id.spl_abl_btn;
                                                                                Switch splAblBtn = ViewFinder.findChild(id, rootView);
                                                                                if (splAblBtn != null) {
                                                                                    id = R.id.spouse_name_ll;
                                                                                    LinearLayout spouseNameLl = ViewFinder.findChild(id, rootView);
                                                                                    if (spouseNameLl != null) {
                                                                                        id = R.id.spouse_name_txtval;
                                                                                        TextInputEditText spouseNameTxtval = ViewFinder.findChild(id, rootView);
                                                                                        if (spouseNameTxtval != null) {
                                                                                            id = R.id.submit;
                                                                                            Button submit = ViewFinder.findChild(id, rootView);
                                                                                            if (submit != null) {
                                                                                                // Reached only when all twenty-one lookups returned
                                                                                                // a view. The cast of rootView is unchecked, so a
                                                                                                // root that is not a LinearLayout throws
                                                                                                // ClassCastException instead of the missing-view
                                                                                                // message.
                                                                                                return new Form11PersonalBinding((LinearLayout) rootView, aadharnoTxtval, crntadrsTxtval, crntpinCdeTxtval, dobTxtval, fathernameTxtval, genderTxtvalue, martialStsTxtval, mbleTxtval, mothernameTxtval, nameTxtvalue, nextbtn, prevbtn, prmntCurrentChkbx, prmntadrsTxtval, prmntpinCdeTxtval, relationLl, relationTxtval, splAblBtn, spouseNameLl, spouseNameTxtval, submit);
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
            // Each failed null check leaves its if and lands on this break; the only other way out
            // of the block is the return above.
            break missingId;
        }
        // getResourceName turns the stored ID into its full resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
