/*
 * Supplies the approver ViewPager2 pages. Each position becomes an AttendanceTwoPendingApprover
 * built from a status pair chosen by position. It also takes the search, status-filter and date
 * fields as they stand when the page is created. The page count is whatever itemTotal holds.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoPendingApprover;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class AttendanceApproverPagerAdapter extends FragmentStateAdapter
{

    public int selectedCount;

    public int lastPosition;

    public int pageCount;

    /**
     * Stays 0 until a caller sets it, and while it is 0 the pager shows no pages.
     */
    public int itemTotal;

    public String searchText;

    public String statusFilter;

    public String startDate;

    public String endDate;

    public Context context;

    public ArrayList<String> filteredItems;

    public ArrayList<String> items;

    public AttendanceApproverPagerAdapter(FragmentManager activity, Lifecycle lifecycle) {
        super(activity, lifecycle);

    }

    @Override
    public final Fragment createFragment(int index)
    {
        String reason;
        String requestStatus;

        // Position 1 gives ("A","L"), 2 gives ("R","L"), 3 gives ("C","L"), 4 gives ("P","C"), 5
        // gives ("A","C") and 6 gives ("R","C"). Position 0 and any other position fall to
        // ("P","L").
        switch (index)
        {
            case 1:
                reason = "A";
                requestStatus = "L";
                break;
            case 2:
                reason = "R";
                requestStatus = "L";
                break;
            case 3:
                reason = "C";
                requestStatus = "L";
                break;
            case 4:
                requestStatus = "C";
                reason = "P";
                break;
            case 5:
                reason = "A";
                requestStatus = "C";
                break;
            case 6:
                reason = "R";
                requestStatus = "C";
                break;
            default:
                reason = "P";
                requestStatus = "L";
                break;
        }

        // Read at creation, so a page already created keeps the filters it was built with. Later
        // field changes reach only newly created pages.
        String searchText = this.searchText;
        String statusFilter = this.statusFilter;
        String startDate = this.startDate;
        String endDate = this.endDate;

        return new AttendanceTwoPendingApprover(reason, requestStatus, startDate, endDate, searchText, statusFilter);
    }

    @Override
    public final int getItemCount() {
        return itemTotal;
    }
}
