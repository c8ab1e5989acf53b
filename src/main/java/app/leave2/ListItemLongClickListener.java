/*
 * Handles long presses on list rows for several screens, with the action code choosing the type
 * that the stored fragment is cast to. Codes 0 and 1 enter multi-select mode on the
 * pending-cancellation and pending-leave lists by showing the select-all box and action controls
 * and setting every adapter row state. Both return false, leaving the press unconsumed. Code 2,
 * code 3 and every other code select the pressed record on a claim list, a travel list or the
 * employee travel dashboard and show one state view. These three branches return true. Codes 2 and
 * 3 refuse the selection with a toast when the row's flag is N.
 */
package app.leave2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelListFragment;

import app.approval.ui.PendingListFragment;
import model.ClaimItem;
import model.EmployeeRecord;

public final class ListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int action;
    /**
     * Held as the base Fragment and cast per action code, so a code that does not match the
     * fragment's type throws ClassCastException on the first long press.
     */
    public final Fragment fragment;

    public ListItemLongClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        int action2 = this.action;
        if (action2 == 0) {
            PendingCancellationFragment pendingCancellationFragment = (PendingCancellationFragment) this.fragment;
            pendingCancellationFragment.emptyLayout.setVisibility(View.VISIBLE);
            PendingCancellationFragment.checkBox.setVisibility(View.VISIBLE);
            pendingCancellationFragment.actionButton.setVisibility(View.VISIBLE);
            // setRowStates(true, false) is the reverse of the setRowStates(false, true) call that
            // SelectionClickListener makes when it leaves selection mode.
            pendingCancellationFragment.adapter.setRowStates(true, false);
            // Returning false leaves the long press unconsumed, so the list can still treat it as
            // unhandled.
            return false;
        } else if (action2 == 1) {
            PendingLeaveFragment2 pendingLeaveFragment = (PendingLeaveFragment2) this.fragment;
            pendingLeaveFragment.actionBar.setVisibility(View.VISIBLE);
            PendingLeaveFragment2.selectAllCheckBox.setVisibility(View.VISIBLE);
            pendingLeaveFragment.actionButton.setVisibility(View.VISIBLE);
            pendingLeaveFragment.adapter.setRowStates(true, false);
            return false;
        } else if (action2 != 2) {
            // Every code other than 0, 1, 2 and 3, negatives included, reaches the dashboard
            // branch.
            if (action2 != 3) {
                TravelEmployeeDashboardFragment employeeDashboardFragment = (TravelEmployeeDashboardFragment) this.fragment;
                employeeDashboardFragment.adapter.clearSelection();
                // Position i indexes travelList directly, so adapter positions must line up with
                // list indices. The pressed record's Id becomes filterText and the only selected
                // entry after clearSelection.
                employeeDashboardFragment.filterText = ((EmployeeRecord) employeeDashboardFragment.travelList.get(i)).Id;
                employeeDashboardFragment.adapter.select(employeeDashboardFragment.filterText);
                employeeDashboardFragment.adapter.notifyDataSetChanged();
                employeeDashboardFragment.mainView.setVisibility(View.GONE);
                employeeDashboardFragment.filterView.setVisibility(View.VISIBLE);
                employeeDashboardFragment.errorView.setVisibility(View.GONE);
                employeeDashboardFragment.emptyView.setVisibility(View.GONE);
                return true;
            }
            TravelListFragment travelListFragment = (TravelListFragment) this.fragment;
            // A returnFlag of N stops here with a toast and no selection change, but the press is
            // still consumed. Any other value selects the trip.
            if (((EmployeeRecord) travelListFragment.travelItems.get(i)).returnFlag.equals("N")) {
                Toast.makeText(travelListFragment.getActivity(), "Return for this claim is not available", Toast.LENGTH_LONG).show();
                return true;
            } else {
                travelListFragment.listAdapter.clearSelection();
                // tripId and blockId are both taken from the same pressed record before it is
                // selected.
                travelListFragment.tripId = ((EmployeeRecord) travelListFragment.travelItems.get(i)).Id;
                travelListFragment.blockId = ((EmployeeRecord) travelListFragment.travelItems.get(i)).BlockId;
                travelListFragment.listAdapter.select(travelListFragment.tripId);
                travelListFragment.listAdapter.notifyDataSetChanged();
                travelListFragment.loadingView.setVisibility(View.GONE);
                travelListFragment.errorView.setVisibility(View.GONE);
                // Of the four state views, only noDataView is left visible after a selection.
                travelListFragment.noDataView.setVisibility(View.VISIBLE);
                travelListFragment.offlineView.setVisibility(View.GONE);
                return true;
            }
        } else {
            PendingListFragment pendingListFragment = (PendingListFragment) this.fragment;
            // A k value of N refuses the selection with a toast, while still consuming the press.
            if (((ClaimItem) pendingListFragment.items.get(i)).k.equals("N")) {
                Toast.makeText(pendingListFragment.getActivity(), "Return for this claim is not available", Toast.LENGTH_LONG).show();
                return true;
            }
            pendingListFragment.adapter.clearSelection();
            // The pressed item's a field becomes statusFilter and is then the single selected
            // entry in the adapter.
            pendingListFragment.statusFilter = ((ClaimItem) pendingListFragment.items.get(i)).a;
            pendingListFragment.adapter.select(pendingListFragment.statusFilter);
            pendingListFragment.adapter.notifyDataSetChanged();
            pendingListFragment.loadingView.setVisibility(View.GONE);
            pendingListFragment.errorView.setVisibility(View.GONE);
            pendingListFragment.offlineView.setVisibility(View.GONE);
            pendingListFragment.emptyView.setVisibility(View.VISIBLE);
            return true;
        }
    }
}
