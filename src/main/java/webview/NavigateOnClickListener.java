/*
 * Click handler that opens the navigation drawer screen chosen by the activity's appDesignVersion.
 * Both offset branches follow the same rule: "V1" opens SlidingDrawer_New_K, "V" opens
 * SlidingDrawer, and any other value leaves the click with no effect.
 */
package webview;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class NavigateOnClickListener implements View.OnClickListener {
    public final int offset;

    public final Dynamic_Web_View_Activity activity;


    /**
     * offset selects the switch branch in onClick, and activity supplies both the design version
     * and the context used to start the drawer.
     */
    public NavigateOnClickListener(Dynamic_Web_View_Activity activity, int offset) {
        this.offset = offset;

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.offset) {

            case 0:
                // appDesignVersion must be non-null because equals is called on it; the
                // comparisons are exact and case-sensitive, so "v1" matches neither branch.
                if (activity.appDesignVersion.equals("V1")){
                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    activity.startActivity(intent);
                    // overridePendingTransition must directly follow startActivity to replace the
                    // default transition with the menu animations.
                    activity.overridePendingTransition(R.anim.animate_menu_item_before_apperance, R.anim.animate_menu_item_after_apperance);
                }else if(activity.appDesignVersion.equals("V")){
                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.animate_menu_item_before_apperance, R.anim.animate_menu_item_after_apperance);
                }
                break;

            // Any offset other than 0 lands here and applies the same version check and
            // transitions.
            default:

                if (activity.appDesignVersion.equals("V1")){
                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.animate_menu_item_before_apperance, R.anim.animate_menu_item_after_apperance);
                }else if(activity.appDesignVersion.equals("V")){
                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.animate_menu_item_before_apperance, R.anim.animate_menu_item_after_apperance);
                }
                break;
        }
    }
}
