/*
 * Supplies the pages of a pager, one ExtendedHours_PendingApprover fragment per page, on top of
 * DelayedLoader. createFragment maps the page index to a status code and a flag, then passes them
 * with employeeId, reportDate and approverId. These fields must be set before pages are created.
 * getItemCount returns itemTotal, so that field decides how many pages exist.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_PendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class ExtendedHoursPagerAdapter extends DelayedLoader {

    public Context context;
    public String approverId;
    public ArrayList items;
    public int itemTotal;
    public ArrayList itemList;
    public String reportDate;
    public int selectedIndex;
    public String employeeId;
    public int position;
    public int pageCount;

    public ExtendedHoursPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int i) {
        // Page 0: "A"/"Y", page 1: "A"/"N", any other page: "P"/"N".
        String statusCode = "A";
        String flag;
        if (i != 0) {
            flag = "N";
            if (i != 1) {
                statusCode = "P";
            }
        } else {
            flag = "Y";
        }
        // The fields are read at creation time, so later changes affect only pages created
        // afterwards.
        String reportDate = this.reportDate;
        String approverId = this.approverId;
        String employeeId = this.employeeId;
        return new ExtendedHours_PendingApprover(statusCode, flag, employeeId, reportDate, approverId);
    }

    @Override
    public final int getItemCount() {
        // itemTotal starts at 0, so the pager shows no pages until it is set.
        return this.itemTotal;
    }
}
