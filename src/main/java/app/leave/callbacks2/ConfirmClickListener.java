/*
 * Handles a confirmation dialog's buttons. Mode 0 posts a delete request for the owning
 * LeaveActionClickListener's request id and then dismisses the dialog; any other mode only
 * dismisses it.
 */
package app.leave.callbacks2;

import android.content.Context;
import android.content.DialogInterface;

import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LeaveActionClickListener owner;

    public ConfirmClickListener(LeaveActionClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(mode) {
            case 0:
                {
                    LeaveActionClickListener owner = this.owner;
                    // The adapter and request id both come from the LeaveActionClickListener that
                    // opened this dialog.
                    LeaveAdapter adapter = owner.host;
                    String requestId = owner.requestId;
                    String url = AppConstants.baseUrl + AppConstants.apiPath;
                    JSONObject json = new JSONObject();
                    Context context = adapter.context;
                    context.getResources().getString(R.string.delete_request);

                    try {
                        json.accumulate("employeeId", adapter.toDate);
                        json.accumulate("companyId", adapter.fromDate);
                        json.accumulate("moduleId", "8");
                        json.accumulate("requestId", requestId);
                        json.accumulate("role", adapter.reason);
                        json.accumulate("SessionKey", adapter.leaveType);
                        // The post is inside the try, so a JSONException skips the request
                        // entirely and only the dismiss runs. The reply goes to
                        // LeaveResponseCallback with code 2.
                        new ApiClient(context).postPinChange(url, json, new LeaveResponseCallback(adapter, 2));
                    }

                    catch(JSONException ex) {
                        ex.printStackTrace();
                    }
                    dialog.dismiss();
                }
                return;
            default:
                // Any exception from dismissing is printed and swallowed, so the click handler
                // itself never throws.
                try {
                    dialog.dismiss();
                }

                catch(Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
