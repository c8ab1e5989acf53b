/*
 * ViewPager2 adapter for the comp-off request screen that creates one list page per tab, each
 * filtered by a status code chosen from its tab position and by the date range and leave type that
 * all pages share. The second constructor stores the tab data and the filters. The pager then
 * calls getItemCount and createFragment, which sets up each new list fragment directly through its
 * fields and gives it a pagination scroll listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffListFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.approval.PaginationScrollListener;

import java.util.ArrayList;

public final class Leave_CompOff_RequestPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public String fromDate;
    public String toDate;
    public String leaveType;
    public Context context;
    public int tabSelectedDrawable;
    public int tabSelectedCountTextColor;
    public int selectedPosition;
    public ArrayList<String> tabCount;
    public ArrayList<String> tabTitles;

    // The tab position selects the status filter of the list page.
    @Override
    public Fragment createFragment(int position) {
        String mode;
        switch (position) {
            case 0:
                mode = "P";
                break;
            case 1:
                mode = "S";
                break;
            case 2:
                // Position 2 passes both codes as one comma-separated string, so that page's
                // filter carries two codes; positions past 2 fall back to "P", the same as
                // position 0.
                mode = "A,R";
                break;
            default:
                mode = "P";
        }

        // The filters are read when the fragment is created, so later changes to these fields
        // reach only pages built afterwards.
        String fromDate = this.fromDate;
        Leave_CompOff_RequestPagerAdapter adapter = this;

        String toDate = adapter.toDate;
        Leave_CompOff_RequestPagerAdapter adapter2 = this;

        String leaveType = adapter2.leaveType;
        // Every page starts at page 1 with a size of 10 and an empty search.
        CompOffListFragment fragment = new CompOffListFragment();
        fragment.mode = mode;
        fragment.fromDate = fromDate;
        fragment.toDate = toDate;
        fragment.leaveType = leaveType;
        fragment.searchText = "";
        fragment.pageNo = 1;
        fragment.pageSize = 10;
        fragment.autoLoad = true;
        // The listener is given the fragment itself, so its scroll callbacks go back to the same
        // page.
        fragment.scrollListener = new PaginationScrollListener(21, fragment);

        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count follows tabCount, which must be set before the pager asks for a count.
        return this.tabCount.size();
    }

    public Leave_CompOff_RequestPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** The pages and their tab counts and titles, with the date range and leave type as filters. */
    public Leave_CompOff_RequestPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context,
            ArrayList<String> tabCount, ArrayList<String> tabTitles, int selectedPosition, int tabSelectedDrawable,
            int tabSelectedCountTextColor, String fromDate, String toDate, String leaveType) {
        // Chains to the two-argument constructor, which hands the manager and lifecycle to
        // FragmentStateAdapter before the fields are set.
        this(fragmentManager, lifecycle);
        this.context = context;
        this.tabCount = tabCount;
        this.tabTitles = tabTitles;
        this.selectedPosition = selectedPosition;
        this.tabSelectedDrawable = tabSelectedDrawable;
        this.tabSelectedCountTextColor = tabSelectedCountTextColor;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.leaveType = leaveType;
    }
}
