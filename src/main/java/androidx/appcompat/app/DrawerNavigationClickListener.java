package androidx.appcompat.app;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The toolbar navigation click of a drawer toggle. Kind 0, target the
 * DrawerLayout: closes the start drawer when it shows (unless locked open) and otherwise opens it
 * (unless locked closed), as ActionBarDrawerToggle does while its indicator is enabled.
 */
public final class DrawerNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DrawerNavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        int lockMode = drawerLayout.getDrawerLockMode(GravityCompat.START);
        if (drawerLayout.isDrawerVisible(GravityCompat.START) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
