/*
 * Pager adapter that builds one attendance list fragment per page, with the page position choosing
 * the status and request type the fragment lists. The three filter strings and flag are copied
 * into each new fragment. A caller must set them, and count, before the pager asks for pages.
 * Changing them later affects only fragments created afterwards.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DatePickerTouchListener;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.approval.PaginationScrollListener;
import app.network.ResponseDispatcher;
import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class StatusPagerAdapter extends DelayedLoader {

    /**
     * filterOne and filterTwo become the fragment's pending date range and filterThree its
     * rectification type filter.
     */
    public String filterOne;
    public String filterTwo;
    public String filterThree;
    public Context context;
    /**
     * Page total reported to the pager; 0 shows no pages.
     */
    public int count;
    public boolean flag;
    public ArrayList pendingItems;
    public ArrayList approvedItems;
    public int position;
    public int pageNumber;
    public int pageSize;

    public StatusPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Position table (status/type): 0 P/L, 1 S/L, 2 "A,R"/L, 3 C/L, 4 "A,R"/C, 5 P/C; any
        // other position falls back to P/L. For example, position 4 lists status "A,R" with type
        // C.
        String filter;
        String status = "P";
        switch (position) {
            case 0:
                filter = "L";
                break;

            case 1:
                status = "S";
                filter = "L";
                break;

            case 2:
                filter = "L";
                status = "A,R";
                break;
            case 3:
                filter = "L";
                status = "C";
                break;
            case 4:
                status = "A,R";
                filter = "C";
                break;

            case 5:
                filter = "C";
                break;
            default:
                filter = "L";
                break;
        }
        AttendanceFragment fragment = new AttendanceFragment();
        new ArrayList<>();
        fragment.dataLoaded = false;
        // Defaults give page 1 with size 10 and an empty date range; requestType and the date
        // fields are overwritten just below, so only the remaining defaults survive.
        fragment.requestType = "L";
        fragment.pendingFromDate = "";
        fragment.pendingToDate = "";
        fragment.pageNo = 1;
        fragment.pageSize = 10;
        fragment.noMoreData = false;
        fragment.rectificationTypeId = "";
        fragment.exportPending = false;
        fragment.scrollListener = new PaginationScrollListener(15, fragment);
        fragment.touchListenerStart = new DatePickerTouchListener(fragment, 0);
        fragment.touchListenerEnd = new DatePickerTouchListener(fragment, 1);
        // registerForActivityResult runs on the freshly built fragment, which meets the androidx
        // rule that registration happen before the fragment is created.
        fragment.permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResponseDispatcher(7, fragment));
        fragment.status = status;
        fragment.requestType = filter;
        fragment.pendingFromDate = this.filterOne;
        fragment.pendingToDate = this.filterTwo;
        fragment.rectificationTypeFilter = this.filterThree;
        fragment.showActions = this.flag;
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Returns count whatever its value.
        switch (this.count) {

            default:
                return this.count;
        }
    }
}
