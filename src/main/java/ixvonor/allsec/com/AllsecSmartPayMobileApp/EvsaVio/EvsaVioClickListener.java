/*
 * Builds a click listener for an uploaded-file entry. Index 0 calls the activity's static
 * downloadUploadedFile, and any other index calls deleteUploadedFile. Each call gets this
 * listener's ObjectBox, the activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

import app.boxes.ObjectBox;

public final class EvsaVioClickListener
implements View.OnClickListener {
    public final int index;
    /**
     * The same ObjectBox goes to whichever action is chosen. The activity methods, not this class,
     * decide what is read from it.
     */
    public final ObjectBox presenter;
    public final EvsaVioSubmissionActivity activity;

    public EvsaVioClickListener(ObjectBox objectBox, EvsaVioSubmissionActivity evsaVioSubmissionActivity, int n) {
        this.index = n;
        this.presenter = objectBox;
        this.activity = evsaVioSubmissionActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        EvsaVioSubmissionActivity evsaVioSubmissionActivity = this.activity;
        ObjectBox objectBox = this.presenter;
        switch (n) {
            default: {
                EvsaVioSubmissionActivity.deleteUploadedFile(objectBox, evsaVioSubmissionActivity, view);
                return;
            }
            // Case 0 leaves the switch and reaches the download call below. Every other index
            // returns through the delete call above.
            case 0: 
        }
        EvsaVioSubmissionActivity.downloadUploadedFile(objectBox, evsaVioSubmissionActivity, view);
    }
}
