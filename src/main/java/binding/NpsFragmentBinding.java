/*
 * Holds a root LinearLayout and twenty-five child views as final fields, built from an already
 * inflated view tree passed to bind. bind looks the children up one at a time, in a fixed order of
 * nested null checks inside a labelled block, with id always set to the ID being tried. If all are
 * found, it builds the object. If any is missing, it leaves the block and throws a
 * NullPointerException naming that ID. The field order, the constructor parameter order and the
 * lookup order are the same.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the NPS screen: the employee details with their more/less toggle, the basic,
 * percentage, amount, employer contribution, annual amount and PRAN rows with their labels and
 * values, the message row and the submit button.
 */
public final class NpsFragmentBinding {
    /**
     * The tree's top view; bind fills it with the view it was given, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * This view is looked up first in bind, so when several views are absent and this is one of
     * them, it is the one reported.
     */
    @NonNull
    public final LinearLayout employeeDetailsLl;

    @NonNull
    public final TextView moreLessEmpTv;

    /**
     * The six row containers from here to npsPranNoLl share their prefixes with the six
     * TextInputEditText values and six TextView labels further down, one container, value and
     * label per prefix, for example npsBasicLl, npsBasicValue and npsBasicLabel.
     */
    @NonNull
    public final LinearLayout npsBasicLl;

    @NonNull
    public final LinearLayout npsPercentageLl;

    @NonNull
    public final LinearLayout npsAmountLl;

    @NonNull
    public final LinearLayout npsEmpContrLl;

    @NonNull
    public final LinearLayout npsAmntAnnualLl;

    @NonNull
    public final LinearLayout npsPranNoLl;

    /**
     * contentLl, messageLl, includeIv and messageTv are looked up after the six rows and before
     * the values, ninth to twelfth in bind.
     */
    @NonNull
    public final LinearLayout contentLl;

    /**
     * messageLl and messageTv are separate fields, so a caller can change the row's visibility
     * apart from setting its text.
     */
    @NonNull
    public final LinearLayout messageLl;

    @NonNull
    public final ImageView includeIv;

    @NonNull
    public final TextView messageTv;

    /**
     * The six value fields are Material TextInputEditText views, each an EditText whose text can
     * be read with getText and set with setText.
     */
    @NonNull
    public final TextInputEditText npsBasicValue;

    @NonNull
    public final TextInputEditText npsPercentageValue;

    @NonNull
    public final TextInputEditText npsAmountValue;

    @NonNull
    public final TextInputEditText npsEmpContrValue;

    @NonNull
    public final TextInputEditText npsAmntAnnualValue;

    @NonNull
    public final TextInputEditText npsPranNoValue;

    /**
     * Labels are looked up last among the rows, after all six values.
     */
    @NonNull
    public final TextView npsBasicLabel;

    @NonNull
    public final TextView npsPercentageLabel;

    @NonNull
    public final TextView npsAmountLabel;

    @NonNull
    public final TextView npsEmpContrLabel;

    @NonNull
    public final TextView npsAmntAnnualLabel;

    @NonNull
    public final TextView npsPranNoLabel;

    /**
     * Looked up last in bind, so it is reported missing only when every other child was found.
     */
    @NonNull
    public final Button submit;

    /**
     * Parameters are positional and many share a type, so swapping two TextInputEditText or two
     * TextView arguments still compiles but binds each field to the wrong view; bind passes them
     * in field order.
     */
    public NpsFragmentBinding(@NonNull LinearLayout root, @NonNull LinearLayout employeeDetailsLl, @NonNull TextView moreLessEmpTv, @NonNull LinearLayout npsBasicLl, @NonNull LinearLayout npsPercentageLl, @NonNull LinearLayout npsAmountLl, @NonNull LinearLayout npsEmpContrLl, @NonNull LinearLayout npsAmntAnnualLl, @NonNull LinearLayout npsPranNoLl, @NonNull LinearLayout contentLl, @NonNull LinearLayout messageLl, @NonNull ImageView includeIv, @NonNull TextView messageTv, @NonNull TextInputEditText npsBasicValue, @NonNull TextInputEditText npsPercentageValue, @NonNull TextInputEditText npsAmountValue, @NonNull TextInputEditText npsEmpContrValue, @NonNull TextInputEditText npsAmntAnnualValue, @NonNull TextInputEditText npsPranNoValue, @NonNull TextView npsBasicLabel, @NonNull TextView npsPercentageLabel, @NonNull TextView npsAmountLabel, @NonNull TextView npsEmpContrLabel, @NonNull TextView npsAmntAnnualLabel, @NonNull TextView npsPranNoLabel, @NonNull Button submit) {
        this.root = root;
        this.employeeDetailsLl = employeeDetailsLl;
        this.moreLessEmpTv = moreLessEmpTv;
        this.npsBasicLl = npsBasicLl;
        this.npsPercentageLl = npsPercentageLl;
        this.npsAmountLl = npsAmountLl;
        this.npsEmpContrLl = npsEmpContrLl;
        this.npsAmntAnnualLl = npsAmntAnnualLl;
        this.npsPranNoLl = npsPranNoLl;
        this.contentLl = contentLl;
        this.messageLl = messageLl;
        this.includeIv = includeIv;
        this.messageTv = messageTv;
        this.npsBasicValue = npsBasicValue;
        this.npsPercentageValue = npsPercentageValue;
        this.npsAmountValue = npsAmountValue;
        this.npsEmpContrValue = npsEmpContrValue;
        this.npsAmntAnnualValue = npsAmntAnnualValue;
        this.npsPranNoValue = npsPranNoValue;
        this.npsBasicLabel = npsBasicLabel;
        this.npsPercentageLabel = npsPercentageLabel;
        this.npsAmountLabel = npsAmountLabel;
        this.npsEmpContrLabel = npsEmpContrLabel;
        this.npsAmntAnnualLabel = npsAmntAnnualLabel;
        this.npsPranNoLabel = npsPranNoLabel;
        this.submit = submit;
    }

    /**
     * Returns the same view that was passed to bind as rootView.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static NpsFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup under way. Every step assigns it before calling
        // ViewFinder.findChild, so when a step yields null, id already names that view.
        int id;
        // The labelled block gives a single exit for every failed lookup: a null result skips the
        // rest of the nested ifs, falls to the break, and lands at the throw below.
        missingId: {
            id = R.id.employee_details_ll;
            LinearLayout employeeDetailsLl = ViewFinder.findChild(id, rootView);
            if (employeeDetailsLl != null) {
                id = R.id.more_less_emp_tv;
                TextView moreLessEmpTv = ViewFinder.findChild(id, rootView);
                if (moreLessEmpTv != null) {
                    // The rows come next, in the order nps_basic_ll, nps_percentage_ll,
                    // nps_amount_ll, nps_emp_contr_ll, nps_amnt_annual_ll, nps_pran_no_ll. The
                    // values and the labels later repeat this same order.
                    id = R.id.nps_basic_ll;
                    LinearLayout npsBasicLl = ViewFinder.findChild(id, rootView);
                    if (npsBasicLl != null) {
                        id = R.id.nps_percentage_ll;
                        LinearLayout npsPercentageLl = ViewFinder.findChild(id, rootView);
                        if (npsPercentageLl != null) {
                            // Each step sits inside the previous one's non-null branch, so a view
                            // is fetched only if every earlier one was found, and each local stays
                            // in scope for the constructor call at the end.
                            id = R.id.nps_amount_ll;
                            LinearLayout npsAmountLl = ViewFinder.findChild(id, rootView);
                            if (npsAmountLl != null) {
                                id = R.id.nps_emp_contr_ll;
                                LinearLayout npsEmpContrLl = ViewFinder.findChild(id, rootView);
                                if (npsEmpContrLl != null) {
                                    id = R.id.nps_amnt_annual_ll;
                                    LinearLayout npsAmntAnnualLl = ViewFinder.findChild(id, rootView);
                                    if (npsAmntAnnualLl != null) {
                                        id = R.id.nps_pran_no_ll;
                                        LinearLayout npsPranNoLl = ViewFinder.findChild(id, rootView);
                                        if (npsPranNoLl != null) {
                                            // After the six rows, content_ll, message_ll,
                                            // include_iv and message_tv are checked, so a missing
                                            // message view is reported only when every row was
                                            // found.
                                            id = R.id.content_ll;
                                            LinearLayout contentLl = ViewFinder.findChild(id, rootView);
                                            if (contentLl != null) {
                                                id = R.id.message_ll;
                                                LinearLayout messageLl = ViewFinder.findChild(id, rootView);
                                                if (messageLl != null) {
                                                    // include_iv is the only ImageView among the
                                                    // children.
                                                    id = R.id.include_iv;
                                                    ImageView includeIv = ViewFinder.findChild(id, rootView);
                                                    if (includeIv != null) {
                                                        id = R.id.message_tv;
                                                        TextView messageTv = ViewFinder.findChild(id, rootView);
                                                        if (messageTv != null) {
                                                            // The values follow. If nps_amount_value is absent,
                                                            // the first fourteen lookups succeed and the
                                                            // fifteenth returns null. id is then
                                                            // R.id.nps_amount_value, and the remaining ten views
                                                            // are never looked up.
                                                            id = R.id.nps_basic_value;
                                                            TextInputEditText npsBasicValue = ViewFinder.findChild(id, rootView);
                                                            if (npsBasicValue != null) {
                                                                id = R.id.nps_percentage_value;
                                                                TextInputEditText npsPercentageValue = ViewFinder.findChild(id, rootView);
                                                                if (npsPercentageValue != null) {
                                                                    id = R.id.nps_amount_value;
                                                                    TextInputEditText npsAmountValue = ViewFinder.findChild(id, rootView);
                                                                    if (npsAmountValue != null) {
                                                                        id = R.id.nps_emp_contr_value;
                                                                        TextInputEditText npsEmpContrValue = ViewFinder.findChild(id, rootView);
                                                                        if (npsEmpContrValue != null) {
                                                                            id = R.id.nps_amnt_annual_value;
                                                                            TextInputEditText npsAmntAnnualValue = ViewFinder.findChild(id, rootView);
                                                                            if (npsAmntAnnualValue != null) {
                                                                                id = R.id.nps_pran_no_value;
                                                                                TextInputEditText npsPranNoValue = ViewFinder.findChild(id, rootView);
                                                                                if (npsPranNoValue != null) {
                                                                                    // Labels come after all values, so a layout lacking
                                                                                    // both nps_pran_no_value and nps_basic_label reports
                                                                                    // only nps_pran_no_value.
                                                                                    id = R.id.nps_basic_label;
                                                                                    TextView npsBasicLabel = ViewFinder.findChild(id, rootView);
                                                                                    if (npsBasicLabel != null) {
                                                                                        id = R.id.nps_percentage_label;
                                                                                        TextView npsPercentageLabel = ViewFinder.findChild(id, rootView);
                                                                                        if (npsPercentageLabel != null) {
                                                                                            id = R.id.nps_amount_label;
                                                                                            TextView npsAmountLabel = ViewFinder.findChild(id, rootView);
                                                                                            if (npsAmountLabel != null) {
                                                                                                id = R.id.nps_emp_contr_label;
                                                                                                TextView npsEmpContrLabel = ViewFinder.findChild(id, rootView);
                                                                                                if (npsEmpContrLabel != null) {
                                                                                                    id = R.id.nps_amnt_annual_label;
                                                                                                    TextView npsAmntAnnualLabel = ViewFinder.findChild(id, rootView);
                                                                                                    if (npsAmntAnnualLabel != null) {
                                                                                                        id = R.id.nps_pran_no_label;
                                                                                                        TextView npsPranNoLabel = ViewFinder.findChild(id, rootView);
                                                                                                        if (npsPranNoLabel != null) {
                                                                                                            // This is the twenty-fifth and last lookup; bind
                                                                                                            // constructs the object only when it also succeeds.
                                                                                                            id = R.id.submit;
                                                                                                            Button submit = ViewFinder.findChild(id, rootView);
                                                                                                            if (submit != null) {
                                                                                                                // rootView is cast to LinearLayout only here, after
                                                                                                                // all twenty-five lookups, so a root of another type
                                                                                                                // passes every check and then throws
                                                                                                                // ClassCastException rather than the
                                                                                                                // NullPointerException below.
                                                                                                                return new NpsFragmentBinding((LinearLayout) rootView, employeeDetailsLl, moreLessEmpTv, npsBasicLl, npsPercentageLl, npsAmountLl, npsEmpContrLl, npsAmntAnnualLl, npsPranNoLl, contentLl, messageLl, includeIv, messageTv, npsBasicValue, npsPercentageValue, npsAmountValue, npsEmpContrValue, npsAmntAnnualValue, npsPranNoValue, npsBasicLabel, npsPercentageLabel, npsAmountLabel, npsEmpContrLabel, npsAmntAnnualLabel, npsPranNoLabel, submit);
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
            // Reached only after a null lookup, because the innermost success path returns; id
            // then holds the ID of the first missing view in the lookup order.
            break missingId;
        }
        // getResourceName gives the full package:type/entry name of the ID, so the message points
        // at the exact resource entry.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
