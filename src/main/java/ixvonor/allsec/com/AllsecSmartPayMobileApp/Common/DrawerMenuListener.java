/*
 * Reacts to a drawer menu selection by recording a title index and fragment tag in SlidingDrawer's
 * static fields and marking the item checked. For selector 0 only, it also calls the drawer's
 * displayHomePage.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.MenuItem;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import com.google.android.material.navigation.NavigationView;

public final class DrawerMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    public final SlidingDrawer slidingDrawer;
    public final int selector;

    public DrawerMenuListener(SlidingDrawer slidingDrawer, int selector) {
        this.slidingDrawer = slidingDrawer;
        this.selector = selector;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle menu item selected
        int itemId = menuItem.getItemId();

        // Each known item sets both statics, e.g. show_data3 gives index 3 and tag "Activity"; an
        // unknown id resets the index to 0 but keeps the tag from the previous selection.
        switch (itemId) {
            case R.id.log_out:
                SlidingDrawer.titleIndex = 0;
                SlidingDrawer.fragmentTag = "ALLSEC";
                break;
            case R.id.show_data:
                SlidingDrawer.titleIndex = 1;
                SlidingDrawer.fragmentTag = "Leave";
                break;
            case R.id.show_data2:
                SlidingDrawer.titleIndex = 2;
                SlidingDrawer.fragmentTag = "Task Management";
                break;
            case R.id.show_data3:
                SlidingDrawer.titleIndex = 3;
                SlidingDrawer.fragmentTag = "Activity";
                break;
            case R.id.show_data4:
                SlidingDrawer.titleIndex = 4;
                SlidingDrawer.fragmentTag = "Misc";
                break;
            default:
                SlidingDrawer.titleIndex = 0;
                break;
        }

        if (menuItem.isChecked()) {
            menuItem.setChecked(false);
        }else{
            menuItem.setChecked(true);
        }

        // Whatever the flip above did, the item ends up checked.
        menuItem.setChecked(true);

        // Other selectors only update the statics and the check mark.
        if (this.selector == 0) {
            this.slidingDrawer.displayHomePage();
        }
        // Return true to indicate that the item was
        // successfully handled
        return true;
    }
}
