/*
 * Answers the two buttons of the leave-cancel confirmation dialog. In mode 0 it dismisses the
 * dialog, builds a JSON body from fields of the approved-details activity and posts it to the
 * leave-cancel endpoint. Any other mode only dismisses. The activity is reached through the parent
 * ApprovedDetailsClickListener. The server's reply goes to LeaveDetailsResponseHandler in mode 0,
 * which toasts the result and may open the leave request tabs.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_DetailsActivity;

import android.content.DialogInterface;

import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class CancelLeaveDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    /**
     * The click listener that built the dialog, kept only so the activity and its form fields can
     * be reached.
     */
    public final ApprovedDetailsClickListener parent;

    public CancelLeaveDialogListener(ApprovedDetailsClickListener parent, int i) {
        this.which = i;
        this.parent = parent;
    }



    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                // The dialog is closed before the request starts, so a second tap on Yes cannot
                // reach this code through the same dialog.
                dialogInterface.dismiss();
                EmployeeApproved_DetailsActivity employeeApproved_DetailsActivity = this.parent.activity;

                // The endpoint is the shared base URL with the leave-cancel path appended
                // directly, so the base must end where the path expects to begin.
                String stringBuilder = AppConstants.baseUrl +
                        AppConstants.leaveCancelUrl;

                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.accumulate("moduleId", "3");
                    jSONObject.accumulate("empId", employeeApproved_DetailsActivity.employeeId);
                    jSONObject.accumulate("companyId", employeeApproved_DetailsActivity.companyId);
                    // approverId is filled with the employee's own id, the same value sent as
                    // empId.
                    jSONObject.accumulate("approverId", employeeApproved_DetailsActivity.employeeId);
                    jSONObject.accumulate("status", "A");
                    // The remark is read from the reason field at the moment Yes is tapped and
                    // trimmed. An empty field sends an empty string.
                    jSONObject.accumulate("appRemark", employeeApproved_DetailsActivity.reasonInput.getText().toString().trim());
                    jSONObject.accumulate("role", "EMPLOYEE");
                    jSONObject.accumulate("userCode", employeeApproved_DetailsActivity.mobileUserId);
                    jSONObject.accumulate("leaveReqId", employeeApproved_DetailsActivity.requestId);
                    jSONObject.accumulate("SessionKey", employeeApproved_DetailsActivity.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The reply handler is built with the same activity and mode 0, which selects its
                // cancel-reply branch.
                new ApiClient(employeeApproved_DetailsActivity).postPinChange(stringBuilder, jSONObject, new LeaveDetailsResponseHandler(employeeApproved_DetailsActivity,0));
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
