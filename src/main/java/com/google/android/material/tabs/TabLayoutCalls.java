package com.google.android.material.tabs;

/**
 * The package-private TabLayout call that its pager adapter observer (R.ActivityRefreshObserver,
 * kind 5) makes when the adapter's data changes.
 */
public final class TabLayoutCalls {
    private TabLayoutCalls() {
    }

    public static void populateFromPagerAdapter(TabLayout tabLayout) {
        tabLayout.populateFromPagerAdapter();
    }
}
