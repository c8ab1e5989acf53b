/*
 * Gathers the eleven child views of the payslip layout and the root into public final fields.
 * inflate creates the layout and passes its root to bind. bind looks each view up in a fixed
 * sequence and builds the binding only when all are found. The first missing view ends the
 * sequence with an exception. The root must be a LinearLayout, because bind casts it to that type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the payslip screen: the month picker and download button, the employee details that
 * open and close, the payslip component groups with the net pay, and the no-record text.
 */
public final class PaySlipLayoutBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ScrollView monthsSv;

    @NonNull
    public final TextView noricordfound;

    @NonNull
    public final TextView employeename;

    /**
     * This is a TextView, not a Button, in both the field and the lookup, so the layout's element
     * with this ID must be a TextView.
     */
    @NonNull
    public final TextView payslipdownloadbtn;

    @NonNull
    public final TextInputEditText payslipMonth;

    @NonNull
    public final RelativeLayout topRl;

    @NonNull
    public final LinearLayout employeeDetailsLayoutLl;

    @NonNull
    public final RelativeLayout employeeDetailsInfoRl;

    @NonNull
    public final ImageView openCloseIcon;

    @NonNull
    public final LinearLayout paylsipDetailsLl;

    @NonNull
    public final TextView netPayText;

    /**
     * Stores the twelve views as given, with no null checks; bind is what makes sure each one
     * exists.
     */
    public PaySlipLayoutBinding(@NonNull LinearLayout root, @NonNull ScrollView monthsSv, @NonNull TextView noricordfound, @NonNull TextView employeename, @NonNull TextView payslipdownloadbtn, @NonNull TextInputEditText payslipMonth, @NonNull RelativeLayout topRl, @NonNull LinearLayout employeeDetailsLayoutLl, @NonNull RelativeLayout employeeDetailsInfoRl, @NonNull ImageView openCloseIcon, @NonNull LinearLayout paylsipDetailsLl, @NonNull TextView netPayText) {
        this.root = root;
        this.monthsSv = monthsSv;
        this.noricordfound = noricordfound;
        this.employeename = employeename;
        this.payslipdownloadbtn = payslipdownloadbtn;
        this.payslipMonth = payslipMonth;
        this.topRl = topRl;
        this.employeeDetailsLayoutLl = employeeDetailsLayoutLl;
        this.employeeDetailsInfoRl = employeeDetailsInfoRl;
        this.openCloseIcon = openCloseIcon;
        this.paylsipDetailsLl = paylsipDetailsLl;
        this.netPayText = netPayText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaySlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaySlipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below does the attaching, not the inflater, so parent must be non-null when
        // attachToParent is true. A non-null parent with false still lends its layout params.
        View root = inflater.inflate(R.layout.pay_slip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static PaySlipLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the eleven lookups, and only a null result lets control
        // fall through to the break, so afterwards id holds the first absent view's ID. For
        // example, if months_sv, noricordfound and employeename are found but payslipdownloadbtn
        // is not, id stays R.id.payslipdownloadbtn and no later view is looked up.
        missingId: {
            id = R.id.months_sv;
            ScrollView monthsSv = ViewFinder.findChild(id, rootView);
            if (monthsSv != null) {
                id = R.id.noricordfound;
                TextView noricordfound = ViewFinder.findChild(id, rootView);
                if (noricordfound != null) {
                    id = R.id.employeename;
                    TextView employeename = ViewFinder.findChild(id, rootView);
                    if (employeename != null) {
                        id = R.id.payslipdownloadbtn;
                        TextView payslipdownloadbtn = ViewFinder.findChild(id, rootView);
                        if (payslipdownloadbtn != null) {
                            id = R.id.payslip_month;
                            TextInputEditText payslipMonth = ViewFinder.findChild(id, rootView);
                            if (payslipMonth != null) {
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
                                                id = R.id.paylsip_details_ll;
                                                LinearLayout paylsipDetailsLl = ViewFinder.findChild(id, rootView);
                                                if (paylsipDetailsLl != null) {
                                                    id = R.id.net_pay_text;
                                                    TextView netPayText = ViewFinder.findChild(id, rootView);
                                                    if (netPayText != null) {
                                                        // Reached only when every lookup succeeded; the root
                                                        // cast throws ClassCastException when the top
                                                        // element is not a LinearLayout.
                                                        return new PaySlipLayoutBinding((LinearLayout) rootView, monthsSv, noricordfound, employeename, payslipdownloadbtn, payslipMonth, topRl, employeeDetailsLayoutLl, employeeDetailsInfoRl, openCloseIcon, paylsipDetailsLl, netPayText);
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
            // Leaving the labelled block jumps to the error reporting below.
            break missingId;
        }
        // getResourceName gives the full package:type/entry name of the ID for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
