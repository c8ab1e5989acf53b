/*
 * Handles two clicks from HelpDeskTabActivity, both leading to SlidingDrawer with a fade
 * transition. Action 0 builds the Intent from the application context and adds pageno 6. Any other
 * action builds a plain Intent from the activity itself. The transition is always applied on the
 * activity right after startActivity.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class TabActivityClickListener implements View.OnClickListener {
    /**
     * Zero adds pageno 6; any other value opens the drawer with no extras.
     */
    public final int action;

    public final HelpDeskTabActivity activity;

    public TabActivityClickListener(HelpDeskTabActivity helpDeskTabActivity, int action) {
        this.action = action;
        this.activity = helpDeskTabActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HelpDeskTabActivity helpDeskTabActivity = this.activity;

        switch (action) {
            case 0:
                // This Intent is built from the application context, yet startActivity and the
                // transition still run on the activity.
                Intent intent = new Intent(helpDeskTabActivity.getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 6);
                helpDeskTabActivity.startActivity(intent);
                helpDeskTabActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            default:
                Intent intent2 = new Intent(helpDeskTabActivity, SlidingDrawer.class);
                helpDeskTabActivity.startActivity(intent2);
                helpDeskTabActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
