/*
 * Supplies the pending-employee ViewPager2 pages and their tab views. createFragment turns each
 * position into a status pair. It then builds an Attendance_TwoPendingEmployee with the search
 * text, filtered flag and dates current at that moment. The items list sets the page count and,
 * together with filteredItems, the tab labels. Both lists must be filled and kept the same length
 * as the tabs before the pager or tab layout asks for them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.Attendance_TwoPendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class AttendanceTwoPendingAdapter extends FragmentStateAdapter
{

    public int selectedCount;

    public int lastPosition;

    public int pageCount;

    public String searchText;

    public String startDate;

    public String endDate;

    public boolean isFiltered;

    public Context context;

    public ArrayList<String> filteredItems;

    public ArrayList<String> items;

    public AttendanceTwoPendingAdapter(FragmentManager activity, Lifecycle lifecycle) {
        super(activity, lifecycle);

    }

    @Override
    public final Fragment createFragment(int index)
    {
        // Starts as "A", so position 2, which sets only the status, gets ("A","L"). Position 1
        // gives ("S","L"), 3 gives ("R","L"), 4 gives ("C","L"), 5 gives ("A","C"), 6 gives
        // ("R","C") and 7 gives ("P","C"). Position 0 or any other gives ("P","L").
        String reason = "A";
        String requestStatus;

        switch (index)
        {
            case 1:
                reason = "S";
                requestStatus = "L";
                break;
            case 2:
                requestStatus = "L";
                break;
            case 3:
                reason = "R";
                requestStatus = "L";
                break;
            case 4:
                reason = "C";
                requestStatus = "L";
                break;
            case 5:
                reason = "A";
                requestStatus = "C";
                break;
            case 6:
                reason = "R";
                requestStatus = "C";
                break;
            case 7:
                requestStatus = "C";
                reason = "P";
                break;
            default:
                reason = "P";
                requestStatus = "L";
                break;
        }

        // Read at creation, so pages that already exist keep older filter values.
        String searchText = this.searchText;
        boolean isFiltered = this.isFiltered;
        String startDate = this.startDate;
        String endDate = this.endDate;

        return new Attendance_TwoPendingEmployee(reason, requestStatus, startDate, endDate, searchText, isFiltered);
    }

    @Override
    public final int getItemCount() {
        // Throws NullPointerException if items was never assigned.
        return items.size();
    }

    /** The tab at position: its title (filteredItems) over its count (items). */
    public final View getTabView(int position) {
        // Needs context set, and position below the size of both lists; otherwise the inflation or
        // the get call fails.
        View view = LayoutInflater.from(this.context).inflate(R.layout.custom_tab_two_line_second, null);
        ((TextView) view.findViewById(R.id.title_tab)).setText(this.filteredItems.get(position));
        ((TextView) view.findViewById(R.id.subtitle)).setText(this.items.get(position));
        return view;
    }
}
