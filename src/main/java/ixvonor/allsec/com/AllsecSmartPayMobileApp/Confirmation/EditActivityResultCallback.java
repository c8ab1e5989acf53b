/*
 * Sends permission or camera results back to Confirmation_Edit_Activity, choosing the handler by
 * an index fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import androidx.activity.result.ActivityResultCallback;

public final class EditActivityResultCallback implements ActivityResultCallback {

    public final int index;
    public final Confirmation_Edit_Activity activity;

    public EditActivityResultCallback(Confirmation_Edit_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (index) {
            case 0:
                // The result is cast to Boolean, so a launcher returning any other type throws
                // ClassCastException. Index 0 goes to storageCameraResult, 1 to
                // saveStorageCameraResult and any other index to onCameraResult.
                Confirmation_Edit_Activity.storageCameraResult(activity, (Boolean) result);
                break;
            case 1:
                Confirmation_Edit_Activity.saveStorageCameraResult(activity, (Boolean) result);
                break;
            default:
                Confirmation_Edit_Activity.onCameraResult(activity, (Boolean) result);
                break;
        }
    }
}
