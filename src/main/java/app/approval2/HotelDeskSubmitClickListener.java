/*
 * Handles two buttons on the hotel desk pending details screen. Mode 0 goes back to SlidingDrawer
 * with no extras. Any other mode reads each list row's hotel name, address, tariff and occupancy,
 * pairs them with the claim, sector and employee ids of the SubGroup at the same index in
 * activity.itemList, and posts them as moduleId "3" with the session identity. The reply goes to
 * HotelDeskResponseHandler in mode 0, which shows the result dialogs.
 */
package app.approval2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDesk_Approver_PendingDetailsActivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.network2.ApiRequest;
import app.report.model.SubGroup;
import app.report.model.ValueItem;

import common.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class HotelDeskSubmitClickListener implements View.OnClickListener {
    /**
     * 0 selects going back to the drawer, and any other value selects submit.
     */
    public final int mode; public final HotelDesk_Approver_PendingDetailsActivity activity;
    public HotelDeskSubmitClickListener(HotelDesk_Approver_PendingDetailsActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity.getApplicationContext(), SlidingDrawer.class));
                break;
            default:
                String url = AppConstants.baseUrl + AppConstants.apiPath;
                JSONObject json = new JSONObject();
                activity.getResources().getString(R.string.submit_request);
                try {
                    json.accumulate("moduleId", "3");
                    json.accumulate("empId", activity.employeeId);
                    json.accumulate("companyId", activity.companyId);
                    json.accumulate("userId", activity.mobileUserId);
                    json.accumulate("SessionKey", activity.sessionKey);
                    JSONArray rows = new JSONArray();
                    // Visits every adapter position, not only the visible ones, so rows scrolled
                    // off screen are also sent.
                    for (int i = 0; i < activity.listView.getAdapter().getCount(); i++) {
                        JSONObject row = new JSONObject();
                        ListView listView = activity.listView;
                        // Visible rows are reused from the list, others are built by the adapter
                        int firstVisiblePosition = listView.getFirstVisiblePosition();
                        // For example, a first visible position of 3 with 5 children gives a last
                        // visible position of 7. Position 5 then uses child 2, while position 9 is
                        // built fresh.
                        int lastVisiblePosition = listView.getChildCount() + firstVisiblePosition - 1;
                        View rowView;
                        if (i >= firstVisiblePosition && i <= lastVisiblePosition) {
                            rowView = listView.getChildAt(i - firstVisiblePosition);
                        } else {
                            // A row built here has no on-screen view, so its fields hold only what
                            // the adapter puts into it for position i.
                            rowView = listView.getAdapter().getView(i, null, listView);
                        }
                        EditText hotelNameText = (EditText) rowView.findViewById(R.id.name_edit);
                        EditText hotelAddressText = (EditText) rowView.findViewById(R.id.value_edit);
                        EditText occupancyText = (EditText) rowView.findViewById(R.id.occupancy_edit);
                        EditText tariffText = (EditText) rowView.findViewById(R.id.expense_edit);
                        String occupancyLabel = occupancyText.getText().toString().trim();
                        // "P" is sent when the typed label matches no occupancy text. When several
                        // match, the value of the last match wins.
                        String occupancyCode = "P";
                        for (int j = 0; j < activity.secondList.size(); j++) {
                            // The match is exact and case-sensitive, with only the typed text
                            // trimmed.
                            if (occupancyLabel.equals(((ValueItem) activity.secondList.get(j)).text)) {
                                occupancyCode = ((ValueItem) activity.secondList.get(j)).value;
                            }
                        }
                        // Reads itemList at the same index, so the adapter count must not exceed
                        // the size of itemList.
                        row.accumulate("N_CLAIM_ID", ((SubGroup) activity.itemList.get(i)).claimId);
                        row.accumulate("N_SECTOR_ID", ((SubGroup) activity.itemList.get(i)).sectorId);
                        row.accumulate("N_EMPLOYEE_ID", ((SubGroup) activity.itemList.get(i)).employeeId);
                        row.accumulate("VC_HOTEL_NAME", hotelNameText.getText().toString().trim());
                        row.accumulate("VC_HOTEL_ADDRESS", hotelAddressText.getText().toString().trim());
                        row.accumulate("N_TARIFF", tariffText.getText().toString().trim());
                        row.accumulate("C_OCCUPANCY", occupancyCode);
                        rows.put(row);
                    }
                    // Added only after the loop. A JSONException in any row skips TY_HOTELDESK,
                    // yet the request below is still posted.
                    json.accumulate("TY_HOTELDESK", rows);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ApiRequest(activity).postApiCallback(url, json, new HotelDeskResponseHandler(activity, 0));
                break;
        }
    }
}
