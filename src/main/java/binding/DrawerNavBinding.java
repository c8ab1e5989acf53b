/*
 * Holds two drawer layouts, a nested ProfileScreenBinding and a navigation view, all passed in by
 * the caller and kept in final fields; it does no lookup or inflation itself.
 */
package binding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerNavBinding {

    public final DrawerLayout drawer;

    public final NavigationView navigation;

    /**
     * The contentInclude argument is stored as include.
     */
    public DrawerNavBinding(DrawerLayout drawer, DrawerLayout content, ProfileScreenBinding contentInclude, NavigationView navigationView) {
        this.drawer = drawer;
        this.content = content;
        this.include = contentInclude;
        this.navigation = navigationView;
    }

    public final DrawerLayout content;
    public final ProfileScreenBinding include;
}
