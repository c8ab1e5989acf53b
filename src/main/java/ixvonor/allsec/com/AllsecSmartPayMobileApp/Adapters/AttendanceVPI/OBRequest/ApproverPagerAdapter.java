package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_PendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * itemCount starts at 0 and nothing in this class assigns it, so the pager shows no pages until a
 * caller sets it.
 */
public final class ApproverPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public ArrayList approverList;
    public int approvedCount;
    public Context context;
    public String employeeCode;
    public String fromDate;
    public int itemCount;
    public int pendingCount;
    public ArrayList records;
    public int selectedPosition;
    public String toDate;

    public ApproverPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    // Page 0 shows approved, page 1 rejected, any other page pending records.
    @Override
    public final Fragment createFragment(int i) {
        String[] args = new String[3];
        // For example, createFragment(0) builds a fragment with "A", createFragment(1) with "R", and
        // createFragment(2) or createFragment(5) with "P".
        // The second argument is always "L".
        args[0] = i == 0 ? "A" : i == 1 ? "R" : "P";
        args[1] = "L";
        args[2] = this.employeeCode;
        return new OBRequest_PendingApprover(args[0], args[1], args[2], this.fromDate, this.toDate);
    }
}
