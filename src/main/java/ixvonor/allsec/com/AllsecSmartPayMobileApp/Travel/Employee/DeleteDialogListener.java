/*
 * Answers the delete confirmation dialog. Action 0 (Yes) dismisses the dialog and builds a JSON
 * body. The body holds module id "4", the fragment's employee, company, user and session values,
 * and its filterText sent as trfId. It is posted through ApiClient, and the reply goes to a
 * TravelDashboardResponseHandler with code 0. Any other action only dismisses.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final TravelEmployeeDashboardFragment fragment;
    public final int action;

    public DeleteDialogListener(TravelEmployeeDashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // DeleteClickListener builds the Yes button with 0 and the No button with 1. The button
        // index passed in as which is not read.
        switch (action) {
            case 0:
                dialog.dismiss();

                SharedPreferences preferences = TravelEmployeeDashboardFragment.preferences;
                TravelEmployeeDashboardFragment fragment = this.fragment;
                String url = AppConstants.baseUrl + AppConstants.apiPath;
                fragment.getResources().getString(R.string.delete_request);
                JSONObject postParam = new JSONObject();
                // If accumulate throws, the trace is printed and the request is still posted with
                // whatever keys were added before the failure.
                try {
                    postParam.accumulate("moduleId", "4");
                    postParam.accumulate("empId", fragment.employeeId);
                    postParam.accumulate("companyId", fragment.companyId);
                    postParam.accumulate("userCode", fragment.mobileUserId);
                    postParam.accumulate("trfId", fragment.filterText);
                    postParam.accumulate("SessionKey", fragment.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient pinChange = new ApiClient(fragment.getActivity());
                pinChange.postPinChange(url, postParam, new TravelDashboardResponseHandler(fragment, 0));
                return;
            default:
                dialog.dismiss();
        }
    }
}
