/*
 * Handles the two buttons of the submit confirmation dialog built by TravelDetailsClickListener,
 * telling them apart by the action code set at construction. Action 0 dismisses the dialog and
 * posts the activity's claim and session values with moduleId "8". TravelDetailsResponseListener
 * with action 0 then receives the reply and shows the server's messages. Any other action only
 * dismisses.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;

import common.AppConstants;
import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class TravelSubmitDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final TravelDetailsClickListener clickListener;

    public TravelSubmitDialogListener(TravelDetailsClickListener clickListener, int action) { this.clickListener = clickListener; this.action = action; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
        // Unlike a details load, no spinner is turned on here, although the response listener
        // still turns it off. The claimId sent is the activity's current one, the same value the
        // form gets as n_CLAIM_ID.
        case 0: {
            dialog.dismiss();
            Travel_Employee_Pending_Details_Activity a = clickListener.activity;

            String strURL = AppConstants.baseUrl+AppConstants.endpoint;
            JSONObject dataToSend = new JSONObject();
            a.getResources().getString(R.string.txt_leave_request);
            try {
                dataToSend.accumulate("moduleId", "8");
                dataToSend.accumulate("empId", a.employeeId);
                dataToSend.accumulate("companyId",a.companyId);
                dataToSend.accumulate("claimId", a.claimId);
                dataToSend.accumulate("userCode", a.userCode);
                dataToSend.accumulate("SessionKey", a.sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient apiClient = new ApiClient(a);
            apiClient.postPinChange(strURL, dataToSend, new TravelDetailsResponseListener(a, 0));

            break;
        }
        default: dialog.dismiss();
            break;
        }
    }
}
