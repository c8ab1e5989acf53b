/*
 * Handles taps on the posting letter download screen by opening the sliding-drawer menu screen.
 * The index passed at construction selects a case, but index 0 and every other index run the same
 * steps: designVersion "V1" picks SlidingDrawer_New_K, "V" picks SlidingDrawer, and the new screen
 * starts with the slide_in and slide_out animations.
 */
package app.letters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class PostingLetterDownloadClickListener implements View.OnClickListener
{
    public final PostingLetterDownloadActivity activity;
    public final int index;

    public PostingLetterDownloadClickListener(PostingLetterDownloadActivity activity, int index)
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
                Intent intent = null;
                // equals is called on designVersion, so it must be non-null when a tap arrives;
                // values other than "V1" and "V" start no screen.
                if (activity.designVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (activity.designVersion.equals("V")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                }

                if (intent != null) {
                    activity.startActivity(intent);
                    // overridePendingTransition is called right after startActivity so that the
                    // animations apply to that transition.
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
