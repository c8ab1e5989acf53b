/*
 * ViewPager2 adapter for the comp-off approver screen that builds one pending-approver page per
 * tab. Each page is filtered by a status code chosen from its tab position, plus the date range,
 * leave type and employee codes that all pages share.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_PendingApproverFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class Leave_CompOff_PendingPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public int tabStatusFlags;
    public int tabCount;
    public ArrayList<String> items;
    public ArrayList<String> tabTitles;
    public int selectedTab;
    public String fromDate;
    public String toDate;
    public String employeeCodes;
    public String searchLeaveType;
    public Context context;

    // The tab position selects the status filter passed to the page.
    @Override
    public Fragment createFragment(int position) {
        String status;
        switch (position) {
            case 0:
                // Example: position 1 gives "A", while position 3 or higher falls back to "P", the
                // same as position 0.
                status = "P";
                break;
            case 1:
                status = "A";
                break;
            case 2:
                status = "R";
                break;
            default:
                status = "P";
                break;
        }
        // The filters are read when the page is created, so later changes to fromDate or the other
        // fields affect only pages built afterwards. The second argument is always "L".
        return new Leave_CompOff_PendingApproverFragment(
                status, "L", this.fromDate, this.toDate, this.searchLeaveType, this.employeeCodes
        );
    }

    @Override
    public int getItemCount() {
        // The page count is the size of items, which the constructor does not set, so items must
        // be assigned before the pager asks for a count.
        return this.items.size();
    }

    public Leave_CompOff_PendingPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
