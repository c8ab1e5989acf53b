/*
 * Receives a yes-or-no permission result and forwards it, unboxed, to a static ProfileKPhoto
 * handler. Variant 0 goes to the storage-permission handler and any other value to the camera one.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import androidx.activity.result.ActivityResultCallback;

public final class ProfileKPhotoResultListener implements ActivityResultCallback<Boolean> {
    public final int variant;
    public final ProfileKPhoto profilePhoto;

    public ProfileKPhotoResultListener(ProfileKPhoto profilePhoto, int i) {
        this.variant = i;
        this.profilePhoto = profilePhoto;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean obj) {
        switch (this.variant) {
            case 0:
                // Unboxing with booleanValue throws NullPointerException if the result is null.
                ProfileKPhoto.onStoragePermissionResult(this.profilePhoto, ((Boolean) obj).booleanValue());
                return;
            default:
                ProfileKPhoto.onCameraPermissionResult(this.profilePhoto, ((Boolean) obj).booleanValue());
                return;
        }
    }
}
