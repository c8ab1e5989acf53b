/*
 * Handles taps on TravelDesk_Approver_PendingDetailsActivity, choosing what to do by the action
 * fixed at construction: open SlidingDrawer, submit the entered actual amounts, or clear the radio
 * selection. The submit path first checks that every list row's actual_amount field is non-blank
 * and shows a toast if one is not. It then builds a JSON body with the session ids and one
 * TY_TRAVELDESK entry per row, pairing that row's item data with its typed amount, and posts it to
 * the travel desk endpoint. It reads and changes the activity's public list, item list, adapter
 * and radio group directly, so these must be set before a click arrives.
 */
package app.travel.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDesk_Approver_PendingDetailsActivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.network2.ApiClient;

import common.AppConstants;

import app.travel.approval.model.TravelApprovalItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

// Click handler for TravelDesk_Approver_PendingDetailsActivity
public final class ActualAmountClickListener implements View.OnClickListener {

	// 0 -> open SlidingDrawer, 1 -> submit the actual amounts, anything else -> clear the selection
	public final int action;
    /**
     * Supplies the list view, item list, session values, radio group and adapter that the branches
     * read.
     */
    public final TravelDesk_Approver_PendingDetailsActivity activity;

	public ActualAmountClickListener(TravelDesk_Approver_PendingDetailsActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {

			case 0:
				// The application context only names the component; starting through the activity
				// keeps the drawer in the current task.
				Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                activity.startActivity(intent);
				return;

			// every row needs an actual amount before the list is submitted
			case 1:

                String		URL = AppConstants.baseUrl + AppConstants.travelDeskEndpoint;
                JSONObject jsonObject = new JSONObject();
                // Stays true only if every row has a non-blank amount; an empty adapter leaves it
                // true, so the request then carries an empty array.
                boolean flag_ok = true;


                // Stops at the first blank row: with amounts "500", "  " and "200", the second row
                // trims to "", so no request is sent and the toast is shown.
                for (int i = 0; i <activity.listView.getAdapter().getCount(); i++) {
                    // The returned row view must contain actual_amount as an EditText, or the cast
                    // fails.
                    View Obj = activity.getListItemView(i, activity.listView);
                    EditText edittext_actualamt = (EditText) Obj.findViewById(R.id.actual_amount);
                    String actual_amount = edittext_actualamt.getText().toString().trim();

                    if(actual_amount.equals(""))
                    {
                        flag_ok = false;
                        break;
                    }
                }


                if(flag_ok)
                {
                    try {
                        // moduleId "3" sets this submission apart from the list requests of the
                        // tab fragments, which send "1".
                        jsonObject.accumulate("moduleId", "3");
                        jsonObject.accumulate("empId", activity.employeeId);
                        jsonObject.accumulate("companyId", activity.companyId);
                        jsonObject.accumulate("userId", activity.mobileUserId);
                        jsonObject.accumulate("SessionKey", activity.sessionKey);


                        JSONArray FlatArray = new JSONArray();

                        // Reads each amount again and pairs it with the item at the same index, so
                        // itemList must hold at least as many entries as the adapter reports, in
                        // row order.
                        for (int i = 0; i <activity.listView.getAdapter().getCount(); i++) {
                            JSONObject items = new JSONObject();

                            View Obj = activity.getListItemView(i, activity.listView);
                            EditText edittext_actualamt = (EditText) Obj.findViewById(R.id.actual_amount);
                            String actual_amount = edittext_actualamt.getText().toString().trim();

                            items.accumulate("N_CLAIM_ID", ((TravelApprovalItem) activity.itemList.get(i)).claimId);
                            items.accumulate("N_SECTOR_ID", ((TravelApprovalItem) activity.itemList.get(i)).sectorId);
                            items.accumulate("N_EMPLOYEE_ID", ((TravelApprovalItem) activity.itemList.get(i)).employeeId);
                            items.accumulate("N_TRF_AMOUNT", ((TravelApprovalItem) activity.itemList.get(i)).trfAmount);
                            // Sent as the trimmed text, not parsed as a number, so any non-blank
                            // input passes the check above.
                            items.accumulate("N_ACTUAL_AMOUNT", actual_amount);

                            FlatArray.put(items);
                        }

                        jsonObject.accumulate("TY_TRAVELDESK", FlatArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient apiClient = new ApiClient(activity);
                    // The reply goes to a PendingDetailsResponseHandler built with the activity
                    // and 0.
                    apiClient.postPinChange(URL, jsonObject, new PendingDetailsResponseHandler(activity,0));
                }
                else if(!flag_ok)
                {
                    Toast.makeText(activity,"Enter Actual Amount",Toast.LENGTH_LONG).show();
                }

				return;

			default:

                // Clearing the group and notifying the adapter redraws the list with no choice
                // checked.
                activity.radioGroup.clearCheck();
                activity.adapter.notifyDataSetChanged();

				return;
		}
	}
}
