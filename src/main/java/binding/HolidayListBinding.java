/*
 * Holds references to the views of the holiday_list layout. They are built either by inflate,
 * which creates the tree and then calls bind, or by bind alone on an existing tree. bind checks
 * the five child views one after another and returns a complete instance only when every one is
 * found. Otherwise it throws with the name of the first missing ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the holiday list screen: the year field, the list with its refresh layout and the no-records text.
 */
public final class HolidayListBinding {
    /**
     * Layout root. bind casts its argument to LinearLayout, so a different top-level type fails
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout holidayListLayout;

    @NonNull
    public final ListView holidayListView;

    @NonNull
    public final TextView noRecordsFound;

    @NonNull
    public final TextInputEditText selectYears;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores the references without checking them, so only bind guarantees that none of them is
     * null.
     */
    public HolidayListBinding(@NonNull LinearLayout root, @NonNull LinearLayout holidayListLayout, @NonNull ListView holidayListView, @NonNull TextView noRecordsFound, @NonNull TextInputEditText selectYears, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.holidayListLayout = holidayListLayout;
        this.holidayListView = holidayListView;
        this.noRecordsFound = noRecordsFound;
        this.selectYears = selectYears;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolidayListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolidayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root, which bind needs; the
        // parent, if any, only shapes the layout parameters.
        View root = inflater.inflate(R.layout.holiday_list, parent, false);
        if (attachToParent) {
            // parent must be non-null here; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static HolidayListBinding bind(@NonNull View rootView) {
        // Carries the ID of the current lookup out of the block, so the exception can name it.
        int id;
        missingId: {
            id = R.id.holiday_list_layout;
            LinearLayout holidayListLayout = ViewFinder.findChild(id, rootView);
            if (holidayListLayout != null) {
                id = R.id.holiday_list_view;
                ListView holidayListView = ViewFinder.findChild(id, rootView);
                if (holidayListView != null) {
                    id = R.id.no_records_found;
                    TextView noRecordsFound = ViewFinder.findChild(id, rootView);
                    if (noRecordsFound != null) {
                        id = R.id.select_years;
                        TextInputEditText selectYears = ViewFinder.findChild(id, rootView);
                        if (selectYears != null) {
                            id = R.id.swipe_refresh_layout;
                            SwipeRefreshLayout swipeRefreshLayout = ViewFinder.findChild(id, rootView);
                            if (swipeRefreshLayout != null) {
                                // Only reached when all five lookups returned views.
                                return new HolidayListBinding((LinearLayout) rootView, holidayListLayout, holidayListView, noRecordsFound, selectYears, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
            // Reached after the first null lookup. For instance, a layout without select_years
            // leaves id at R.id.select_years, while holiday_list_view and no_records_found were
            // already found and swipe_refresh_layout is never checked.
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
