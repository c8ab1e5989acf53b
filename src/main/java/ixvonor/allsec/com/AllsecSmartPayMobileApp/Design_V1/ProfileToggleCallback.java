/*
 * Receives a boolean permission result and forwards it to ProfileK. Mode 0 reports it as a storage
 * permission result and any other mode as a camera permission result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import androidx.activity.result.ActivityResultCallback;

public final class ProfileToggleCallback implements ActivityResultCallback<Boolean> {
    public final int mode;
    public final ProfileK profileKSecondNew;
    public ProfileToggleCallback(ProfileK profile, int mode) {
        profileKSecondNew = profile;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Boolean result) {
        // Unboxing throws NullPointerException when the result is null.
        boolean granted = (Boolean) result;
        switch(mode) {
            case 0: {
                ProfileK.onStoragePermissionResult(profileKSecondNew, granted);
                break;
            }
            default: {
                ProfileK.onCameraPermissionResult(profileKSecondNew, granted);
                break;
            }
        }
    }
}
