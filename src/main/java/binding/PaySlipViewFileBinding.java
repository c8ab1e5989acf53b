/*
 * Holds the root and four child views of the payslip file layout in public final fields. inflate
 * creates the layout and hands its root to bind. bind looks the four views up in order and throws
 * on the first one it cannot find, so a binding bind returns has all four.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the payslip files screen: the year picker with its row, the list the month buttons go
 * into, and the no-record text.
 */
public final class PaySlipViewFileBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView noRecordFound;

    @NonNull
    public final LinearLayout monthsLl;

    @NonNull
    public final LinearLayout yearLl;

    @NonNull
    public final TextInputEditText form16Year;

    public PaySlipViewFileBinding(@NonNull LinearLayout root, @NonNull TextView noRecordFound, @NonNull LinearLayout monthsLl, @NonNull LinearLayout yearLl, @NonNull TextInputEditText form16Year) {
        this.root = root;
        this.noRecordFound = noRecordFound;
        this.monthsLl = monthsLl;
        this.yearLl = yearLl;
        this.form16Year = form16Year;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaySlipViewFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below does the attaching, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.pay_slip_view_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static PaySlipViewFileBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, and a null result breaks out with id naming that
        // view. For example, a missing months_ll leaves id at R.id.months_ll even if year_ll is
        // also absent.
        missingId: {
            id = R.id.no_record_found;
            TextView noRecordFound = ViewFinder.findChild(id, rootView);
            if (noRecordFound != null) {
                id = R.id.months_ll;
                LinearLayout monthsLl = ViewFinder.findChild(id, rootView);
                if (monthsLl != null) {
                    id = R.id.year_ll;
                    LinearLayout yearLl = ViewFinder.findChild(id, rootView);
                    if (yearLl != null) {
                        id = R.id.form16_year;
                        TextInputEditText form16Year = ViewFinder.findChild(id, rootView);
                        if (form16Year != null) {
                            // Reached only when all four views were found; the root cast fails
                            // with ClassCastException when the top element is not a LinearLayout.
                            return new PaySlipViewFileBinding((LinearLayout) rootView, noRecordFound, monthsLl, yearLl, form16Year);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the
        // message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
