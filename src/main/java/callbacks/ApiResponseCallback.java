/*
 * Every reply first passes the authenticationResponse check in onResponse. Only a responseCode of
 * "200" reaches the per-mode branch; any other code stops the screen's spinner, shows the message
 * and may log out. Each branch casts target to its screen and writes into that screen's fields:
 * the row list is cleared and refilled, an array copy of it is stored, and a new adapter built
 * over that array replaces the old one. The screen must therefore hold its list, views and refresh
 * layout before the request goes out. context() and refreshLayout() let the shared error paths
 * find the right Context and spinner for any mode.
 */
package callbacks;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapters2.EntryAdapter;
import app.adapters2.SelectableArrayAdapter;
import app.adapters2.TabPagerAdapter;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ApproverAttendanceCancelledDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCorrectionTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceRmListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceSearchFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceViewModel3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.RejectedAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import java.util.ArrayList;
import java.util.List;

import model.EmployeeItem;
import models.AttendanceListItem;
import models.AttendanceRequestItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback of the attendance screens; mode selects the screen (target). As a
 * pull-to-refresh listener (modes 3 to 5) it loads the screen's list again; as a reply listener it
 * checks authenticationResponse and fills the screen from "requestDetails": the employee's own
 * requests (14, 16), the approver's lists (17, 22, 23), the tab counts (18, 19), the rules of a
 * cancelled request's details (13, with "leaveAttandenceStatusDetail": its approver's remark),
 * the employee search (25, 26). Mode 18 also builds the tabs.
 */
public final class ApiResponseCallback implements ResponseCallback, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Fixed at construction. It picks both the type target is cast to and the branch each callback
     * takes, and every switch sends unlisted values to its default branch.
     */
    public final int mode;
    /**
     * Cast by mode without any check, so mode and target must be created as a matching pair or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public ApiResponseCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Finds a Context for toasts and logout, which is null when a fragment target is detached.
     */
    private Context context() {
        // getActivity returns null once the fragment is detached, which is why both error paths
        // check the result before using it.
        if (this.target instanceof Fragment) return ((Fragment) this.target).getActivity();
        if (this.target instanceof AttendanceViewModel3) return ((AttendanceViewModel3) this.target).context;
        // Any other target, such as the mode 13 or mode 18 activity, must itself be a Context.
        return (Context) this.target;
    }

    /**
     * Pull-to-refresh only calls the screen's own load method again. The spinner is stopped later,
     * when that request's reply or error arrives.
     */
    @Override
    public void onRefresh() {
        switch (this.mode) {
            case 3:
                ((AttendanceListFragment3) this.target).fetchRequests();
                return;
            case 4:
                ((AttendanceListFragment) this.target).fetchAttendanceList();
                return;
            // Every mode other than 3 and 4 lands here and is treated as a
            // RejectedAttendanceFragment.
            default:
                ((RejectedAttendanceFragment) this.target).loadRejectedAttendance();
        }
    }

    /**
     * Covers failed requests. The message is shown only while a Context can still be reached.
     */
    @Override
    public void onError(String message, String title) {
        Context context = context();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
        // refreshLayout() is null for every mode except 14, 16, 17, 22 and 23, hence the check.
        SwipeRefreshLayout refresh = refreshLayout();
        if (refresh != null) refresh.setRefreshing(false);
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is missing, so a reply
        // without the full authentication block stops here before any screen state changes.
        JSONObject auth = response.getJSONObject("authenticationResponse");
        String code = auth.getString("responseCode");
        String message = auth.getString("responseMessage");
        String redirect = auth.getString("redirectScreen");
        Context context = context();
        // The code is compared as text: anything but exactly "200" is a failure, and none of the
        // mode branches below runs.
        if (!code.equals("200")) {
            SwipeRefreshLayout refresh = refreshLayout();
            if (refresh != null) refresh.setRefreshing(false);
            // The spinner is cleared before this check, so a detached fragment still stops
            // refreshing but gets no toast and no logout.
            if (context == null) return;
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            // Only a redirect of exactly "Login" ends the session; any other redirect value leaves
            // the user on the screen after the toast.
            if (redirect.equals("Login")) {
                new SlidingDrawer().userLogout(context);
            }
            return;
        }
        switch (this.mode) {
            // The details activity must have its rectificationCode set before this reply arrives,
            // because showCancelledDetails matches the rules against it.
            case 13: {
                ApproverAttendanceCancelledDetailsActivity activity = (ApproverAttendanceCancelledDetailsActivity) this.target;
                showCancelledDetails(activity, response.getJSONArray("requestDetails"));
                // As the rejected details do: the first entry's s_remarks is the approver's remark.
                JSONArray status = new JSONArray(response.getString("leaveAttandenceStatusDetail"));
                // The status detail is itself a JSON array sent as a string, so it is parsed a
                // second time. A remark is read only when that array has a row, so an empty array
                // leaves commentView as it was.
                if (status.length() > 0) activity.commentView.setText(status.getJSONObject(0).getString("s_remarks"));
                return;
            }
            case 14: {
                AttendanceListFragment2 fragment = (AttendanceListFragment2) this.target;
                // The fragment's list is reused as the backing store: it is cleared and refilled,
                // and items is an array copy of it taken after the fill.
                fragment.items = employeeRequests(response, fragment.list);
                // adapter comes back null when the reply had no rows, because showEmployeeRequests
                // builds none for an empty array.
                fragment.adapter = showEmployeeRequests(fragment, fragment.items, fragment.listView, fragment.emptyView, fragment.refreshLayout);
                return;
            }
            case 16: {
                AttendanceListFragment3 fragment = (AttendanceListFragment3) this.target;
                // Same flow as mode 14, on the screen that keeps its rows in requestList.
                fragment.items = employeeRequests(response, fragment.requestList);
                fragment.adapter = showEmployeeRequests(fragment, fragment.items, fragment.listView, fragment.emptyView, fragment.refreshLayout);
                return;
            }
            case 17: {
                AttendanceRmListFragment fragment = (AttendanceRmListFragment) this.target;
                // Approver rows become AttendanceRequestItem entries shown through a selectable
                // adapter. As with mode 14, adapter stays null for an empty reply.
                fragment.items = approverRequests(response, fragment.entries);
                fragment.adapter = showApproverRequests(fragment, fragment.items, fragment.listView, fragment.emptyView, fragment.refreshLayout);
                return;
            }
            case 18: {
                // The employee's four tabs carry their counts, in the order of TabPagerAdapter
                // mode 1's titles; only the first row of "pendingRequest" holds them.
                AttendanceCorrectionTabsActivity activity = (AttendanceCorrectionTabsActivity) this.target;
                // pendingRequest arrives as a string holding a JSON array. getJSONObject(0) throws
                // on an empty array, so a reply with no count row stops before any tab is built.
                JSONObject counts = new JSONArray(response.getString("pendingRequest")).getJSONObject(0);
                activity.tabCounts[0] = counts.getString("n_PENDING");
                activity.tabCounts[1] = counts.getString("n_FINALSUBMIT");
                activity.tabCounts[2] = counts.getString("n_APPROVEDREJECTED");
                activity.tabCounts[3] = counts.getString("n_CANCEL");
                // The adapter receives tabCounts, so all four counts must be stored first.
                // selectedPosition is handed on as well.
                activity.pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager(), activity, activity.tabCounts, activity.selectedPosition, activity.getLifecycle(), 1);
                activity.viewPager.setAdapter(activity.pagerAdapter);
                // Passing this as the strategy routes each tab's setup to onConfigureTab, which
                // reads activity.pagerAdapter, so that field must be set before attach.
                new TabLayoutMediator(activity.tabLayout, activity.viewPager, this).attach();
                // Runs after attach so the mediator keeps the tab strip in step. The false
                // argument jumps straight to the tab without a scroll animation.
                activity.viewPager.setCurrentItem(activity.selectedPosition, false);
                return;
            }
            case 19: {
                // Only the first row of "pendingRequest" holds the counts, shown as received.
                AttendanceApproverFragment fragment = (AttendanceApproverFragment) this.target;
                // As in mode 18, getJSONObject(0) throws on an empty array. The approver keys
                // differ from the employee's: n_APPROVED, n_REJECTED and n_CANCELL.
                JSONObject counts = new JSONArray(response.getString("pendingRequest")).getJSONObject(0);
                fragment.awaitingCount.setText(counts.getString("n_PENDING"));
                fragment.approvedCount.setText(counts.getString("n_APPROVED"));
                fragment.rejectedCount.setText(counts.getString("n_REJECTED"));
                fragment.cancelledCount.setText(counts.getString("n_CANCELL"));
                return;
            }
            case 22: {
                AttendanceListFragment fragment = (AttendanceListFragment) this.target;
                // Mode 22 keeps its rows in listItems and its array in requestItems, rather than
                // in items.
                fragment.requestItems = approverRequests(response, fragment.listItems);
                fragment.adapter = showApproverRequests(fragment, fragment.requestItems, fragment.listView, fragment.emptyText, fragment.refreshLayout);
                // The approve-all bar and its select-all box are offered only when there is something to approve.
                fragment.bottomLayout.setVisibility(fragment.requestItems.length > 0 ? View.VISIBLE : View.GONE);
                // selectAllCheckBox is a static field, so it simply copies the visibility just
                // given to this fragment's bar.
                AttendanceListFragment.selectAllCheckBox.setVisibility(fragment.bottomLayout.getVisibility());
                return;
            }
            case 23: {
                RejectedAttendanceFragment fragment = (RejectedAttendanceFragment) this.target;
                // The rejected list reuses the approver parse and refills pendingItems.
                fragment.items = approverRequests(response, fragment.pendingItems);
                fragment.adapter = showApproverRequests(fragment, fragment.items, fragment.listView, fragment.emptyText, fragment.swipeRefresh);
                return;
            }
            case 25: {
                // Each reportee becomes a group keyed by its id, with that id as its only child;
                // the list shows once the user searches.
                AttendanceSearchFragment fragment = (AttendanceSearchFragment) this.target;
                // A reply without requestDetails throws here, before employees is cleared, so the
                // previous search list survives.
                JSONArray rows = response.getJSONArray("requestDetails");
                fragment.employees.clear();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // text() turns missing or "null" fields into "", so none of the three values
                    // passed in is null.
                    EmployeeItem employee = new EmployeeItem(text(row, "n_EMPLOYEE_ID"), text(row, "empcode"), text(row, "empname"));
                    employee.primary = employee.employeeId;
                    employee.secondary = text(row, "s_DISPLAY_TEXT");
                    fragment.employees.add(employee);
                    ArrayList child = new ArrayList();
                    child.add(employee.employeeId);
                    // childMap is only added to in this method: an id seen again overwrites its
                    // earlier entry, and ids from earlier replies stay in it.
                    fragment.childMap.put(employee.employeeId, child);
                }
                return;
            }
            // Any mode not listed above reaches this branch. postValue hands the reply to the main
            // thread, so observers get it even if this runs elsewhere, and replies posted in quick
            // succession may reach them as only the last one.
            default:
                // Mode 26: the search screen observes the view model's reply.
                ((MutableLiveData) ((AttendanceViewModel3) this.target).lazyDialog.getValue()).postValue(response);
        }
    }

    /** Mode 18: each tab shows its title over its count. */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The mediator calls this once per tab when it is attached in mode 18. position indexes
        // the pager adapter's tabs, which must already exist.
        tab.setCustomView(((AttendanceCorrectionTabsActivity) this.target).pagerAdapter.getTabView(position));
    }

    /**
     * Gives the spinner for the list modes, so the error paths can stop it whatever screen is in
     * use.
     */
    private SwipeRefreshLayout refreshLayout() {
        switch (this.mode) {
            case 14: return ((AttendanceListFragment2) this.target).refreshLayout;
            case 16: return ((AttendanceListFragment3) this.target).refreshLayout;
            case 17: return ((AttendanceRmListFragment) this.target).refreshLayout;
            case 22: return ((AttendanceListFragment) this.target).refreshLayout;
            case 23: return ((RejectedAttendanceFragment) this.target).swipeRefresh;
            default: return null;
        }
    }

    /** A value as text, trimmed; the server sends absent values as "null", shown as "". */
    private static String text(JSONObject row, String key) {
        // optString with a default of "" keeps a missing key from throwing. A JSON null comes back
        // as the text "null", which the next line turns into "".
        String value = row.optString(key, "").trim();
        // The trim runs before this test, so " null " also becomes "", while " A1 " becomes "A1".
        return value.equals("null") ? "" : value;
    }

    /** The employee's own correction requests of "requestDetails", refilling rows. */
    private static AttendanceListItem[] employeeRequests(JSONObject response, List rows) throws JSONException {
        // The array is read before rows is touched, so a reply without requestDetails throws and
        // leaves the previous rows intact.
        JSONArray details = response.getJSONArray("requestDetails");
        // rows is the caller's own list, emptied and refilled in place, and the returned array is
        // a separate copy in the same order.
        rows.clear();
        for (int i = 0; i < details.length(); i++) {
            JSONObject row = details.getJSONObject(i);
            AttendanceListItem item = new AttendanceListItem();
            item.attendanceDate = text(row, "d_DATE");
            item.actualInTime = text(row, "iN_TIME");
            item.actualOutTime = text(row, "ouT_TIME");
            item.rectificationType = text(row, "s_RECTIFICATION_TYPE");
            item.correctionInTime = text(row, "corR_IN_TIME");
            item.correctionOutTime = text(row, "corR_OUT_TIME");
            item.remarks = text(row, "s_APPROVER_REMARKS");
            item.employeeRemarks = text(row, "s_EMPLOYEE_REMARK");
            item.status = text(row, "s_STATUS");
            item.shiftId = text(row, "vC_SHIFT_ID");
            item.shiftName = text(row, "vC_SHIFTNAME");
            item.rectificationCode = text(row, "vC_RECTIFICATION_CODE");
            item.rectificationId = text(row, "n_RECTIFICATION");
            item.requestId = text(row, "n_REQID");
            item.activityId = text(row, "n_ACTIVITY_ID");
            item.activityName = text(row, "s_ACTIVITY");
            item.refCode = text(row, "vC_REF_CODE");
            rows.add(item);
        }
        // toArray with a zero-length array allocates one of the right size. For an empty details
        // array both rows and the result are empty, which the show methods treat as the empty
        // state.
        return (AttendanceListItem[]) rows.toArray(new AttendanceListItem[0]);
    }

    /** An empty list hides the list and shows the empty text instead. */
    private static EntryAdapter showEmployeeRequests(Fragment fragment, AttendanceListItem[] items, android.widget.ListView listView, android.widget.TextView emptyView, SwipeRefreshLayout refresh) {
        // The caller stores the result as the screen's adapter, so null here means no adapter was
        // built.
        EntryAdapter adapter = null;
        // R.layout.list_item_l is the row layout each item is inflated into.
        if (items.length > 0) {
            adapter = new EntryAdapter(fragment.getActivity(), R.layout.list_item_l, items);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }
        // Runs on both branches, so the pull-to-refresh animation ends whether or not there were
        // rows.
        refresh.setRefreshing(false);
        return adapter;
    }

    /** The reportees' correction requests of "requestDetails", refilling rows. */
    public static AttendanceRequestItem[] approverRequests(JSONObject response, List rows) throws JSONException {
        // Same clear-and-refill contract as employeeRequests: a missing requestDetails throws
        // before rows is cleared.
        JSONArray details = response.getJSONArray("requestDetails");
        rows.clear();
        for (int i = 0; i < details.length(); i++) {
            JSONObject row = details.getJSONObject(i);
            AttendanceRequestItem item = new AttendanceRequestItem();
            item.employeeId = text(row, "n_EMPLOYEE_ID");
            item.employeeName = text(row, "empname");
            item.employeeCode = text(row, "empcode");
            item.attendanceDate = text(row, "d_DATE");
            item.inTime = text(row, "iN_TIME");
            item.outTime = text(row, "ouT_TIME");
            item.inOutTime = text(row, "iN_OUT");
            // actualInTime holds the same value as inTime.
            item.actualInTime = item.inTime;
            item.approvedInTime = text(row, "appR_IN_TIME");
            item.approvedOutTime = text(row, "appR_OUT_TIME");
            item.correctionType = text(row, "s_RECTIFICATION_TYPE");
            item.level = text(row, "n_LEVEL");
            item.refId = text(row, "vC_REF_CODE");
            item.regReqId = text(row, "n_REGREQ_ID");
            item.requestId = text(row, "n_REQID");
            item.rectificationCode = text(row, "vC_RECTIFICATION_CODE");
            item.remarks = text(row, "s_EMPLOYEE_REMARK");
            item.shiftName = text(row, "vC_SHIFTNAME");
            item.activityId = text(row, "n_ACTIVITY_ID");
            item.activityName = text(row, "s_ACTIVITY");
            // Joins name and code: empname "A" with empcode "E1" gives "A (E1)", and two empty
            // fields give " ()".
            item.primaryText = item.employeeName + " (" + item.employeeCode + ")";
            item.secondaryText = item.attendanceDate;
            item.badgeText = item.correctionType;
            rows.add(item);
        }
        return (AttendanceRequestItem[]) rows.toArray(new AttendanceRequestItem[0]);
    }

    /**
     * Binds approver items the way showEmployeeRequests binds employee items, but through
     * SelectableArrayAdapter, which takes no layout id. It returns null for an empty array.
     */
    public static SelectableArrayAdapter showApproverRequests(Fragment fragment, AttendanceRequestItem[] items, android.widget.ListView listView, android.widget.TextView emptyView, SwipeRefreshLayout refresh) {
        SelectableArrayAdapter adapter = null;
        if (items.length > 0) {
            adapter = new SelectableArrayAdapter(fragment.getActivity(), items);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }
        refresh.setRefreshing(false);
        return adapter;
    }

    /**
     * Mode 13: the rules row whose vC_SHORTCODE is the request's rectification code decides which
     * parts of the details show.
     */
    private static void showCancelledDetails(ApproverAttendanceCancelledDetailsActivity activity, JSONArray rules) throws JSONException {
        // Scans the rows in order. If none matches, every section keeps the visibility it had
        // before.
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            if (!text(rule, "vC_SHORTCODE").equals(activity.rectificationCode)) continue;
            // These two flags can only reveal their sections: any value other than "Y" leaves them
            // as they were, while the two settings below are applied either way.
            if (text(rule, "c_ENABLE_FROM_TO_DATE").equals("Y")) activity.timeLayout.setVisibility(View.VISIBLE);
            if (text(rule, "c_ENABLE_SHIFT").equals("Y")) activity.rectifyLayout.setVisibility(View.VISIBLE);
            // actionLayout shows by default: only an explicit "N" hides it, so a missing flag,
            // which text() makes "", shows it. activityView is the reverse and shows only for "Y".
            activity.actionLayout.setVisibility(text(rule, "c_ACTUAL_IN_OUT").equals("N") ? View.GONE : View.VISIBLE);
            activity.activityView.setVisibility(text(rule, "c_ENABLE_ACTIVITY").equals("Y") ? View.VISIBLE : View.GONE);
            // Stopping at the first match means later rows with the same shortcode are ignored.
            return;
        }
    }
}
