/*
 * Serves two hosts from one class. As an activity-result callback it casts the host to
 * ProfileKContactActivity and forwards the Boolean result: mode 0 to onStoragePermissionResult,
 * any other mode to onPermissionResult. As a success listener it casts the host to Splashscreen
 * and starts the update flow from the returned update info. The host given at construction must
 * match the callback in use, or the cast throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.IntentSender;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import common.BaseActivity;

public final class ResultCallbackHandler implements ActivityResultCallback, OnSuccessListener {
    public final int mode;
    public final BaseActivity host;
    public ResultCallbackHandler(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object data) {
        ProfileKContactActivity profileActivity = (ProfileKContactActivity) this.host;
        // Unboxing needs a non-null Boolean; a null result throws NullPointerException.
        boolean granted = (Boolean) data;
        switch (this.mode) {
            case 0:
                ProfileKContactActivity.onStoragePermissionResult(profileActivity, granted);
                return;
            default:
                ProfileKContactActivity.onPermissionResult(profileActivity, granted);
                return;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        Splashscreen splashscreen = (Splashscreen) this.host;
        r4.UpdateInfo updateInfo = (r4.UpdateInfo) data;
        // 2: update available, 3: update already in progress
        if (updateInfo.availability == 2 && updateInfo.intentFor(r4.UpdateOptions.newBuilder().build()) != null) {
            try {
                r4.UpdateOptions updateOptions = r4.UpdateOptions.newBuilder().build();
                r4.UpdateFlow.start(updateInfo, splashscreen, updateOptions);
            } catch (IntentSender.SendIntentException e1) {
                throw new RuntimeException(e1);
            }
        } else if (updateInfo.availability == 3) {
            try {
                r4.UpdateOptions updateOptions = r4.UpdateOptions.newBuilder().build();
                r4.UpdateFlow.start(updateInfo, splashscreen, updateOptions);
            } catch (IntentSender.SendIntentException e1) {
                throw new RuntimeException(e1);
            }
        }
    }
}
