/*
 * Receives the Boolean result of a permission request made by ERSDynamicFormActivity and continues
 * the action that needed it. Modes 0 and 1 open the camera preview for the activity's
 * attachmentAction, and any other mode saves the file held in pendingFileName and pendingFileData.
 * A refusal in any mode shows PermissionDialog instead. The activity must set those fields before
 * launching the request, since they are read only when the result arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import androidx.activity.result.ActivityResultCallback;
import pdf.PermissionDialog;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final ERSDynamicFormActivity activity;
    public final int mode;

    public PermissionResultCallback(ERSDynamicFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onPermissionResult(Boolean bool) {
        switch (this.mode) {
            case 0: {
                ERSDynamicFormActivity formActivity = this.activity;
                if (bool.booleanValue()) {
                    formActivity.showCameraPreview(formActivity.attachmentAction);
                    return;
                } else {
                    new PermissionDialog(formActivity).show();
                    return;
                }
            }
            case 1: {
                ERSDynamicFormActivity formActivity = this.activity;
                if (bool.booleanValue()) {
                    formActivity.showCameraPreview(formActivity.attachmentAction);
                    return;
                } else {
                    new PermissionDialog(formActivity).show();
                    return;
                }
            }
            default: {
                ERSDynamicFormActivity formActivity = this.activity;
                if (bool.booleanValue()) {
                    formActivity.save_Pdf_files(formActivity.pendingFileName, formActivity.pendingFileData);
                    return;
                } else {
                    new PermissionDialog(formActivity).show();
                    return;
                }
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.mode) {
            case 0:
                onPermissionResult((Boolean) result);
                return;
            case 1:
                onPermissionResult((Boolean) result);
                return;
            default:
                onPermissionResult((Boolean) result);
                return;
        }
    }
}
