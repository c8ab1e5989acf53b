/*
 * One object serves two callbacks, and each casts the held fragment to a different class.
 * onConfigureTab needs an ExtendedHoursTabsFragment and sets each tab's custom view from that
 * fragment's pager adapter. refresh needs an ExtendedHours_Fragment and forwards to its
 * onRefreshRequested. An instance is therefore usable only in the role matching its fragment.
 * ExtendedHoursTabsResponseHandler creates one with the tabs fragment for the TabLayoutMediator.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter;

import androidx.fragment.app.Fragment;

import callback.ApiResponseCallback2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedHoursTabCallbacks implements TabLayoutMediator.TabConfigurationStrategy, ApiResponseCallback2 {
    public final Fragment fragment;

    public ExtendedHoursTabCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        ExtendedHoursTabsFragment tabsFragment = (ExtendedHoursTabsFragment) this.fragment;
        Intrinsics.checkNotNullParameter(tabsFragment, "fragment");
        ExtendedHours_PagerAdapter extendedHours_PagerAdapter = tabsFragment.pagerAdapter;
        // pagerAdapter must be assigned before the mediator is attached, because attaching calls
        // this for every tab. setupTabs stores it first for that reason.
        Intrinsics.checkNotNull(extendedHours_PagerAdapter);
        tab.setCustomView(extendedHours_PagerAdapter.createItemView(i));
    }

    @Override
    public final void refresh() {
        ExtendedHours_Fragment.onRefreshRequested((ExtendedHours_Fragment) this.fragment);
    }
}
