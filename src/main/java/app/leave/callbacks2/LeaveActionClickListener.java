/*
 * Handles taps on a leave row's action controls, picking one of six behaviours from kind, which is
 * fixed at construction together with the adapter host and the row's requestId. Kinds 0, 1 and 2
 * only open a confirmation dialog. Its buttons pass this listener, or the host and requestId, on
 * to further listeners. Kind 2's Ok button reaches LeaveConfirmClickListener, which posts the
 * submission. Kind 3, kind 4 and every other kind post the same JSON payload, built from host
 * fields, to baseUrl plus apiPath at once and differ only in the callback that receives the reply.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.actions.ResponseListener;
import app.attachment.DialogActionListener;
import app.attachment.DialogClickListener;
import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Any value outside 0 to 4, negative ones included, falls to
     * the default branch, which posts with LeaveResponseCallback kind 4.
     */
    public final int kind;
    /**
     * Supplies the Context for dialogs and ApiClient and the fields copied into payloads. These
     * are read at click time, so changes to the host after construction show up in later requests.
     */
    public final LeaveAdapter host;
    /**
     * Row identifier placed under the requestId key of each payload posted here and handed to the
     * delete and response listeners. LeaveConfirmClickListener reads it through this field.
     */
    public final String requestId;

    public LeaveActionClickListener(LeaveAdapter host, String requestId, int kind) {
        this.kind = kind;
        this.host = host;
        this.requestId = requestId;
    }
    
    @Override 
    public final void onClick(View view) {
      final LeaveAdapter __host;
      final String requestId = this.requestId;
      switch(kind) {
        case 0: 
            {
                __host = host;
                AlertDialog.Builder builder = new AlertDialog.Builder((__host.context));
                // The edit dialog cannot be dismissed by back or an outside touch, so one of its
                // two buttons must be pressed. The submit dialog at kind 2 is cancelable instead.
                builder.setCancelable(false);
                builder.setMessage("Do you want to edit ");
                builder.setInverseBackgroundForced(true);
                // Both buttons hand this listener to ConfirmClickListener, told apart by 0 for Ok
                // and 1 for cancel.
                builder.setPositiveButton("Ok", new ConfirmClickListener(this, 0));
                builder.setNegativeButton("cancel", new ConfirmClickListener(this, 1));
                builder.create().show();
                break;
            }
        case 1: 
            {
                __host = host;
                AlertDialog.Builder builder = new AlertDialog.Builder((__host.context));
                builder.setCancelable(false);
                builder.setMessage("Do you want to Delete");
                builder.setInverseBackgroundForced(true);
                // The delete confirmation passes only the host and requestId onward, with 6 as the
                // listener kind for both buttons.
                builder.setPositiveButton("Ok", new DialogActionListener(6, __host, requestId));
                builder.setNegativeButton("cancel", new DialogClickListener(6, __host));
                builder.create().show();
                break;
            }
        case 2: 
            {
                __host = host;
                AlertDialog.Builder builder = new AlertDialog.Builder((__host.context));
                builder.setCancelable(true);
                builder.setMessage("Do you want to submit ?");
                builder.setInverseBackgroundForced(true);
                // Ok goes to LeaveConfirmClickListener kind 0, which posts the submission. Cancel
                // is kind 1, which only dismisses the dialog.
                builder.setPositiveButton("Ok", new LeaveConfirmClickListener(this, 0));
                builder.setNegativeButton("cancel", new LeaveConfirmClickListener(this, 1));
                builder.create().show();
                    
                break;
            }
        case 3: 
            {
                __host = host;
                String url = (AppConstants.baseUrl + AppConstants.apiPath);
                JSONObject postData1 = new JSONObject();
                Context context = __host.context;
                context.getResources().getString(R.string.action_leave_Details);
                    
                try {
                    // Each key is inserted once into a fresh object, so accumulate acts as a plain
                    // put here. The mapping is exactly as written: for example, companyId is
                    // filled from host.fromDate and sessionKey from host.leaveType.
                    postData1.accumulate("companyId", __host.fromDate);
                    postData1.accumulate("moduleId", "2");
                    postData1.accumulate("mobileUserId", __host.status);
                    postData1.accumulate("employeeId", __host.toDate);
                    postData1.accumulate("role", __host.reason);
                    postData1.accumulate("requestType", __host.userRole);
                    postData1.accumulate("requestId", requestId);
                    postData1.accumulate("sessionKey", __host.leaveType);
                }
                catch (JSONException e) {
                        e.printStackTrace();
                }
                    
                ApiClient build1 = new ApiClient(context);
                // The reply goes to ResponseListener kind 3 along with the requestId. Kind 4 and
                // the default branch use LeaveResponseCallback instead.
                build1.postPinChange(url, postData1, new ResponseListener(3, __host, requestId));
                break;
            }
        case 4: 
            {
                __host = host;
                String url = (AppConstants.baseUrl + AppConstants.apiPath);
                JSONObject postData = new JSONObject();
                Context context = __host.context;
                context.getResources().getString(R.string.action_leave_Details);
                
                try {
                    postData.accumulate("companyId", __host.fromDate);
                    postData.accumulate("moduleId", "2");
                    postData.accumulate("mobileUserId", __host.status);
                    postData.accumulate("employeeId", __host.toDate);
                    postData.accumulate("role", __host.reason);
                    postData.accumulate("requestType", __host.userRole);
                    postData.accumulate("requestId", requestId);
                    postData.accumulate("sessionKey", __host.leaveType);
                }
                catch (JSONException e) {
                        e.printStackTrace();
                }
                
                ApiClient build = new ApiClient(context);
                // Callback kind 5 is outside 0 to 4, so it lands in LeaveResponseCallback's
                // default branch, which shows the Leave Days Splitup dialog.
                build.postPinChange(url, postData, new LeaveResponseCallback(__host, 5));
                break;
            }
        default: 
            {
                __host = host;
                String url = (AppConstants.baseUrl + AppConstants.apiPath);
                JSONObject postData2 = new JSONObject();
                Context context = __host.context;
                context.getResources().getString(R.string.action_leave_Details);
                
                try {
                    postData2.accumulate("companyId", __host.fromDate);
                    postData2.accumulate("moduleId", "2");
                    postData2.accumulate("mobileUserId", __host.status);
                    postData2.accumulate("employeeId", __host.toDate);
                    postData2.accumulate("role", __host.reason);
                    postData2.accumulate("requestType", __host.userRole);
                    postData2.accumulate("requestId", requestId);
                    postData2.accumulate("sessionKey", __host.leaveType);
                }
                catch (JSONException e) {
                        e.printStackTrace();
                }
                
                ApiClient build2 = new ApiClient(context);
                // Callback kind 4 builds the approver Status dialog from LeaveApproverList.
                build2.postPinChange(url, postData2, new LeaveResponseCallback(__host, 4));
                break;
            }
      }
   }

    
}
