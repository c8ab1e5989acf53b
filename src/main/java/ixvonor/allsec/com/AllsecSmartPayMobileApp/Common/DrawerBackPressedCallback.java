package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on a drawer screen goes to the drawer's own onBackPressed, which asks whether to leave the
 * app (its exit prompt) instead of closing the screen.
 */
public final class DrawerBackPressedCallback extends OnBackPressedCallback {
    public final Activity drawer;

    public DrawerBackPressedCallback(Activity drawer) {
        this(0, drawer, true);
    }

    public DrawerBackPressedCallback(int kind, Activity drawer, boolean enabled) {
        super(enabled);
        this.drawer = drawer;
    }

    @Override
    public void handleOnBackPressed() {
        drawer.onBackPressed();
    }
}
