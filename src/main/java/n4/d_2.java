package n4;

import com.google.android.material.tabs.TabLayout;

/**
 * Material's TabLayout.OnTabSelectedListener under its short names: a when a tab is selected, b
 * when it is unselected, c when the selected tab is tapped again.
 */
public interface d_2 extends TabLayout.OnTabSelectedListener {
    void a(TabLayout.Tab tab);

    void b(TabLayout.Tab tab);

    void c(TabLayout.Tab tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        a(tab);
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        b(tab);
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        c(tab);
    }
}
