/*
 * Creates one Leave_V1PendingApprover page per position and fills in its status and request type.
 * It also passes on the filter values held by this adapter. The page count is whatever itemCount
 * is set to. Each page gets its own pagination scroll listener, date-picker listeners and
 * permission launcher before being returned.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.FromDatePickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ToDatePickerTouchListener;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class PendingApproverPagerAdapter extends DelayedLoader {
    public int selectedPosition;
    public String fromDate;
    public String toDate;
    public ArrayList configList;
    public Context context;
    public ArrayList titles;
    public int itemCount;

    public String leaveType;
    public ArrayList counts;
    public String employeeCodes;
    public int selectedTextColor;
    public int selectedBackgroundRes;

    @Override
    public final Fragment createFragment(int position) {
        String status = "A";
        String reqType = "C";
        // Position mapping: 1 gives A/L, 2 R/L, 3 C/L, 4 P/C, 5 A/C and 6 R/C, while 0 and any
        // other position fall to the default P/L.
        switch (position) {
            case 1: reqType = "L"; break;
            case 2: status = "R"; reqType = "L"; break;
            case 3: status = "C"; reqType = "L"; break;
            case 4: status = "P"; break;
            case 5: break;
            case 6: status = "R"; break;
            default: status = "P"; reqType = "L"; break;
        }
        Leave_V1PendingApprover approver = new Leave_V1PendingApprover(0);
        new ArrayList();
        approver.requestType = "L";
        approver.pageNo = 1;
        approver.noRecord = 10;
        approver.isLoading = false;
        approver.leaveIdFilter = "";
        approver.isFiltered = false;
        approver.scrollListener =
                new app.approval.PaginationScrollListener(22, approver);
        approver.actionListener =
                new FromDatePickerTouchListener(approver);
        approver.resultCallback =
                new ToDatePickerTouchListener(approver);
        // Registration happens on the freshly built fragment, before it is added, which the
        // Activity Result API requires; the permission result goes to a DispatchHandler of kind 1.
        approver.permissionLauncher = approver.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new DispatchHandler(1, approver));
        approver.status      = status;
        // Replaces the L set above with the value chosen by position.
        approver.requestType = reqType;
        // The filter strings are read once here. configList is the same list object, so later
        // edits to that list are visible to the page.
        approver.fromDate    = this.fromDate;
        approver.toDate      = this.toDate;
        approver.leaveId        = this.leaveType;
        approver.employeeCodes         = this.employeeCodes;
        approver.statusItems = this.configList;
        return approver;
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    public PendingApproverPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
