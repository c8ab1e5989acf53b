/*
 * Handles a permission result. A grant starts the activity's downloadAttachment, and a denial
 * shows PermissionDialog. LeaveResponseCallback passes it to FormRequest as the error listener,
 * whose onPermissionFailure does nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import androidx.activity.result.ActivityResultCallback;

import java.text.SimpleDateFormat;

import api.ErrorListener;
import app.transport.PermissionError;
import pdf.PermissionDialog;

public final class PermissionResultCallback implements ErrorListener, ActivityResultCallback {
    public final Leave_V1RequestActivity activity;

    public PermissionResultCallback(Leave_V1RequestActivity leave_v1RequestActivity) {
        this.activity = leave_v1RequestActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result must be a non-null Boolean; unboxing null throws NullPointerException.
        boolean isGranted = (Boolean) result;

        if (isGranted) {
            SimpleDateFormat dateFormat = Leave_V1RequestActivity.dateFormat;
            this.activity.downloadAttachment();
        } else {
            PermissionDialog pd = new PermissionDialog(this.activity);
            pd.show();
        }
    }

    @Override
    public void onPermissionFailure(PermissionError error) {}
}
