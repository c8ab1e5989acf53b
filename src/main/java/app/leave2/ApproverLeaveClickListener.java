/*
 * Handles clicks on two controls of the approver leave-request screen, with the action code
 * choosing the branch. For code 0, the V1 design just finishes the screen, while V opens
 * SlidingDrawer at page 2. For any other code, V1 opens SlidingDrawer_New_K and V opens
 * SlidingDrawer, both with a slide animation. Any other appDesignVersion value makes either branch
 * return without doing anything.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class ApproverLeaveClickListener implements View.OnClickListener {
    public final Approver_LeaveRequestActivity activity;
    public final int action;

    public ApproverLeaveClickListener(Approver_LeaveRequestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Approver_LeaveRequestActivity approver_LeaveRequestActivity = this.activity;
                // For V1, going back simply closes this screen rather than starting a drawer
                // activity.
                if (approver_LeaveRequestActivity.appDesignVersion.equals("V1")) {
                    this.activity.finish();
                    return;
                } else if (!approver_LeaveRequestActivity.appDesignVersion.equals("V")) {
                    return;
                } else {
                    // Uses the application context, and the pageno extra of 2 is passed to
                    // SlidingDrawer. The V1 branch of this case passes no page at all.
                    Intent intent = new Intent(this.activity.getApplicationContext(), SlidingDrawer.class);
                    intent.putExtra("pageno", 2);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.slideright, R.anim.slideleft);
                    return;
                }
            default:
                Approver_LeaveRequestActivity approver_LeaveRequestActivity2 = this.activity;
                Intent intent2;
                // Unlike case 0, here V1 starts a drawer activity instead of finishing, and no
                // pageno extra is added for either design.
                if (approver_LeaveRequestActivity2.appDesignVersion.equals("V1")) {
                    intent2 = new Intent(this.activity, SlidingDrawer_New_K.class);
                } else if (!approver_LeaveRequestActivity2.appDesignVersion.equals("V")) {
                    return;
                } else {
                    intent2 = new Intent(this.activity, SlidingDrawer.class);
                }
                this.activity.startActivity(intent2);
                this.activity.overridePendingTransition(R.anim.slideright, R.anim.slideleft);
                return;
        }
    }
}
