/*
 * ViewPager2 adapter with one ManualCorrection_RequestEmployee page per entry in its list. Each
 * page is filtered by a status code chosen from its position and by the date range and employee
 * code stored on the adapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_RequestEmployee;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ManualCorrectionRequestPagerAdapter extends FragmentStateAdapter {
    public ArrayList<String> entries;
    public int pageSize;
    public Context context;
    public String employeeCode,fromDate,toDate;
    public ArrayList<String> items;
    public int requestType;
    public int version;

    public ManualCorrectionRequestPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // entries must be set before the pager counts its pages; while it is null, checkNotNull
        // throws a NullPointerException.
        ArrayList entries = this.entries;
        Intrinsics.checkNotNull(entries);
        return entries.size();
    }

    @Override
    public final Fragment createFragment(int pos) {
        String status_Code;
        // Position 0 asks for "A,R" together, 1 for "S", and 2 or any later position for "P".
        if (pos == 0) {
            status_Code = "A,R";
        } else {
            int ALL = 1;
            if (pos == ALL) {
                status_Code = "S";
            } else {
                status_Code = "P";
            }

        }

        return new ManualCorrection_RequestEmployee(status_Code, fromDate, toDate, employeeCode);
    }
}
