/*
 * Gathers the views of the off-cycle payslip layout into final fields. bind builds them from a
 * root the caller has already inflated, as the class offers no inflate method. bind looks up
 * eleven child IDs one by one and constructs the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first ID that came back null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the off-cycle payslip screen: the month picker and download button, the employee
 * details that open and close, the payslip component groups with the net pay, and the no-record
 * text.
 */
public final class FragmentOffcyclePayslipBinding {
    /**
     * Root of the payslip layout: the rootView that bind received, cast to LinearLayout. The other
     * eleven fields are views found under it.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Platform ScrollView under R.id.months_sv. A ScrollView accepts a single direct child and
     * scrolls it vertically.
     */
    @NonNull
    public final ScrollView monthsSv;

    /**
     * TextView under R.id.noricordfound, the second ID checked. The field keeps the ID's spelling.
     */
    @NonNull
    public final TextView noricordfound;

    @NonNull
    public final TextView employeename;

    /**
     * Held as a plain TextView, not a Button, found under R.id.offcycle_payslipdownloadbtn.
     */
    @NonNull
    public final TextView offcyclePayslipdownloadbtn;

    /**
     * TextInputEditText under R.id.offcycle_payslip_month. Its content is read through getText as
     * an Editable, not a String.
     */
    @NonNull
    public final TextInputEditText offcyclePayslipMonth;

    /**
     * RelativeLayout under R.id.top_rl, one of two RelativeLayout fields along with
     * employeeDetailsInfoRl.
     */
    @NonNull
    public final RelativeLayout topRl;

    @NonNull
    public final LinearLayout employeeDetailsLayoutLl;

    @NonNull
    public final RelativeLayout employeeDetailsInfoRl;

    /**
     * ImageView under R.id.open_close_icon, the only image among the fields.
     */
    @NonNull
    public final ImageView openCloseIcon;

    /**
     * LinearLayout under R.id.offcycle_paylsip_details_ll. The lookup must use this exact ID
     * spelling to match the layout.
     */
    @NonNull
    public final LinearLayout offcyclePaylsipDetailsLl;

    @NonNull
    public final TextView netPayText;

    /**
     * Stores the twelve views unchecked; only bind guarantees they are non-null. Four TextView
     * parameters share that type, so two of them swapped in a call would still compile.
     */
    public FragmentOffcyclePayslipBinding(@NonNull LinearLayout root, @NonNull ScrollView monthsSv, @NonNull TextView noricordfound, @NonNull TextView employeename, @NonNull TextView offcyclePayslipdownloadbtn, @NonNull TextInputEditText offcyclePayslipMonth, @NonNull RelativeLayout topRl, @NonNull LinearLayout employeeDetailsLayoutLl, @NonNull RelativeLayout employeeDetailsInfoRl, @NonNull ImageView openCloseIcon, @NonNull LinearLayout offcyclePaylsipDetailsLl, @NonNull TextView netPayText) {
        this.root = root;
        this.monthsSv = monthsSv;
        this.noricordfound = noricordfound;
        this.employeename = employeename;
        this.offcyclePayslipdownloadbtn = offcyclePayslipdownloadbtn;
        this.offcyclePayslipMonth = offcyclePayslipMonth;
        this.topRl = topRl;
        this.employeeDetailsLayoutLl = employeeDetailsLayoutLl;
        this.employeeDetailsInfoRl = employeeDetailsInfoRl;
        this.openCloseIcon = openCloseIcon;
        this.offcyclePaylsipDetailsLl = offcyclePaylsipDetailsLl;
        this.netPayText = netPayText;
    }

    /**
     * Returns the stored root, the view all other fields were looked up under.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static FragmentOffcyclePayslipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of checks decides which ID is reported when several are missing. id is set
            // just before each lookup, so it always names the one just tried.
            id = R.id.months_sv;
            ScrollView monthsSv = ViewFinder.findChild(id, rootView);
            if (monthsSv != null) {
                id = R.id.noricordfound;
                TextView noricordfound = ViewFinder.findChild(id, rootView);
                if (noricordfound != null) {
                    id = R.id.employeename;
                    TextView employeename = ViewFinder.findChild(id, rootView);
                    if (employeename != null) {
                        id = R.id.offcycle_payslipdownloadbtn;
                        TextView offcyclePayslipdownloadbtn = ViewFinder.findChild(id, rootView);
                        if (offcyclePayslipdownloadbtn != null) {
                            id = R.id.offcycle_payslip_month;
                            TextInputEditText offcyclePayslipMonth = ViewFinder.findChild(id, rootView);
                            if (offcyclePayslipMonth != null) {
                                // Example: if the first five views are found and top_rl is not, id
                                // stays R.id.top_rl and the message ends with its resource name.
                                id = R.id.top_rl;
                                RelativeLayout topRl = ViewFinder.findChild(id, rootView);
                                if (topRl != null) {
                                    id = R.id.employee_details_layout_ll;
                                    LinearLayout employeeDetailsLayoutLl = ViewFinder.findChild(id, rootView);
                                    if (employeeDetailsLayoutLl != null) {
                                        id = R.id.employee_details_info_rl;
                                        RelativeLayout employeeDetailsInfoRl = ViewFinder.findChild(id, rootView);
                                        if (employeeDetailsInfoRl != null) {
                                            id = R.id.open_close_icon;
                                            ImageView openCloseIcon = ViewFinder.findChild(id, rootView);
                                            if (openCloseIcon != null) {
                                                id = R.id.offcycle_paylsip_details_ll;
                                                LinearLayout offcyclePaylsipDetailsLl = ViewFinder.findChild(id, rootView);
                                                if (offcyclePaylsipDetailsLl != null) {
                                                    id = R.id.net_pay_text;
                                                    TextView netPayText = ViewFinder.findChild(id, rootView);
                                                    if (netPayText != null) {
                                                        // Reached only when all eleven lookups returned
                                                        // non-null. The cast assumes the root is a
                                                        // LinearLayout; another type throws
                                                        // ClassCastException here.
                                                        return new FragmentOffcyclePayslipBinding((LinearLayout) rootView, monthsSv, noricordfound, employeename, offcyclePayslipdownloadbtn, offcyclePayslipMonth, topRl, employeeDetailsLayoutLl, employeeDetailsInfoRl, openCloseIcon, offcyclePaylsipDetailsLl, netPayText);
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
            // Reached only after some lookup returned null; a full success returns inside the
            // block instead.
            break missingId;
        }
        // Converts the failed numeric ID into its package:type/entry resource name so the message
        // is readable.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
