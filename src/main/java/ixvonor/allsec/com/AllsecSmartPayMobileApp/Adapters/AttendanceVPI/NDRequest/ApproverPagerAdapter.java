/*
 * Supplies ViewPager2 pages of NDRequest_PendingApprover fragments for one employee and date
 * range, and the page index picks a status code.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_PendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class ApproverPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Defaults to 0, so the pager shows no pages until a caller sets it.
     */
    public int itemCount;
    public int pendingCount;
    public int rejectedCount;
    public String employeeId;
    public String startDate;
    public String endDate;
    public Context context;
    public ArrayList items;
    public int position;
    public int selectedCount;
    public ArrayList records;

    public ApproverPagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
        super(manager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public Fragment createFragment(int i) {
        return new NDRequest_PendingApprover(i != 0 ? i != 1 ? "P" : "R" : "A", "L", this.employeeId, this.startDate, this.endDate);
    }
}
