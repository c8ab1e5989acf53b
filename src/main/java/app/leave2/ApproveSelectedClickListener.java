/*
 * Handles the two buttons of the pending-leave selection mode in PendingLeaveFragment2. Position 0
 * leaves selection mode: it hides the select-all box, the action bar and the approve button, and
 * calls adapter.selectAll(false) and setRowStates(false, true). Any other position gathers the
 * request ids of the checked rows and joins them with AppUtils.joinWithPipe. It then posts an
 * approval with status "A" and role "RM", and the reply goes to LeaveListResponseCallback with
 * position 0, its approval-result branch.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import app.boxes.AppUtils;
import app.data.ItemData;
import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApproveSelectedClickListener implements View.OnClickListener {
    public final int position;
    public final PendingLeaveFragment2 fragment;

    public ApproveSelectedClickListener(PendingLeaveFragment2 fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PendingLeaveFragment2 fragment = this.fragment;
        switch (position) {
            case 0:
                PendingLeaveFragment2.selectAllCheckBox.setVisibility(View.GONE);
                fragment.actionBar.setVisibility(View.GONE);
                PendingLeaveFragment2.selectAllCheckBox.setChecked(false);
                fragment.adapter.selectAll(false);
                fragment.adapter.setRowStates(false, true);
                fragment.actionButton.setVisibility(View.GONE);
                return;
            default:
                // selectedIds is rebuilt from scratch on each click, so ids from an earlier
                // approval are never sent again.
                fragment.selectedIds.clear();
                int totalItems = PendingLeaveFragment2.listView.getCount();
                String ids = "";
                // Row i of the list matches leaveRequestList index i, because
                // LeaveListResponseCallback builds the adapter array from that list in the same
                // order.
                for (int i = 0; i < totalItems; i++) {
                    ListView listView = PendingLeaveFragment2.listView;
                    int firstChildPosition = listView.getFirstVisiblePosition();
                    // Only rows on screen have child views. With first visible position 3 and 5
                    // children, rows 3 to 7 are read through getChildAt(i - 3), so row 5 is child
                    // 2.
                    int lastChildPosition = (listView.getChildCount() + firstChildPosition) - 1;
                    // visible rows are read from the list, the others are built by the adapter
                    View rowView = i >= firstChildPosition && i <= lastChildPosition
                            ? listView.getChildAt(i - firstChildPosition)
                            : listView.getAdapter().getView(i, null, listView);
                    boolean isChecked = ((CheckBox) rowView.findViewById(R.id.cardCheckBox)).isChecked();
                    if (isChecked) {
                        ItemData data = (ItemData) fragment.leaveRequestList.get(i);
                        String requestId = data.requestId;
                        fragment.selectedIds.add(requestId);
                        // ids is rejoined after each checked row. If no row is checked, it stays
                        // the empty string and leaveReqIds is posted empty.
                        ids = AppUtils.joinWithPipe(fragment.selectedIds);
                    }
                }
                String url = AppConstants.baseUrl + AppConstants.approveSelectedPath;
                JSONObject params = new JSONObject();
                try {
                    params.accumulate("moduleId", "6");
                    params.accumulate("empId", fragment.employeeId);
                    params.accumulate("companyId", fragment.companyId);
                    params.accumulate("role", "RM");
                    params.accumulate("status", "A");
                    params.accumulate("approverId", fragment.employeeId);
                    params.accumulate("userCode", fragment.mobileUserId);
                    params.accumulate("leaveReqIds", ids);
                    params.accumulate("SessionKey", fragment.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient client = new ApiClient(fragment.getActivity());
                client.postPinChange(url, params, new LeaveListResponseCallback(fragment, 0));
        }
    }
}
