package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

/**
 * ActionBarDrawerToggle's delegate for a Toolbar (its ToolbarCompatDelegate, which the library keeps
 * package-private): the toolbar's navigation icon and description stand for the action bar's.
 */
public final class ToolbarDrawerDelegate extends ActionBarDrawerToggle.ToolbarCompatDelegate {
    public ToolbarDrawerDelegate(Toolbar toolbar) {
        super(toolbar);
    }
}
