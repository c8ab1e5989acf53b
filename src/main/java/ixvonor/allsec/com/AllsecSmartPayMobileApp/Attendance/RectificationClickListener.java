/*
 * Drives the selection mode of PendingAttendanceFragment. Action 0 leaves selection mode: it hides
 * the select-all box and content layout, unchecks everything and resets the adapter flags. Any
 * other action collects the request ids of checked rows and joins them with
 * SharedPrefsHelper.joinWithPipe. It posts them as rectId with moduleId "9", and
 * AttendanceResponseHandler2 in mode 1 receives the reply. The listener reads the static listView
 * and selectAllCheckBox of PendingAttendanceFragment, so that fragment's view must already be
 * created.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;
import models.AttendanceListItem;
import app.network2.ApiClient;
import utils.SharedPrefsHelper;

/**
 * Cancels the selection mode or submits the checked rectification requests.
 */
public final class RectificationClickListener implements View.OnClickListener {

    public final int action;
    public final PendingAttendanceFragment fragment;

    public RectificationClickListener(PendingAttendanceFragment pfRecover, int i) {
        this.action = i;
        this.fragment = pfRecover;
    }

    @Override
    public final void onClick(View v) {
        // Stays empty unless at least one checked row is found.
        String rectIds = "";
        switch (this.action) {
            case 0:
                PendingAttendanceFragment.selectAllCheckBox.setVisibility(View.GONE);
                this.fragment.contentLayout.setVisibility(View.GONE);
                PendingAttendanceFragment.selectAllCheckBox.setChecked(false);
                this.fragment.adapter.selectAll(false);
                // setAllFlags is given true, false, false when returning from selection mode.
                this.fragment.adapter.setAllFlags(true, false, false);
                return;
            default:
                // Cleared first so that a repeated tap does not send ids left over from an earlier
                // submit.
                this.fragment.selectedItems.clear();
                // The row count comes from the list view, and checkedStates and items are read at
                // the same index. Each must hold at least this many entries, or get throws.
                int j = PendingAttendanceFragment.listView.getCount();
                // Row k's check is read from the adapter, so rows scrolled off screen count too.
                for (int k = 0; k < j; k++) {
                    // Each state is unboxed from Boolean, so a null entry in checkedStates would
                    // throw NullPointerException.
                    if ((Boolean) this.fragment.adapter.checkedStates.get(k)) {
                        String value8 = ((AttendanceListItem) this.fragment.items.get(k)).requestId;
                        this.fragment.selectedItems.add(value8);
                        // rectIds is rebuilt from selectedItems after each addition, so the last
                        // value covers every checked row. If no row is checked, an empty string is
                        // sent.
                        rectIds = SharedPrefsHelper.joinWithPipe(this.fragment.selectedItems);
                    }
                }
                String url = AppConstants.baseUrl + ApiConstants.approvalEndpoint;
                JSONObject jo = new JSONObject();
                try {

                    // moduleId "9" selects this bulk action, and userCode carries the mobile user
                    // id, unlike the single-item approve and reject bodies.
                    jo.accumulate("moduleId", "9");
                    jo.accumulate("empId", this.fragment.employeeId);
                    jo.accumulate("companyId", this.fragment.companyId);
                    jo.accumulate("rectId", rectIds);
                    jo.accumulate("userCode", this.fragment.mobileUserId);
                    jo.accumulate("SessionKey", this.fragment.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The reply handler gets the fragment and mode 1; this listener does not change
                // the selection after sending.
                new ApiClient(this.fragment.getActivity()).sendRequest(url, jo, new AttendanceResponseHandler2(this.fragment, 1));
                return;
        }
    }
}
