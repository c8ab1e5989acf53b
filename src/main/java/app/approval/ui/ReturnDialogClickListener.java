/*
 * Handles the buttons of the return confirmation dialog for a PendingListFragment. Mode 0
 * dismisses the dialog and posts a request with moduleId "11" that carries the fragment's session
 * values and statusFilter. Its reply goes to LeaveResponseHandler mode 0. Any other mode only
 * dismisses.
 */
package app.approval.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import common.AppConstants;
import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ReturnDialogClickListener implements DialogInterface.OnClickListener {
    public final int position;

    public ReturnDialogClickListener(PendingListFragment pendingListFragment, int i) {
        this.position = i;
        this.fragment = pendingListFragment;
    }

    public final PendingListFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int position = this.position;
        PendingListFragment fragment = this.fragment;
        switch (position) {
            case 0:
                // The dialog closes before the request is sent, so it is gone whether or not the
                // request succeeds.
                dialogInterface.dismiss();
                SharedPreferences sharedPreferences2 = PendingListFragment.prefs;
                fragment.getClass();
                String store_data_url = AppConstants.baseUrl + AppConstants.dashboardPath;
                String string = fragment.getResources().getString(R.string.return_request);
                JSONObject store_input_params = new JSONObject();
                try {
                    store_input_params.accumulate("moduleId", "11");
                    store_input_params.accumulate("empId", fragment.employeeId);
                    store_input_params.accumulate("companyId", fragment.companyId);
                    store_input_params.accumulate("userCode", fragment.userCode);
                    // Whatever statusFilter holds at the moment of the tap is sent as trfId.
                    store_input_params.accumulate("trfId", fragment.statusFilter);
                    store_input_params.accumulate("SessionKey", fragment.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ApiClient(fragment.getActivity()).postPinChange(store_data_url, store_input_params, new LeaveResponseHandler(fragment, 0));
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
