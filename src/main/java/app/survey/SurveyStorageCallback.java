/*
 * Passes a permission result to SurveyActivity and receives Volley errors without acting on them.
 */
package app.survey;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import androidx.activity.result.ActivityResultCallback;

import pdf.PermissionDialog;

/**
 * Same handling as SurveyPermissionCallback: a grant resumes launchImageSource with photoSource,
 * and a denial shows PermissionDialog.
 */
public final class SurveyStorageCallback implements ActivityResultCallback, Response.ErrorListener {

    public final SurveyActivity activity;

    public SurveyStorageCallback(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object resultObj) {
        // A non-Boolean result throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        boolean isGranted = (boolean) resultObj;
        SurveyActivity parent = activity;
        if (isGranted) {
            // photoSource is read when the result arrives, not when the request was made.
            parent.launchImageSource(parent.photoSource);
        } else {
            PermissionDialog dialog = new PermissionDialog(parent);
            dialog.show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
