package n4;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Material's TabLayout.Tab under its short names, as a tab listener sees it: d is the tab's
 * position and e its custom view, both read from the tab when the event arrives.
 */
public final class g_2 {
    public final TabLayout.Tab tab;
    public final int d;
    public final View e;

    public g_2(TabLayout.Tab tab) {
        this.tab = tab;
        this.d = tab.getPosition();
        this.e = tab.getCustomView();
    }
}
