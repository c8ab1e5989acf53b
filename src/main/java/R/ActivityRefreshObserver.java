/*
 * Reacts to adapter data changes for several kinds of target, choosing the reaction by an integer
 * kind fixed at construction. On a change, kinds 0 to 2 scroll one of the help-desk detail
 * activities' lists to its last item, kind 3 marks a CursorAdapter's data valid and re-notifies
 * it, kind 4 refreshes a ViewPager, and any other kind repopulates a TabLayout from its pager
 * adapter. On invalidation, kinds 3 to 5 get matching handling and the rest only reach the base
 * class. The target is held as a plain Object and cast in each case, so a kind paired with the
 * wrong target type fails with a ClassCastException when the observer fires.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskClosedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskPendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_RepliedDetailsActivity;

import android.database.DataSetObserver;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.CursorAdapterFields;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerCalls;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutCalls;

public final class ActivityRefreshObserver extends DataSetObserver {
    /**
     * Chooses the switch branch in both callbacks; it must match the runtime type of target.
     */
    public final int kind;

    /**
     * Cast per kind: an activity for 0 to 2, a CursorAdapter for 3, a ViewPager for 4, a TabLayout
     * otherwise.
     */
    public final Object target;

    public ActivityRefreshObserver(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                super.onChanged();
                HelpDeskClosedDetailsActivity helpDeskClosedDetailsActivity = (HelpDeskClosedDetailsActivity)target;
                // Selecting size minus one puts the newest entry in view after the data changes;
                // with 5 items it selects position 4.
                helpDeskClosedDetailsActivity.listView.setSelection(helpDeskClosedDetailsActivity.mAdapter.items.size() - 1);
                return;
            case 1:
                super.onChanged();
                HelpDeskPendingDetailsActivity helpDeskPendingDetailsActivity = (HelpDeskPendingDetailsActivity)target;
                helpDeskPendingDetailsActivity.listView.setSelection(helpDeskPendingDetailsActivity.mAdapter.items.size() - 1);
                return;
            case 2:
                super.onChanged();
                HelpDesk_RepliedDetailsActivity helpDeskRepliedDetailsActivity = (HelpDesk_RepliedDetailsActivity)target;
                helpDeskRepliedDetailsActivity.repliesList.setSelection(helpDeskRepliedDetailsActivity.replyAdapter.items.size() - 1);
                return;
            case 3:
                CursorAdapter resultListAdapter = (CursorAdapter)target;
                // The adapter's valid flag is set before notifying, so listeners that react see
                // the data as usable.
                CursorAdapterFields.setDataValid(resultListAdapter, true);
                resultListAdapter.notifyDataSetChanged();
                return;
            case 4:
                ViewPagerCalls.dataSetChanged((ViewPager)target);
                return;
            // Covers kind 5 and any value above it or below zero.
            default:
                TabLayoutCalls.populateFromPagerAdapter((TabLayout)target);
        }
    }

    @Override
    public final void onInvalidated() {
        int kind = this.kind;
        Object target = this.target;

        // Kinds 0 to 2 and any unlisted kind take the default branch and only call the base class.
        switch (kind) {
            case 3:
                CursorAdapter resultListAdapter = (CursorAdapter)target;
                // The flag is cleared before notifyDataSetInvalidated so listeners see the data as
                // unusable.
                CursorAdapterFields.setDataValid(resultListAdapter, false);
                resultListAdapter.notifyDataSetInvalidated();
                return;
            default:
                super.onInvalidated();
                return;
            case 4:
                ViewPagerCalls.dataSetChanged((ViewPager)target);
                return;
            // Empty case that leaves the switch, so kind 5 falls through to the TabLayout
            // repopulation after it.
            case 5:
        }
        TabLayoutCalls.populateFromPagerAdapter((TabLayout)target);
    }
}
