/*
 * Handles the buttons of SurveySignatureActivity, with action choosing the effect: 0 saves the
 * drawn signature and rebuilds the screen, 1 clears the pad and disables firstButton, 2 closes the
 * screen, and 3 or any other value opens a sliding-drawer screen picked by the activity's
 * DesignVersion. Each click reads the activity's fields at that moment, so the listener holds no
 * state beyond the action.
 */
package app.survey;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveySignatureActivity;

import android.content.Intent;
import android.view.View;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class SignatureButtonClickListener implements View.OnClickListener {

    public final int action;
    public final SurveySignatureActivity activity;

    public SignatureButtonClickListener(SurveySignatureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SurveySignatureActivity surveySignatureActivity = this.activity;
        int switchId = action;
        switch (switchId) {
            case 0:
                // The drawing cache is switched on before saveSignature is called on the same
                // view, and recreate runs only after the save returns.
                surveySignatureActivity.signatureView.setDrawingCacheEnabled(true);
                surveySignatureActivity.signatureView.saveSignature(surveySignatureActivity.signatureContainer);
                surveySignatureActivity.recreate();

                return;
            case 1:
                surveySignatureActivity.signatureView.clearPath();
                // A cleared pad cannot be saved until firstButton is enabled again.
                surveySignatureActivity.firstButton.setEnabled(false);
                return;
            case 2:
                surveySignatureActivity.finish();
                return;
            case 3:
                // Exact matches only: "V1" opens SlidingDrawer_New_K, "V" opens SlidingDrawer, and
                // any other value, including "v1", leaves the screen as it is. A null
                // DesignVersion throws NullPointerException.
                if (surveySignatureActivity.DesignVersion.equals("V1")) {
                    Intent intent = new Intent(surveySignatureActivity.getApplicationContext(), SlidingDrawer_New_K.class);
                    surveySignatureActivity.startActivity(intent);
                    // Called right after startActivity so the new screen slides in from the right;
                    // the current activity is not finished and stays on the back stack.
                    surveySignatureActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (surveySignatureActivity.DesignVersion.equals("V")) {
                    Intent intent2 = new Intent(surveySignatureActivity.getApplicationContext(), SlidingDrawer.class);
                    surveySignatureActivity.startActivity(intent2);
                    surveySignatureActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }
            default:
                // Same as action 3, so any unlisted action value navigates too.
                if (surveySignatureActivity.DesignVersion.equals("V1")) {
                    Intent intent3 = new Intent(surveySignatureActivity.getApplicationContext(), SlidingDrawer_New_K.class);
                    surveySignatureActivity.startActivity(intent3);
                    surveySignatureActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (surveySignatureActivity.DesignVersion.equals("V")) {
                    Intent intent4 = new Intent(surveySignatureActivity.getApplicationContext(), SlidingDrawer.class);
                    surveySignatureActivity.startActivity(intent4);
                    surveySignatureActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }
        }
    }
}
