/*
 * On click, stores a file's name and path on the activity. It then downloads the file at once if
 * the "SaveFile" permission check passes, or requests that permission.
 */
package app.survey;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import android.view.View;

/**
 * This class is an implementation of the View.OnClickListener interface.
 */
public final class SaveFileClickListener implements View.OnClickListener {

    public final int variant;
    public final SurveyActivity activity;
    public final String fileName;
    public final String filePath;

    public SaveFileClickListener(SurveyActivity surveyActivity, String str, String str2, int i) {
        this.variant = i;
        this.activity = surveyActivity;
        this.fileName = str;
        this.filePath = str2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
            case 1:
            default:
                SurveyActivity surveyActivity = this.activity;
                // Both values are written before the check, so they sit on the activity on either
                // path, and the immediate download reads them back from there.
                surveyActivity.downloadFileName = this.fileName;
                surveyActivity.downloadFilePath = this.filePath;
                if (surveyActivity.checkPermission("SaveFile")) {
                    SurveyActivity surveyActivity2 = this.activity;
                    surveyActivity2.downloadAttachment(surveyActivity2.downloadFileName, surveyActivity2.downloadFilePath);
                    return;
                }
                this.activity.requestPermissionsFor("SaveFile");
                return;
        }
    }

}
