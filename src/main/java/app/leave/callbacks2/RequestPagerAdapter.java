/*
 * Supplies the pages of a pager. Each position gets a new LeaveListFragment configured from the
 * matching LeaveCountItem's status and request type, plus the date range, leave filter and extras
 * held on this adapter. The page count comes from itemCount, which must not exceed items.size(),
 * because createFragment indexes items by position.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDatePickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveListFragment;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.approval.PaginationScrollListener;
import app.leave.LeaveCountItem;
import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class RequestPagerAdapter extends DelayedLoader {
    public Context context;

    /**
     * Assigned to every fragment as its reportTypes, so all pages receive the same list reference.
     */
    public ArrayList extras;
    public ArrayList items;

    public int itemCount;
    public int selectedPosition;
    public int themeColor;
    public int themeAttribute;

    /**
     * Copied into each fragment when it is created; later changes to these fields do not reach
     * fragments already built.
     */
    public String fromDate;
    public String toDate;
    public String searchLeaveType;

    @Override
    public final Fragment createFragment(int position) {
        ArrayList items = this.items;
        String status = ((LeaveCountItem)items.get(position)).status;
        String requestType = ((LeaveCountItem)items.get(position)).requestType;

        LeaveListFragment fragment = new LeaveListFragment();
        new ArrayList<>();
        fragment.requestType  =   "L";
        fragment.pageNo       =   1;
        // Each page starts at page 1 with 10 per page.
        fragment.noRecord     =   10;
        fragment.listEmpty    =   false;
        fragment.leaveIdFilter =  "";
        fragment.searchRequested = false;
        // Each fragment gets its own scroll listener and two date-picker touch listeners, 0 for
        // the from field and 1 for the to field, all bound to that fragment.
        fragment.scrollListener = new PaginationScrollListener(23, fragment);
        fragment.fromTouchListener = new LeaveDatePickerTouchListener(fragment, 0);
        fragment.toTouchListener = new LeaveDatePickerTouchListener(fragment, 1);
        // Registered right after construction, before the fragment is attached, as
        // registerForActivityResult requires. The permission result goes to ApiResponseCallback
        // mode 1.
        fragment.permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new ApiResponseCallback(1, fragment));
        fragment.status = status;
        fragment.requestType = requestType;
        fragment.fromDate = fromDate;
        fragment.toDate = toDate;
        fragment.leaveId = searchLeaveType;
        fragment.reportTypes = extras;
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    public RequestPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }
}
