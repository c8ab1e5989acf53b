/*
 * Handles the cancel and submit buttons of the pending-cancellation selection mode. Code 0 hides
 * the select-all box, the bar and the action button, unchecks everything, and resets row states
 * with setRowStates(false, true). Any other code collects the request ids of checked rows into
 * owner.selectedItems and joins them with joinWithPipe. It then posts one approval request with
 * status A and role RM to the action endpoint. The reply goes to a LeaveListResponseListener with
 * code 0, which reads it as a submission result.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;
import app.data.ItemData;
import app.network2.ApiClient;
import common.AppConstants;

public final class SelectionClickListener implements View.OnClickListener {
    public final PendingCancellationFragment owner;
    public final int action;

    public SelectionClickListener(PendingCancellationFragment pendingCancellationFragment, int action) {

        this.action = action;
        this.owner = pendingCancellationFragment;

    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                PendingCancellationFragment.checkBox.setVisibility(View.GONE);
                this.owner.emptyLayout.setVisibility(View.GONE);
                this.owner.actionButton.setVisibility(View.GONE);
                // setChecked(false) is followed by an explicit selectAll(false), so the rows end
                // unchecked whatever the box's listener does.
                PendingCancellationFragment.checkBox.setChecked(false);
                this.owner.adapter.selectAll(false);
                this.owner.adapter.setRowStates(false, true);
                break;
                default:
                // Cleared so that ids from an earlier submit are not sent again.
                this.owner.selectedItems.clear();
                int count = PendingCancellationFragment.listView.getCount();
                String selectedIds = "";
                // Walks every adapter position, not only the rows on screen, so off-screen checked
                // rows are included.
                for (int j = 0; j < count; j++) {

                    ListView listView = PendingCancellationFragment.listView;
                    View v1 = null;
                    int firstListItemPosition = listView.getFirstVisiblePosition();
                    int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
                    // Rows outside the visible window have no child view, so getView builds a
                    // fresh one whose check box shows whatever the adapter binds for j. Visible
                    // rows use the live child instead: with first visible position 5 and j 7, the
                    // child index is 2.
                    if (j < firstListItemPosition || j > lastListItemPosition) {
                        v1 = listView.getAdapter().getView(j, null, listView);
                    } else {
                        int childIndex = j - firstListItemPosition;
                        v1 = listView.getChildAt(childIndex);
                    }

                    // Every row layout must contain cardCheckBox, or findViewById returns null and
                    // isChecked throws.
                    CheckBox unreadCheckBox = v1.findViewById(R.id.cardCheckBox);
                    boolean unreadCheckBoxChecked = unreadCheckBox.isChecked();
                    if (unreadCheckBoxChecked == true) {
                        // Position j indexes owner.items, which LeaveListResponseListener fills in
                        // the same order as the adapter's array.
                        String reqId = ((ItemData) this.owner.items.get(j)).requestId;
                        this.owner.selectedItems.add(reqId);
                        // Recomputed after each checked row, so after the loop it covers all
                        // selected ids. With none checked it stays an empty string and is sent as
                        // such.
                        selectedIds = AppUtils.joinWithPipe(this.owner.selectedItems);

                    }
                }
                String url = AppConstants.baseUrl + AppConstants.actionEndpoint;
                final String noData = this.owner.getResources().getString(R.string.noData);

                final JSONObject inputJSON1 = new JSONObject();
                try {

                    inputJSON1.accumulate("moduleId", "7");
                    inputJSON1.accumulate("empId", this.owner.employeeId);
                    inputJSON1.accumulate("companyId", this.owner.companyId);
                    // The owner's employee id is sent both as empId and as approverId.
                    inputJSON1.accumulate("role", "RM");
                    inputJSON1.accumulate("status", "A");
                    inputJSON1.accumulate("approverId", this.owner.employeeId);
                    inputJSON1.accumulate("userCode", this.owner.userId);
                    inputJSON1.accumulate("leaveReqIds", selectedIds);
                    inputJSON1.accumulate("SessionKey", this.owner.sessionKey);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient apiClient = new ApiClient(this.owner.getActivity());
                // Code 0 makes the listener read the reply as a submission result rather than as a
                // leave list.
                apiClient.postPinChange(url, inputJSON1,  new LeaveListResponseListener(this.owner, 0));

        }
    }
}
