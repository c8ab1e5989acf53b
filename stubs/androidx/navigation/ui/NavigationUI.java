/*
 * Stand-in for androidx.navigation:navigation-ui's NavigationUI (the registry here doesn't serve
 * navigation-ui), with the one member the app calls under its shrunk name: a menu item navigates
 * to the destination of the same id.
 */
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;

public final class NavigationUI {
    private NavigationUI() {
    }

    public static boolean e(NavController navController, MenuItem item) {
        try {
            navController.navigate(item.getItemId());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
