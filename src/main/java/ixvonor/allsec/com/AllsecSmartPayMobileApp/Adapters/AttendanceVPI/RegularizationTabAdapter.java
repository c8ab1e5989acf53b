/*
 * ViewPager2 adapter that builds one RegularizationPendingApprover page per position. Each page is
 * passed a status code plus the date range, employee code and remarks stored on the adapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class RegularizationTabAdapter extends FragmentStateAdapter {
    public ArrayList<String> entries;
    public int pageSize;
    public String fromDate;
    public String toDate;

    public Context context;
    public String employeeCode;
    public ArrayList<String> selectedItems;
    public String remarks;
    public int requestType;
    public int version;
    public int itemCount;

    public RegularizationTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Nothing in this class sets itemCount, so it stays 0 and the pager has no pages until it
        // is assigned.
        return itemCount;
    }

    @Override
    public final Fragment createFragment(int position) {
        String status_Code;
        // Position 0 gives "A", 1 gives "R", 2 gives "P", 3 gives "C", and any other position
        // falls back to "P".
        if (position == 0) {
            status_Code = "A";
        } else if (position == 1) {
            status_Code = "R";
        } else if (position == 2) {
            status_Code = "P";
        }  else if (position == 3) {
            status_Code = "C";
        } else {
            status_Code = "P";
        }

        // The fields are read when each page is created, so a change made later affects only pages
        // built afterwards.
        return new RegularizationPendingApprover(status_Code,fromDate, toDate,employeeCode, remarks);

    }
}
