/*
 * Answers the return confirmation dialog. Yes (action 0) dismisses it and posts a JSON body with
 * module id "6", the fragment's employee, company, user and session values, its blockId, and its
 * tripId sent as trfId. The reply goes to TravelResponseCallback2 with code 0, which shows each
 * per-request result in its own dialog. Any other action only dismisses.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ReturnDialogListener implements DialogInterface.OnClickListener {
    public final TravelListFragment fragment;
    public final int action;

    public ReturnDialogListener(TravelListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();

                SharedPreferences preferences = TravelListFragment.preferences;
                TravelListFragment fragment = this.fragment;
                String url = AppConstants.baseUrl + AppConstants.apiPath;
                fragment.getResources().getString(R.string.return_request);
                JSONObject postParam = new JSONObject();
                try {
                    postParam.accumulate("moduleId", "6");
                    postParam.accumulate("empId", fragment.employeeId);
                    postParam.accumulate("companyId", fragment.companyId);
                    postParam.accumulate("userCode", fragment.userCode);
                    // blockId and tripId start as empty strings in TravelListFragment. They are
                    // sent as empty strings unless something has assigned them before Yes is
                    // pressed.
                    postParam.accumulate("blockId", fragment.blockId);
                    postParam.accumulate("trfId", fragment.tripId);
                    postParam.accumulate("SessionKey", fragment.sessionKey);
                } catch (JSONException e) {
                    // A JSON failure is only printed, and the partial body is still posted.
                    e.printStackTrace();
                }
                ApiClient pinChange = new ApiClient(fragment.getActivity());
                pinChange.postPinChange(url, postParam, new TravelResponseCallback2(fragment, 0));
                return;
            default:
                dialog.dismiss();
        }
    }
}
