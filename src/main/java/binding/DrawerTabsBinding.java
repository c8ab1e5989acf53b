/*
 * Holds two drawer layouts, a nested MainTabsBinding, a navigation view and a SessionComponent,
 * all passed in by the caller and kept in final fields; it does no lookup or inflation itself.
 */
package binding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.network2.SessionComponent;

public final class DrawerTabsBinding {

    public final DrawerLayout drawer;

    public final NavigationView navigation;

    /**
     * The contentInclude argument is stored as includeInclude, and tabsInclude keeps its name.
     */
    public DrawerTabsBinding(DrawerLayout drawer, DrawerLayout content, MainTabsBinding tabsInclude, NavigationView navigationView, SessionComponent contentInclude) {
        this.drawer = drawer;
        this.content = content;
        this.tabsInclude = tabsInclude;
        this.navigation = navigationView;
        this.includeInclude = contentInclude;
    }

    public final DrawerLayout content;
    public final MainTabsBinding tabsInclude;
    public final SessionComponent includeInclude;
}
