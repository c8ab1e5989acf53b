/*
 * Click handler for a claim row's icons. It posts a moduleId "15" request carrying only employee,
 * company and session, and hands the reply, with the row's expenseId, to a ClaimListCallback. The
 * expenseId is not part of this request; ClaimListCallback sends it as nId in its follow-up
 * request once this reply succeeds.
 */
package reimbursement;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ClaimDetailClickListener implements View.OnClickListener {

    public final String expenseId;
    public final ClaimArrayAdapter adapter;
    public final int type;

    public ClaimDetailClickListener(ClaimArrayAdapter adapter, String expenseId, int type) {
        this.type = type;
        this.adapter = adapter;
        this.expenseId = expenseId;
    }

    @Override
    public final void onClick(View v) {
        String expenseId = this.expenseId;
        ClaimArrayAdapter claimAdapter = this.adapter;
        // Both branches send the same payload and differ only in the callback type: type 0 makes
        // ClaimListCallback type 0, and every other type makes type 1. ClaimArrayAdapter builds
        // type 0 for the check icon and type 1 for the delete icon. So a check click ends in
        // ResponseDispatcher code 8 and a delete click in code 9.
        switch (this.type) {
            default:
                claimAdapter.getClass();
                String url2 = AppConstants.baseUrl + AppConstants.endpointPath;
                JSONObject payload2 = new JSONObject();
                Context context3 = claimAdapter.context;
                context3.getResources().getString(R.string.empty_json);

                try {
                    payload2.accumulate("moduleId", "15");
                    payload2.accumulate("empId", claimAdapter.employeeId);
                    payload2.accumulate("companyId", claimAdapter.companyId);
                    payload2.accumulate("SessionKey", claimAdapter.sessionKey);
                }
                catch (JSONException e2) {
                    // Printed only; the request below is still posted.
                    e2.printStackTrace();
                }

                new ApiClient(context3).postPinChange(url2, payload2, new ClaimListCallback(claimAdapter, expenseId, 1));
                break;
            case 0:
                claimAdapter.getClass();
                String url = AppConstants.baseUrl + AppConstants.endpointPath;
                JSONObject payload = new JSONObject();
                Context context2 = claimAdapter.context;
                context2.getResources().getString(R.string.empty_json);

                try {
                    payload.accumulate("moduleId", "15");
                    payload.accumulate("empId", claimAdapter.employeeId);
                    payload.accumulate("companyId", claimAdapter.companyId);
                    payload.accumulate("SessionKey", claimAdapter.sessionKey);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

                new ApiClient(context2).postPinChange(url, payload, new ClaimListCallback(claimAdapter, expenseId, 0));
                break;
        }
    }
}
