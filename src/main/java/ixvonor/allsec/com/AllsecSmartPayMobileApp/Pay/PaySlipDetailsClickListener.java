/*
 * Click handler for PaySlip_V1_Details_Activity whose behaviour is fixed by the variant passed to
 * the constructor. Variant 0 ignores clicks. Variant 1 opens SlidingDrawer with a right-to-left
 * slide. Any other value collapses or expands the activity's contentLayout and swaps logoImage
 * between the down and up arrow icons.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public final class PaySlipDetailsClickListener implements View.OnClickListener {
    public final PaySlip_V1_Details_Activity activity;
    public final int variationId;

    public PaySlipDetailsClickListener(PaySlip_V1_Details_Activity activity, int variant){
        this.variationId=variant;
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        // variationId is final, so one listener instance always takes the same branch; each
        // behaviour needs its own instance.
        switch (variationId){
            case 0:
            break;
            case 1: {
                Intent intent = new Intent(activity, SlidingDrawer.class);
                activity.startActivity(intent);
                // custom slide animation : overridePendingTransition(enterAnim,exitAnim)
                activity.overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
            }
            break;
            default:
                // Only VISIBLE counts as expanded. A layout that is INVISIBLE or GONE is made
                // VISIBLE and shows the up arrow.
                if (activity.contentLayout.getVisibility()== View.VISIBLE) {
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.logoImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_menudown2, null));

                } else {
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.logoImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_menuup2, null));

                }
        }
    }
}
