/*
 * ViewPager2 adapter that shows one RegularizationRequestEmployee page per entry. Each page's
 * status filter is chosen from its position, and all pages share the same date range and employee
 * code. The setters fill the fields after the two-argument constructor; employeeCode has no setter
 * and is assigned directly.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.RegularizationRequestEmployee;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RegularizationRequestPagerAdapter extends FragmentStateAdapter {
    // The tab counts and titles, by position
    public ArrayList<String> entries;
    public Context context;
    public String employeeCode,fromDate,toDate;
    public ArrayList<String> items;
    // The selected tab's drawable and count colour, and the initially selected tab
    public int selectedDrawable;
    public int selectedCountTextColor;
    public int version;

    public RegularizationRequestPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setEntries(ArrayList<String> entries) {
        this.entries = entries;
    }

    public final void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public final void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public final void setItems(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        ArrayList entries = this.entries;
        // entries must be set before the pager counts its pages; while it is null, checkNotNull
        // throws a NullPointerException.
        Intrinsics.checkNotNull(entries);
        return entries.size();
    }

    @Override
    public final Fragment createFragment(int pos) {
        String status_Code;
        // Position 0 asks for "A,R", 1 for "S", 2 for "P" and 3 for "C". Any position past 3 falls
        // back to "P", so a fifth entry would repeat the pending filter.
        if (pos == 0) {
            status_Code = "A,R";
        } else if (pos == 1) {
            status_Code = "S";
        }  else if (pos == 2) {
            status_Code = "P";
        }  else if (pos == 3) {
            status_Code = "C";
        }  else {
            status_Code = "P";
        }
        return new RegularizationRequestEmployee(status_Code,fromDate, toDate,employeeCode);
    }
}
