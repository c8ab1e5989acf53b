/*
 * Receives a permission request's boolean result for SurveyActivity: a grant continues with
 * launchImageSource using the activity's current photoSource, and a denial shows PermissionDialog.
 */
package app.survey;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import androidx.activity.result.ActivityResultCallback;

import pdf.PermissionDialog;

public final class SurveyPermissionCallback implements ActivityResultCallback, Response.ErrorListener {

    public final SurveyActivity activity;

    public SurveyPermissionCallback(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object resultObj) {
        // The result must be a Boolean; a null result fails unboxing with NullPointerException.
        boolean isGranted = (boolean) resultObj;
        SurveyActivity parent = activity;
        if (isGranted) {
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
