package config;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;

/**
 * Gives each tab of the info store dashboard the view its pager adapter builds for that page.
 * kind 15 is the info store dashboard, the one screen that uses it.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public TabConfigurator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setCustomView(((InfoStoreTabsDashboardActivity) target).pagerAdapter.createItemView(position));
    }
}
