/*
 * Finds the nine child views of the passport layout and keeps them, with the root, in public final
 * fields. inflate creates the layout and passes its root to bind. bind looks each view up in turn
 * and builds the binding only when all are found; otherwise it throws. A binding that bind returns
 * therefore holds a non-null view in every field.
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
 * Binding of the Form 11 passport step: passport number, name and country, the validity dates and
 * the navigation buttons.
 */
public final class PassportFormBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * bind stores the lookup result in a Switch variable, so the view with ID frst_emp_btn must be
     * a Switch.
     */
    @NonNull
    public final Switch frstEmpBtn;

    @NonNull
    public final TextInputEditText inDateTie;

    @NonNull
    public final Button nextbtn;

    @NonNull
    public final TextInputEditText outDateTie;

    @NonNull
    public final TextInputEditText passportCntryTxtval;

    @NonNull
    public final TextInputEditText passportNoTxtval;

    @NonNull
    public final TextInputEditText passportnameTxtvalue;

    @NonNull
    public final Button prevbtn;

    @NonNull
    public final Button submit;

    /**
     * Stores each view as given without checking for null; bind passes only views it has
     * confirmed.
     */
    public PassportFormBinding(@NonNull LinearLayout root, @NonNull Switch frstEmpBtn, @NonNull TextInputEditText inDateTie, @NonNull Button nextbtn, @NonNull TextInputEditText outDateTie, @NonNull TextInputEditText passportCntryTxtval, @NonNull TextInputEditText passportNoTxtval, @NonNull TextInputEditText passportnameTxtvalue, @NonNull Button prevbtn, @NonNull Button submit) {
        this.root = root;
        this.frstEmpBtn = frstEmpBtn;
        this.inDateTie = inDateTie;
        this.nextbtn = nextbtn;
        this.outDateTie = outDateTie;
        this.passportCntryTxtval = passportCntryTxtval;
        this.passportNoTxtval = passportNoTxtval;
        this.passportnameTxtvalue = passportnameTxtvalue;
        this.prevbtn = prevbtn;
        this.submit = submit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PassportFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the addView below does, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.passport_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static PassportFormBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, and success returns from inside the
        // nesting, so the break runs only after a failed lookup, with id naming the view not
        // found. For example, when in_date_tie and nextbtn are both absent, only in_date_tie is
        // reported, since the chain stops at the first null.
        missingId: {
            id = R.id.frst_emp_btn;
            Switch frstEmpBtn = ViewFinder.findChild(id, rootView);
            if (frstEmpBtn != null) {
                id = R.id.in_date_tie;
                TextInputEditText inDateTie = ViewFinder.findChild(id, rootView);
                if (inDateTie != null) {
                    id = R.id.nextbtn;
                    Button nextbtn = ViewFinder.findChild(id, rootView);
                    if (nextbtn != null) {
                        id = R.id.out_date_tie;
                        TextInputEditText outDateTie = ViewFinder.findChild(id, rootView);
                        if (outDateTie != null) {
                            id = R.id.passport_cntry_txtval;
                            TextInputEditText passportCntryTxtval = ViewFinder.findChild(id, rootView);
                            if (passportCntryTxtval != null) {
                                id = R.id.passport_no_txtval;
                                TextInputEditText passportNoTxtval = ViewFinder.findChild(id, rootView);
                                if (passportNoTxtval != null) {
                                    id = R.id.passportname_txtvalue;
                                    TextInputEditText passportnameTxtvalue = ViewFinder.findChild(id, rootView);
                                    if (passportnameTxtvalue != null) {
                                        id = R.id.prevbtn;
                                        Button prevbtn = ViewFinder.findChild(id, rootView);
                                        if (prevbtn != null) {
                                            id = R.id.submit;
                                            Button submit = ViewFinder.findChild(id, rootView);
                                            if (submit != null) {
                                                // Reached only after all nine lookups returned
                                                // views; casting rootView to LinearLayout throws
                                                // ClassCastException if the top element is another
                                                // type.
                                                return new PassportFormBinding((LinearLayout) rootView, frstEmpBtn, inDateTie, nextbtn, outDateTie, passportCntryTxtval, passportNoTxtval, passportnameTxtvalue, prevbtn, submit);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName yields the full package:type/entry name of the failing ID for the
        // message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
