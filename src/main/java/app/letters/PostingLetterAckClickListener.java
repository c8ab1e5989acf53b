/*
 * Handles the taps on the letter acknowledgement signature screen, with one listener per control,
 * told apart by the index given at construction. Index 0 saves the drawn signature and reloads the
 * screen, 1 clears the drawing and disables the save button, and 2 closes the screen. Any other
 * index opens the sliding-drawer menu screen chosen by the activity's designVersion. The listener
 * reads and changes the activity's public fields directly, so those fields must be set before a
 * tap can arrive.
 */
package app.letters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadAcknowledgementSignatureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

public final class PostingLetterAckClickListener implements View.OnClickListener
{
    public final PostingLetterDownloadAcknowledgementSignatureActivity activity;
    public final int index;

    public PostingLetterAckClickListener(PostingLetterDownloadAcknowledgementSignatureActivity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch (index)
        {
            case 0:
                // The drawing cache is enabled on the layout before the layout is handed to
                // saveSignature, and it stays enabled afterwards.
                activity.signatureLayout.setDrawingCacheEnabled(true);
                try {
                    activity.signatureView.saveSignature(activity.signatureLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed save shows a short toast and breaks out here, so the screen is not
                    // recreated and the drawing stays on screen.
                    Toast.makeText(activity, "Unable to save the signature", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Runs only after a successful save. The screen then reloads.
                activity.recreate();
                break;

            case 1:
                activity.signatureView.clearPath();
                activity.saveBtn.setEnabled(false);
                break;

            case 2:
                activity.finish();
                break;

            case 3:
                Intent intent = null;
                // Only "V1" and "V" map to a menu screen; any other designVersion leaves intent
                // null and the tap does nothing.
                if (activity.designVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (activity.designVersion.equals("V")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                }

                if (intent != null) {
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }

                break;

            default:
                Intent intent_menu = null;
                if (activity.designVersion.equals("V1")) {
                    intent_menu = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (activity.designVersion.equals("V")) {
                    intent_menu = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                }

                if (intent_menu != null) {
                    activity.startActivity(intent_menu);
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;
        }
    }
}
