/*
 * Routes an activity result to one of three static handlers on ERS_ML_FormActivity, chosen by a
 * mode fixed at construction, passing the bound activity and the result as a boolean.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int mode;
    public final ERS_ML_FormActivity activity;

    public ActivityResultDispatcher(ERS_ML_FormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast unboxes a Boolean, so a null or non-Boolean result throws here before any
        // handler runs.
        boolean success = (boolean) obj;
        switch (mode) {
            // Any mode other than 0 or 1, such as 2, lands here.
            default:
                ERS_ML_FormActivity.onCameraActivityResult(activity, success);
                break;
            case 1:
                ERS_ML_FormActivity.onFilePickerResult(activity, success);
                break;
            case 0:
                ERS_ML_FormActivity.onGalleryResult(activity, success);
                break;
        }
    }

}
