/*
 * ViewPager2 adapter that builds one PlannedOT_PendingApprover fragment per page. It picks the
 * fragment's key from the page position and passes along strings stored on the adapter. All fields
 * are public and set by the caller. getItemCount returns itemCount, which starts at 0, so the
 * pager shows no pages until it is assigned.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_PendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class PlannedOTTabAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public int tabCount;
    public int pageIndex = 0;
    public int itemCount = 0;
    public int selectedTab = 0;
    public String date;
    public String approverId;
    public String employeeId;
    public Context context;
    public ArrayList<String> items;
    public ArrayList<String> fragments;

    public PlannedOTTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    // Page 0 shows "A", page 1 shows "R", any other page shows "P".
    @Override
    public final Fragment createFragment(int id) {
        // For example, position 1 gives R and position 2 or higher gives P.
        String tabKey = (id != 0) ? (id != 1) ? "P" : "R" : "A";
        // The fields are read when a page is created, so they must be set before the pager asks
        // for that page. The fragment gets the key, L, then employeeId, date and approverId, in
        // that order.
        String empId = this.date;
        String appId = this.approverId;
        String appName = this.employeeId;

        return new PlannedOT_PendingApprover(tabKey, "L", appName, empId, appId);
    }

}
