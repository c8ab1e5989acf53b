package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

/**
 * ActionBarDrawerToggle's delegate for a Toolbar under its short name: the toolbar's navigation
 * icon and description stand for the action bar's.
 */
public final class j_2 extends ActionBarDrawerToggle.ToolbarCompatDelegate {
    public j_2(Toolbar toolbar) {
        super(toolbar);
    }
}
