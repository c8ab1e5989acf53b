package app.survey;

import C2.n_2;
import C2.t_2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import androidx.activity.result.ActivityResultCallback;

import pdf.PermissionDialog;

/**
 * Same handling as SurveyPermissionCallback: a grant resumes launchImageSource with pendingSource,
 * and a denial shows PermissionDialog.
 */
public final class SurveyStorageCallback implements ActivityResultCallback, n_2 {

    public final SurveyActivity activity;

    public SurveyStorageCallback(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object resultObj) {
        boolean isGranted = (boolean) resultObj;
        SurveyActivity parent = activity;
        if (isGranted) {
            parent.launchImageSource(parent.pendingSource);
        } else {
            PermissionDialog dialog = new PermissionDialog(parent);
            dialog.show();
        }
    }

    /**
     * Errors are ignored.
     */
    @Override
    public final void e(t_2 error) {
    }
}
