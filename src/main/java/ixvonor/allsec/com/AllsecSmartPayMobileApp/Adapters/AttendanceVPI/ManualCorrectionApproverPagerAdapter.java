/*
 * ViewPager2 adapter that builds one ManualCorrection_PendingApprover page per position. Each page
 * gets a status code chosen from its position, plus the date range and employee code stored on the
 * adapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ManualCorrectionApproverPagerAdapter extends FragmentStateAdapter {
    public ArrayList items;
    public int pageSize;
    public String fromDate, toDate;

    public Context context;
    public String employeeCode;
    public ArrayList selectedItems;
    public int requestType;
    public int selectedTab;
    public int itemCount;

    public ManualCorrectionApproverPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // itemCount is public and nothing here sets it, so it stays 0 and the pager shows no pages
        // until it is assigned.
        return itemCount;
    }

    @Override
    public final Fragment createFragment(int position) {
        String status_Code;
        // Position 0 gives "A", 1 gives "R", and 2 or any higher position gives "P".
        if (position == 0) {
            status_Code = "A";
        } else {
            int REJECTED = 1;
            if (position == REJECTED) {
                status_Code = "R";
            } else {
                status_Code = "P";
            }
        }

        // The dates and employee code are read as each page is created, so they must be set before
        // the pager asks for a page.
        return new ManualCorrection_PendingApprover(status_Code,fromDate, toDate,employeeCode);

    }
}
