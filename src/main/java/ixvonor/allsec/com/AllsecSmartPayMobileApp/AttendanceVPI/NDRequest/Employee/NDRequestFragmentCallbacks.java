/*
 * Adapts one fragment to two callbacks: a refresh listener that reloads pending records, and a tab
 * binder that gives each tab a custom view. Each method casts the same fragment field to a
 * different class. An instance therefore works only for the callback that matches its fragment's
 * type; the other callback throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import net.RefreshListener;
import tabs.ItemBinder;
import com.google.android.material.tabs.TabLayout;

public final class NDRequestFragmentCallbacks implements ItemBinder, RefreshListener {
    public final androidx.fragment.app.Fragment fragment;

    public NDRequestFragmentCallbacks(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Delegates to NDRequest_Fragment's static reload helper.
        NDRequest_Fragment.reloadPendingRecords((NDRequest_Fragment) this.fragment);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tabItem, int i) {
        EmployeeAttendanceFragment employeeAttendanceFragment = (EmployeeAttendanceFragment) this.fragment;
        int i2 = EmployeeAttendanceFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(employeeAttendanceFragment, "fragment");
        ExtendedHours_PagerAdapter extendedHours_PagerAdapter = employeeAttendanceFragment.pagerAdapter;
        // pagerAdapter must be set before the tabs are configured, or checkNotNull throws.
        Intrinsics.checkNotNull(extendedHours_PagerAdapter);
        // i is the tab position, and the adapter builds the view for that position.
        tabItem.setCustomView(extendedHours_PagerAdapter.createItemView(i));
    }
}
