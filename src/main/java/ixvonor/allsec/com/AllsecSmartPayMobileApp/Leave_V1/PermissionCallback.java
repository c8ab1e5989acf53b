package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import androidx.activity.result.ActivityResultCallback;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfilePhoto;

import pdf.PermissionDialog;

/**
 * The result of the camera permission request. Kind 5 is the profile photo screen: a grant goes on
 * with the photo action it was asked for, a refusal shows PermissionDialog.
 */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object target;

    public PermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        ProfilePhoto activity = (ProfilePhoto) target;
        if (granted) {
            activity.handlePhotoAction(activity.pendingAction);
        } else {
            new PermissionDialog(activity).show();
        }
    }
}
