/*
 * ViewPager2 adapter with one ManualCorrection_PendingApprover page per position. Each page is
 * filtered by a status code taken from its position and by the date range and employee code stored
 * on the adapter. The full constructor sets the count, dates, employee code and tab styling in one
 * step. The two-argument constructor sets none of them, so itemCount stays 0 and the pager is
 * empty until the fields are assigned.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class ManualCorrectionTabAdapter extends FragmentStateAdapter {
    // The tab titles and counts, by position
    public ArrayList<String> tabTitles;
    public ArrayList<String> tabCount;
    public String fromDate, toDate;
    public Context context;
    public String employeeCode;
    // The selected tab's drawable and text colour, and the initially selected tab
    public int selectedDrawable;
    public int selectedTextColor;
    public int selectedPosition;
    public int itemCount;

    public ManualCorrectionTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * One page per count, titled in the order of createFragment: approved, rejected, pending.
     * The selected tab's look comes from the theme.
     */
    public ManualCorrectionTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context,
            ArrayList<String> tabCount, int selectedPosition, TabLayout tabLayout, String fromDate, String toDate,
            String employeeCode) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.tabCount = tabCount;
        this.selectedPosition = selectedPosition;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.employeeCode = employeeCode;
        // The count is the size of tabCount at this moment, so items added to that list later do
        // not change the number of pages.
        this.itemCount = tabCount.size();
        this.tabTitles = new ArrayList<>();
        tabTitles.add("Approved");
        tabTitles.add("Rejected");
        tabTitles.add("Pending for Approval");
        // Both values are resolved once against this context's theme and stored as ints, so a
        // later theme change is not picked up by this adapter.
        this.selectedDrawable = ThemeUtils.getResIdFromAttr(context, R.attr.tab_selected_drawable);
        this.selectedTextColor = ThemeUtils.getColorFromAttr(context, R.attr.tab_selectedcountcolor);
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    @Override
    public final Fragment createFragment(int position) {
        String status_Code;
        // Position 0 gives "A", 1 gives "R", and 2 or any later position gives "P". A count list
        // longer than three therefore adds extra pending pages.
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

        return new ManualCorrection_PendingApprover(status_Code,fromDate, toDate,employeeCode);

    }
}
