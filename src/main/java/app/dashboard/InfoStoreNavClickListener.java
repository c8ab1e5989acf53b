/*
 * Handles clicks for an InfoStoreActivity, choosing behaviour by the action code fixed at
 * construction. Codes 0 and 1 both open a sliding drawer screen picked by the activity's
 * appDesignVersion ("V1" or "V") with a left slide animation, and do nothing for other versions.
 * Any other code toggles the activity's containerLayout between showing all children and showing
 * only the leading ones. It uses activity.loaded as the shared toggle state and swaps the logo
 * arrow to match.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class InfoStoreNavClickListener implements View.OnClickListener {

    public final InfoStoreActivity activity;
    /**
     * Selects the onClick branch: 0 and 1 lead to the same navigation, and any other value leads
     * to the expand and collapse toggle.
     */
    public final int action;

    public InfoStoreNavClickListener(InfoStoreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (this.action) {
            case 0:
                // Only the exact strings "V1" and "V" navigate; other versions return without
                // effect, and a null version throws because equals is called on it.
                if (this.activity.appDesignVersion.equals("V1")) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    return;
                } else if (this.activity.appDesignVersion.equals("V")) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SlidingDrawer.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }
            case 1:
                if (this.activity.appDesignVersion.equals("V1")) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    return;
                } else if (this.activity.appDesignVersion.equals("V")) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SlidingDrawer.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }
            default:
                // When loaded is true the list is collapsed, so this click expands it: every child
                // is shown, the arrow points up, and loaded flips to false for the next click.
                if (activity.loaded) {
                    for (int i_menu = 0; i_menu < activity.containerLayout.getChildCount(); i_menu++) {
                        activity.containerLayout.getChildAt(i_menu).setVisibility(View.VISIBLE);
                    }
                    activity.logoImage.setImageResource(R.drawable.arrow_up);
                    activity.loaded = false;
                } else {
                    // Collapse path: children past LIST_ID are hidden, the arrow points down, and
                    // loaded becomes true so the next click expands again.
                    for (int i_menu = 0; i_menu < activity.containerLayout.getChildCount(); i_menu++) {
                        View menu_view = activity.containerLayout.getChildAt(i_menu);
                        // LIST_ID is used as the number of leading children kept visible.
                        // For example, with 10 children and LIST_ID 4, indexes 0 to 3 stay
                        // visible and 4 to 9 become GONE. A value of zero or less hides all of
                        // them.
                        if(i_menu < activity.LIST_ID) {
                            menu_view.setVisibility(View.VISIBLE);
                        } else {
                            menu_view.setVisibility(View.GONE);
                        }
                    }
                    activity.logoImage.setImageResource(R.drawable.arrow_down);
                    activity.loaded = true;
                }
                break;
        }
    }
}
