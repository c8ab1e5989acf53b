/*
 * Supplies the pages of a tabbed past-date overtime approver screen. Each page is a new
 * OverTimePastDatePendingApprover built from a status and type derived from its position, plus the
 * adapter's employeeCode, statusFilter and userId. Those three fields are read when a page is
 * created, so they must be set beforehand; pages built earlier keep the old values.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.OverTimePastDatePendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class OverTimePastDatePagerAdapter extends DelayedLoader {
    public int itemCount;
    public ArrayList<String> records;
    public int pageIndex;
    public int pageSize;

    public int selectedTab;

    public Context context;

    public ArrayList<String> selectedItems;

    public String statusFilter;
    public String userId;
    public String employeeCode;

    public OverTimePastDatePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Positions 1 to 3 give A, R, C and positions 4 to 6 give P, A, R, with type C for 4 to 6
        // and L otherwise. Position 5, for example, yields status A with type C, while 0 or any
        // value above 6 falls to P with type L.
        String status;
        switch (position) {
            case 1:
                status = "A";
                break;
            case 2:
                status = "R";
                break;
            case 3:
                status = "C";
                break;
            case 4:
                status = "P";
                break;
            case 5:
                status = "A";
                break;
            case 6:
                status = "R";
                break;
            default:
                status = "P";
                break;
        }

        String type;
        switch (position) {
            case 4:
                type = "C";
                break;
            case 5:
                type = "C";
                break;
            case 6:
                type = "C";
                break;
            default:
                type = "L";
                break;
        }
        return new OverTimePastDatePendingApprover(status, type, this.employeeCode, this.statusFilter, this.userId);
    }
}
