/*
 * Handles the buttons of the submit dialog opened by LeaveActionClickListener kind 2, reaching the
 * host adapter and requestId through the owning listener. Kind 0, the Ok button, posts a payload
 * with moduleId 21 to baseUrl plus apiPath, leaves the reply to LeaveResponseCallback kind 1 and
 * then dismisses the dialog. Any other kind only dismisses it.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.content.DialogInterface;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveConfirmClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final LeaveActionClickListener owner;

    public LeaveConfirmClickListener(LeaveActionClickListener owner, int kind) {
      this.kind = kind;
      this.owner = owner;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int d) {
      final LeaveAdapter __host;
      switch(kind) {
          case 0: 
              {
                  // Host and requestId are read from the owner at click time, not captured when
                  // the dialog was built.
                  __host = owner.host;
                  String requestId = owner.requestId;
                  String url = (AppConstants.baseUrl + AppConstants.apiPath);
                  JSONObject postData = new JSONObject();
                  Context context = __host.context;
                  context.getResources().getString(R.string.action_cancel_leave);
                    
                  try {
                      // A fresh object, so each accumulate inserts one mapping. employeeCode is
                      // filled from host.employeeName, and the other keys use the same host fields
                      // as the action listener's payload.
                      postData.accumulate("moduleId", "21");
                      postData.accumulate("employeeId", __host.toDate);
                      postData.accumulate("companyId", __host.fromDate);
                      postData.accumulate("sessionKey", __host.leaveType);
                      postData.accumulate("requestId", requestId);
                      postData.accumulate("employeeCode", __host.employeeName);
                      postData.accumulate("role", __host.reason);
                  }
                  catch (JSONException e) {
                          e.printStackTrace();
                  }
                    
                  ApiClient build = new ApiClient(context);
                  build.postPinChange(url, postData, new LeaveResponseCallback(__host, 1));
                  // Dismissal comes after the post call. If a JSONException was caught above, the
                  // partial payload has still been sent before the dialog closes.
                  dialogInterface.dismiss();
                  break;
              }
          default: 
              {
                  // Wrapped so that an exception from dismiss is printed rather than escaping the
                  // click handler.
                  try {
                      dialogInterface.dismiss();
                  }
                  catch (Exception e) {
                          e.printStackTrace();
                  }
                  break;
              }
      }
   }

    
}
