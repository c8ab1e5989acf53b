/*
 * Handles a permission result. A grant re-runs handleAttachmentSource with the activity's
 * pendingPermissionAction, and a denial shows PermissionDialog. LeaveResponseCallback passes it to
 * AttachmentRequest as the error listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import androidx.activity.result.ActivityResultCallback;

import api.ErrorListener;
import app.transport.PermissionError;
import pdf.PermissionDialog;

public final class RetryPermissionResultCallback implements ErrorListener, ActivityResultCallback {
    public final Leave_V1RequestActivity activity;

    public RetryPermissionResultCallback(Leave_V1RequestActivity leave_v1RequestActivity) {
        this.activity = leave_v1RequestActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        boolean isGranted = (Boolean) result;
        if (isGranted) {
            // pendingPermissionAction is read when the result arrives, so it must still hold the
            // action that needed the permission.
            this.activity.handleAttachmentSource(this.activity.pendingPermissionAction);
        } else {
            PermissionDialog pd = new PermissionDialog(this.activity);
            pd.show();
        }
    }

    @Override
    public void onPermissionFailure(PermissionError error) {}
}
