/*
 * Supplies the pages of a ViewPager2: each page is a new approver fragment built from a status
 * code chosen by position, plus the adapter's current date range and approver id. The page count
 * comes straight from the public itemCount field, which stays 0 until a caller sets it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_PendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class PlannedOvertimeRequestTabAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public Context context;
    public ArrayList<String> items;
    public String approverId;
    public ArrayList<String> fragmentItems;
    public int itemCount;
    public String fromDate;
    public String toDate;
    public int pageSize;
    public int pageIndex;
    public int position;

    public PlannedOvertimeRequestTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Position 0 maps to "A", 1 to "R", and every other position, e.g. 2, keeps the default
        // "P".
        String statusCode = "P";
        if (position != 0) {
            if (position == 1) {
                statusCode = "R";
            }
        } else {
            statusCode = "A";
        }
        // These fields are read only when a page is created, so changing the dates later affects
        // only fragments created afterwards.
        String toDate = this.toDate;
        String empId = this.approverId;
        String fromDate = this.fromDate;
        PlannedOvertimeRequest_PendingApprover fragment = new PlannedOvertimeRequest_PendingApprover(statusCode, "L", fromDate, toDate, empId);
        return fragment;
    }
}
