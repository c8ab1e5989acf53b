/*
 * Gives typed access to the eight views of the flexi_booking layout plus its LinearLayout root.
 * Callers reach bind through either inflate overload, or call it directly on a view that is
 * already inflated. bind looks up the eight IDs one after another and stops at the first one that
 * is missing. The constructor is reached from bind only when every lookup returned a view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the flexi slot booking screen: the date tabs in their scroll strip with the left and
 * right indicators, the slot list of the chosen date, and the no-record text.
 */
public final class FlexiBookingBinding {
    /**
     * The inflated root, cast to LinearLayout in bind rather than found by ID.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout gridLayout;

    @NonNull
    public final HorizontalScrollView hrzntlScrllView;

    @NonNull
    public final LinearLayout indicatorLeft;

    @NonNull
    public final LinearLayout indicatorRight;

    @NonNull
    public final TextView noRecordFound;

    @NonNull
    public final LinearLayout tabHeaderLl;

    @NonNull
    public final LinearLayout tablistLl;

    @NonNull
    public final LinearLayout tablistchildLl;

    public FlexiBookingBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout gridLayout,
            @NonNull HorizontalScrollView hrzntlScrllView,
            @NonNull LinearLayout indicatorLeft,
            @NonNull LinearLayout indicatorRight,
            @NonNull TextView noRecordFound,
            @NonNull LinearLayout tabHeaderLl,
            @NonNull LinearLayout tablistLl,
            @NonNull LinearLayout tablistchildLl) {
        this.root = root;
        this.gridLayout = gridLayout;
        this.hrzntlScrllView = hrzntlScrllView;
        this.indicatorLeft = indicatorLeft;
        this.indicatorRight = indicatorRight;
        this.noRecordFound = noRecordFound;
        this.tabHeaderLl = tabHeaderLl;
        this.tablistLl = tablistLl;
        this.tablistchildLl = tablistchildLl;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FlexiBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets default layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexiBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching. The root is added below only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.flexi_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static FlexiBookingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step stores the ID in id before looking it up, so at any break id names the
            // missing view. Example: if indicator_right is absent, gridLayout, hrzntlScrllView and
            // indicator_left are found, the fourth lookup returns null, and the message names
            // indicator_right. The four IDs after it are never searched.
            id = R.id.gridLayout;
            LinearLayout gridLayout = ViewFinder.findChild(id, rootView);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.hrzntlScrllView;
            HorizontalScrollView hrzntlScrllView = ViewFinder.findChild(id, rootView);
            if (hrzntlScrllView == null) {
                break missingId;
            }

            id = R.id.indicator_left;
            LinearLayout indicatorLeft = ViewFinder.findChild(id, rootView);
            if (indicatorLeft == null) {
                break missingId;
            }

            id = R.id.indicator_right;
            LinearLayout indicatorRight = ViewFinder.findChild(id, rootView);
            if (indicatorRight == null) {
                break missingId;
            }

            id = R.id.no_record_found;
            TextView noRecordFound = ViewFinder.findChild(id, rootView);
            if (noRecordFound == null) {
                break missingId;
            }

            id = R.id.tabHeader_ll;
            LinearLayout tabHeaderLl = ViewFinder.findChild(id, rootView);
            if (tabHeaderLl == null) {
                break missingId;
            }

            id = R.id.tablist_ll;
            LinearLayout tablistLl = ViewFinder.findChild(id, rootView);
            if (tablistLl == null) {
                break missingId;
            }

            id = R.id.tablistchild_ll;
            LinearLayout tablistchildLl = ViewFinder.findChild(id, rootView);
            if (tablistchildLl == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view. The unchecked cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new FlexiBookingBinding((LinearLayout) rootView, gridLayout, hrzntlScrllView,
                    indicatorLeft, indicatorRight, noRecordFound, tabHeaderLl, tablistLl, tablistchildLl);
        }
        // Only the breaks lead here. getResourceName turns the stored int ID into its resource
        // name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
