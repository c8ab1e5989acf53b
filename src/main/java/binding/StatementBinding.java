/*
 * Holds the views of statement_layout in final fields, filled by one lookup pass. inflate builds
 * the layout and hands its root to bind. bind checks nine child IDs in turn through nested ifs and
 * constructs the binding only in the innermost branch, when every one is present. The outer
 * LinearLayout is kept as root and returned by getRoot. Only the three-argument inflate is offered
 * here, so callers always supply both a parent argument and an attach flag.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the statement screen: the page name, the period picker and download button, the
 * employee details that open and close, the list the statement rows go into, and the no-record
 * text.
 */
public final class StatementBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView noRecordFound;

    @NonNull
    public final TextView pagename;

    @NonNull
    public final TextInputEditText statementYear;

    @NonNull
    public final TextView statementYeardownloadbtn;

    @NonNull
    public final LinearLayout employeeDetailsLayoutLl;

    @NonNull
    public final RelativeLayout employeeDetailsInfoRl;

    @NonNull
    public final ImageView openCloseIcon;

    @NonNull
    public final LinearLayout statementListDetails;

    @NonNull
    public final RelativeLayout topRl;

    /**
     * Assigns the views without any checks. Calling this directly, rather than through bind,
     * leaves it to the caller to pass views that really exist.
     */
    public StatementBinding(@NonNull LinearLayout root, @NonNull TextView noRecordFound, @NonNull TextView pagename, @NonNull TextInputEditText statementYear, @NonNull TextView statementYeardownloadbtn, @NonNull LinearLayout employeeDetailsLayoutLl, @NonNull RelativeLayout employeeDetailsInfoRl, @NonNull ImageView openCloseIcon, @NonNull LinearLayout statementListDetails, @NonNull RelativeLayout topRl) {
        this.root = root;
        this.noRecordFound = noRecordFound;
        this.pagename = pagename;
        this.statementYear = statementYear;
        this.statementYeardownloadbtn = statementYeardownloadbtn;
        this.employeeDetailsLayoutLl = employeeDetailsLayoutLl;
        this.employeeDetailsInfoRl = employeeDetailsInfoRl;
        this.openCloseIcon = openCloseIcon;
        this.statementListDetails = statementListDetails;
        this.topRl = topRl;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's root itself, not the parent, so bind
        // always receives the view whose children it searches. The parent, which may be null, only
        // shapes the layout params.
        View root = inflater.inflate(R.layout.statement_layout, parent, false);
        if (attachToParent) {
            // Attachment is done here by hand. This requires a non-null parent whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static StatementBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it always names the view being checked when
        // control leaves the nested ifs.
        int id;
        missingId: {
            id = R.id.no_record_found;
            TextView noRecordFound = ViewFinder.findChild(id, rootView);
            // Each view that is found opens the next, deeper check. The first null skips all
            // remaining lookups and falls through to the break below. This means only the earliest
            // missing ID in this order is ever reported.
            if (noRecordFound != null) {
                id = R.id.pagename;
                TextView pagename = ViewFinder.findChild(id, rootView);
                if (pagename != null) {
                    id = R.id.statement_year;
                    TextInputEditText statementYear = ViewFinder.findChild(id, rootView);
                    if (statementYear != null) {
                        id = R.id.statement_yeardownloadbtn;
                        TextView statementYeardownloadbtn = ViewFinder.findChild(id, rootView);
                        if (statementYeardownloadbtn != null) {
                            id = R.id.employee_details_layout_ll;
                            LinearLayout employeeDetailsLayoutLl = ViewFinder.findChild(id, rootView);
                            if (employeeDetailsLayoutLl != null) {
                                id = R.id.employee_details_info_rl;
                                RelativeLayout employeeDetailsInfoRl = ViewFinder.findChild(id, rootView);
                                if (employeeDetailsInfoRl != null) {
                                    id = R.id.open_close_icon;
                                    ImageView openCloseIcon = ViewFinder.findChild(id, rootView);
                                    if (openCloseIcon != null) {
                                        id = R.id.statement_list_details;
                                        LinearLayout statementListDetails = ViewFinder.findChild(id, rootView);
                                        if (statementListDetails != null) {
                                            id = R.id.top_rl;
                                            RelativeLayout topRl = ViewFinder.findChild(id, rootView);
                                            if (topRl != null) {
                                                // This innermost return is the only way a binding is
                                                // produced. The cast assumes the layout's root is a
                                                // LinearLayout and otherwise throws
                                                // ClassCastException.
                                                return new StatementBinding((LinearLayout) rootView, noRecordFound, pagename, statementYear, statementYeardownloadbtn, employeeDetailsLayoutLl, employeeDetailsInfoRl, openCloseIcon, statementListDetails, topRl);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed check in the chain lands here. The labelled block ends with id still
            // set to the missing view's ID.
            break missingId;
        }
        // For example, if open_close_icon is absent, the six lookups before it succeed, id holds
        // R.id.open_close_icon, and the exception message ends with that view's full resource
        // name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
