/*
 * Routes a Boolean activity result to one of two static handlers on OverTimeRequest_NewRequest:
 * kind 0 goes to onNewRequestLauncherResult and any other kind to onCameraPermissionResult.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import androidx.activity.result.ActivityResultCallback;

public final class NewRequestBooleanCallback implements ActivityResultCallback {
    public final OverTimeRequest_NewRequest newRequest;
    public final int getKind;

    public NewRequestBooleanCallback(OverTimeRequest_NewRequest newRequest, int kind) {
        this.getKind = kind;
        this.newRequest = newRequest;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.getKind;
        OverTimeRequest_NewRequest newRequest = this.newRequest;
        // The result is unboxed without a null check, so the launcher must deliver a non-null
        // Boolean or a NullPointerException is thrown.
        boolean booleanValue = ((Boolean) result).booleanValue();
        switch (kind) {
            case 0:
                OverTimeRequest_NewRequest.onNewRequestLauncherResult(newRequest, booleanValue);
                return;
            default:
                OverTimeRequest_NewRequest.onCameraPermissionResult(newRequest, booleanValue);
                return;
        }
    }
}
