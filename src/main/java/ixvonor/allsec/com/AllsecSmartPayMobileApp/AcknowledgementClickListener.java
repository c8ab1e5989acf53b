/*
 * Dispatches clicks on the acknowledgement signature screen by the mode fixed at construction.
 * Mode 0 saves the drawn signature from its container, and mode 1 clears the drawing and disables
 * the submit button. The remaining modes open a sliding-drawer screen. Mode 3 and higher pick the
 * drawer class from the activity's designVersion: "V1" opens SlidingDrawer_New_K and "V" opens
 * SlidingDrawer, each with a slide-in transition, and any other value starts nothing. The listener
 * reads and changes fields of the activity it is given.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Intent;
import android.view.View;

import java.io.IOException;

public final class AcknowledgementClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 to 3 fall to the default branch, which
     * runs the same steps as mode 3.
     */
    public final int mode;
    public final AcknowledgementSignatureActivity activity;
    public AcknowledgementClickListener(AcknowledgementSignatureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent1;
        Intent intent2;
        switch (this.mode) {
            case 0:
                // The drawing cache is enabled before saving so the container can be captured. A
                // save error is only logged, and the screen stays to show the reply's dialog.
                activity.signatureContainer.setDrawingCacheEnabled(true);

                try {
                    activity.signatureCanvas.saveSignature(activity.signatureContainer);
                } catch (RuntimeException e1) {
                    e1.printStackTrace();
                }

                break;
            case 1:
                activity.signatureCanvas.clearPath();
                // Submit is turned off together with the clear, so the button cannot act on the
                // now-empty canvas.
                activity.submitButton.setEnabled(false);
                break;
            case 2:
                // Unlike modes 3 and up, this opens SlidingDrawer_New_K whatever designVersion
                // holds, and without a custom transition.
                intent1 = new Intent(activity, SlidingDrawer_New_K.class);
                activity.startActivity(intent1);
                break;
            case 3:
                // equals is called on designVersion, so it must be non-null here or the click
                // throws NullPointerException.
                if (activity.designVersion.equals("V1")) {
                    intent2 = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    activity.startActivity(intent2);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (activity.designVersion.equals("V")) {
                    intent1 = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            default:
                if (activity.designVersion.equals("V1")) {
                    intent2 = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    activity.startActivity(intent2);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (activity.designVersion.equals("V")) {
                    intent1 = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
        }
    }
}
