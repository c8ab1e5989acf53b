/*
 * Wraps the views of the Form 11 bank account layout in final fields, so callers reach them
 * without repeated lookups. inflate builds the layout, optionally adds it to a parent, and hands
 * its root to bind. bind checks nine child IDs in turn and constructs the binding only when all
 * are found; otherwise it throws with the name of the first missing ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the Form 11 bank account step: PAN and bank fields, the first-employment switch and
 * the navigation buttons.
 */
public final class FormAccountBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextInputEditText bankifscTxtval;

    @NonNull
    public final TextInputEditText banknoTxtval;

    @NonNull
    public final Switch frstEmpBtn;

    @NonNull
    public final LinearLayout frstEmpLl;

    @NonNull
    public final Button nextbtn;

    @NonNull
    public final TextInputEditText panTxtvalue;

    @NonNull
    public final TextInputEditText pannameTxtval;

    @NonNull
    public final Button prevbtn;

    @NonNull
    public final Button submit;

    /**
     * Stores the views with no checks; only bind guarantees none is null. Four TextInputEditText
     * and three Button parameters share types, so arguments passed out of order would still
     * compile.
     */
    public FormAccountBinding(@NonNull LinearLayout root, @NonNull TextInputEditText bankifscTxtval, @NonNull TextInputEditText banknoTxtval, @NonNull Switch frstEmpBtn, @NonNull LinearLayout frstEmpLl, @NonNull Button nextbtn, @NonNull TextInputEditText panTxtvalue, @NonNull TextInputEditText pannameTxtval, @NonNull Button prevbtn, @NonNull Button submit) {
        this.root = root;
        this.bankifscTxtval = bankifscTxtval;
        this.banknoTxtval = banknoTxtval;
        this.frstEmpBtn = frstEmpBtn;
        this.frstEmpLl = frstEmpLl;
        this.nextbtn = nextbtn;
        this.panTxtvalue = panTxtvalue;
        this.pannameTxtval = pannameTxtval;
        this.prevbtn = prevbtn;
        this.submit = submit;
    }

    /**
     * Returns the root that bind received, the view under which all nine fields were found.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can still derive the
        // root's layout params from it without adding it. The adding is done by hand below.
        View root = inflater.inflate(R.layout.form_account, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly. With
        // false, a null parent is allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static FormAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run in this order and stop at the first null. id keeps the last ID tried, so
            // the message below names that view.
            id = R.id.bankifsc_txtval;
            TextInputEditText bankifscTxtval = ViewFinder.findChild(id, rootView);
            if (bankifscTxtval != null) {
                id = R.id.bankno_txtval;
                TextInputEditText banknoTxtval = ViewFinder.findChild(id, rootView);
                if (banknoTxtval != null) {
                    id = R.id.frst_emp_btn;
                    Switch frstEmpBtn = ViewFinder.findChild(id, rootView);
                    if (frstEmpBtn != null) {
                        id = R.id.frst_emp_ll;
                        LinearLayout frstEmpLl = ViewFinder.findChild(id, rootView);
                        if (frstEmpLl != null) {
                            id = R.id.nextbtn;
                            Button nextbtn = ViewFinder.findChild(id, rootView);
                            if (nextbtn != null) {
                                id = R.id.pan_txtvalue;
                                TextInputEditText panTxtvalue = ViewFinder.findChild(id, rootView);
                                if (panTxtvalue != null) {
                                    id = R.id.panname_txtval;
                                    TextInputEditText pannameTxtval = ViewFinder.findChild(id, rootView);
                                    if (pannameTxtval != null) {
                                        // Example: if every view up to panname_txtval is found but
                                        // this lookup returns null, id is left as R.id.prevbtn and
                                        // the exception names prevbtn.
                                        id = R.id.prevbtn;
                                        Button prevbtn = ViewFinder.findChild(id, rootView);
                                        if (prevbtn != null) {
                                            id = R.id.submit;
                                            Button submit = ViewFinder.findChild(id, rootView);
                                            if (submit != null) {
                                                // Reached only when all nine lookups succeeded. The
                                                // cast assumes the layout's root is a LinearLayout.
                                                return new FormAccountBinding((LinearLayout) rootView, bankifscTxtval, banknoTxtval, frstEmpBtn, frstEmpLl, nextbtn, panTxtvalue, pannameTxtval, prevbtn, submit);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a failed check, since success returns from inside the block.
            break missingId;
        }
        // getResourceName gives the readable package:type/entry form of the missing ID for the
        // exception message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
