/*
 * Routes the results of network calls, refresh gestures, permission requests and tab layouts back
 * to the screen that asked for them, with one instance per pair of kind and screen. Every method
 * switches on kind and casts target to that screen's type, so a kind paired with the wrong screen
 * fails with ClassCastException. A reply must first pass a shared status check, and only a success
 * reaches the per-kind step. That step writes straight into the screen's public fields: its item
 * list, adapter, refresh layout, empty view and tab counts. The tab kinds pass this same object to
 * TabLayoutMediator, so onConfigureTab later reads the adapter that onResponse has just stored.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.lifecycle.JsonFieldHelper;

import app.approval.ui.LeaveApprovalFragment;
import app.approval.ui.LeaveTabsFragment;
import app.leave.LeaveCountItem;
import app.survey.SurveyFormFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;
import app.leave.callbacks.TabStyleListener;
import claims.EmployeeTabAdapter;
import model.ClaimItem;
import claims.ClaimListAdapter;
import model.EmployeeRecord;
import app.leave.callbacks2.RequestPagerAdapter;
import app.travel.approval.AllRecordsFragment;
import app.travel.approval.BookedWithActualFragment;
import app.travel.approval.BookedWithoutActualFragment;
import app.travel.approval.CabBookingFragment;
import app.travel.approval.PendingLeaveFragment;
import app.travel.approval.SelfRecordsFragment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxCompanyListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDownloadFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxSavedTaxDeclarations;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelApprovalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDesk_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelPendingRequestsFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pdf.PermissionDialog;

/**
 * Shared callback object; kind selects the screen (target) it acts for. As a reply listener (kinds
 * 0 to 28) it checks AuthenticationResponse, toasts a refusal (and logs out when the server asks
 * for the login screen); kinds 2, 3, 4, 7 and 10 fill their lists from the reply, kinds 8 and 11 build
 * their screen's tabs. As a
 * pull-to-refresh listener (kinds 14 to 18) it loads the screen's list again; as a permission
 * result (kinds 1, 3, 7, 8, 11) a grant goes on with the step that asked for it and a refusal shows
 * PermissionDialog; kind 0 also builds the leave dashboard's tabs. It is also the listener of a
 * ConnectivityMonitor, whose target is the RequestTracker that restarts its requests.
 */
public final class ApiResponseCallback implements selectedValues.ResponseListener2, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch in every method, but the same number means different screens in
     * onResponse, onRefresh and onActivityResult. For example, kind 14 is a hotel desk list
     * fragment as a reply but a hotel desk activity as a refresh.
     */
    public final int kind;
    /**
     * Held as a plain Object and cast per kind; context() needs it to be a Fragment or a Context.
     */
    public final Object target;

    /**
     * Both values are final, so each role a screen needs gets its own instance.
     */
    public ApiResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The screen's context for messages: the activity itself, or a fragment's activity. */
    private Context context() {
        // A fragment that is no longer attached gives null here, and callers check for that before
        // showing a toast; a target that is neither a Fragment nor a Context fails the cast.
        return this.target instanceof Fragment ? ((Fragment) this.target).getActivity() : (Context) this.target;
    }

    /**
     * Only the message is shown and the title is ignored; nothing is shown when there is no
     * context, such as for a detached fragment.
     */
    @Override
    public void onError(String message, String title) {
        Context context = context();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each status field is read under its capitalised name when present, else under its camel-case
     * one. If neither spelling exists, getJSONObject or getString throws JSONException, so such a
     * reply never reaches a screen.
     */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // The older services spell the status block with capitals, the newer ones in camel case.
        JSONObject auth = response.has("AuthenticationResponse") ? response.getJSONObject("AuthenticationResponse") : response.getJSONObject("authenticationResponse");
        // Code, message and redirect are all required: a block lacking any of the three throws
        // before the success check runs.
        String code = auth.has("ResponseCode") ? auth.getString("ResponseCode") : auth.getString("responseCode");
        String message = auth.has("ResponseMessage") ? auth.getString("ResponseMessage") : auth.getString("responseMessage");
        String redirect = auth.has("RedirectScreen") ? auth.getString("RedirectScreen") : auth.getString("redirectScreen");
        Context context = context();
        // Only "200" after trimming counts as success, so " 200 " passes, while "201" is treated
        // as a refusal and its message is toasted.
        if (!code.trim().equals("200")) {
            // A detached fragment has no activity left to show anything on.
            if (context == null) return;
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            // The comparison is case-sensitive: only "Login" logs the user out, and any other
            // redirect value leaves just the toast.
            if (redirect.equals("Login")) {
                new SlidingDrawer().userLogout(context);
            }
            return;
        }
        // Each case returns on its own; a kind that is not listed falls to default and leaves its
        // screen untouched.
        switch (this.kind) {
            case 10: {
                // The employee's approved and rejected travel requests.
                TravelApprovalFragment fragment = (TravelApprovalFragment) this.target;
                JSONArray rows = response.getJSONObject("requestDetails").getJSONArray("employeeDashboardDetail");
                // The list is emptied before the loop, so a reload replaces the rows instead of
                // appending to them. The spinner stops before any row is parsed, so it stops even
                // if a row then throws.
                fragment.items.clear();
                fragment.refreshLayout.setRefreshing(false);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // The id is stripped of its decimal part, so "1234.0" becomes "1234"; the
                    // other fields are only trimmed. A missing key throws JSONException mid-loop
                    // and leaves only the rows read so far.
                    fragment.items.add(new EmployeeRecord(row.getString("n_TRF_ID").trim().replace(".0", ""), row.getString("vC_TRAVELDESCRIPTION").trim(),
                            row.getString("traveL_FROM").trim(), row.getString("traveL_TO").trim(), row.getString("s_DISPLAY_SHORT_TEXT").trim(),
                            row.getString("s_APPROVED_STATUS").trim(), row.getString("s_TRF_DATE").trim(), row.getString("blocK_ID").trim(),
                            row.getString("enableReturn").trim()));
                }
                // Exactly one of the empty view and the list is visible: the empty view with no
                // rows, the list otherwise.
                boolean empty = fragment.items.isEmpty();
                fragment.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                fragment.refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                // An adapter is built only for a non-empty list on an attached fragment; with no
                // rows the previous adapter stays, but its list is hidden.
                if (!empty && fragment.getActivity() != null) {
                    fragment.adapter = new ClaimListAdapter(R.layout.layout_travel_approvals_list1, 1, fragment.getActivity(), fragment.items);
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 7: {
                // The approver's approved and rejected travel requests, read as PendingListFragment's list.
                LeaveApprovalFragment fragment = (LeaveApprovalFragment) this.target;
                JSONArray rows = response.getJSONObject("requestDetails").getJSONArray("employeeDashboardDetail");
                fragment.items.clear();
                fragment.swipeRefresh.setRefreshing(false);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // The id is stripped of ".0" as in kind 10, and unlike kind 10 each item also
                    // carries the employee's code and name.
                    fragment.items.add(new ClaimItem(row.getString("n_TRF_ID").trim().replace(".0", ""), JsonFieldHelper.getTrimmedString(row, "vC_TRAVEL_HEAD", "vC_HDN_EXP_CATEGORY", "vC_TRAVELDESCRIPTION"),
                            row.getString("traveL_FROM").trim(), row.getString("traveL_TO").trim(), row.getString("s_DISPLAY_SHORT_TEXT").trim(),
                            row.getString("s_APPROVED_STATUS").trim(), row.getString("s_TRF_DATE").trim(), row.getString("blocK_ID").trim(),
                            row.getString("employeeCode").trim(), row.getString("employeeName").trim(), row.getString("enableReturn").trim()));
                }
                boolean empty = fragment.items.isEmpty();
                fragment.emptyMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
                fragment.swipeRefresh.setVisibility(empty ? View.GONE : View.VISIBLE);
                // The adapter keeps one selection entry per item it was built with, so it is built anew.
                if (!empty && fragment.getActivity() != null) {
                    fragment.adapter = new ClaimListAdapter(R.layout.row_leave_approval, 0, fragment.getActivity(), fragment.items);
                    fragment.listView.setAdapter(fragment.adapter);
                }
                return;
            }
            case 8: {
                // The approver's tabs (pending, approved / rejected), each with its count.
                LeaveTabsFragment fragment = (LeaveTabsFragment) this.target;
                // A fragment detached while the call ran has no child fragment manager to build
                // tabs with, so the reply is dropped.
                if (fragment.getActivity() == null) return;
                JSONObject counts = response.getJSONObject("requestDetails").getJSONObject("employeeDashboardCount");
                // The counts go into tabCounts before the adapter is built, because the adapter is
                // handed that array. Index 0 is the pending tab and index 1 the approved /
                // rejected tab.
                fragment.tabCounts[0] = counts.getString("n_PENDING").trim();
                fragment.tabCounts[1] = counts.getString("n_APPROVEDREJECTED").trim();
                // A new adapter replaces the pages on each reply. selectedPosition is passed to
                // the adapter and also restored on the pager, so a reload keeps the tab the user
                // was on.
                fragment.pagerAdapter = new EmployeeTabAdapter(fragment.getChildFragmentManager(), fragment.getActivity(), fragment.tabCounts, fragment.selectedPosition, fragment.getLifecycle(), 0);
                fragment.viewPager.setAdapter(fragment.pagerAdapter);
                fragment.viewPager.setCurrentItem(fragment.selectedPosition);
                // pagerAdapter must be stored before attach, because attach calls onConfigureTab
                // for each tab and that reads this field for kind 8.
                new TabLayoutMediator(fragment.tabLayout, fragment.viewPager, this).attach();
                fragment.tabLayout.addOnTabSelectedListener(new TabStyleListener(16, fragment));
                return;
            }
            case 11: {
                // The employee's travel tabs (pending for submission, pending, approved / rejected).
                TravelEmployeeFragment fragment = (TravelEmployeeFragment) this.target;
                if (fragment.getActivity() == null) return;
                JSONObject counts = response.getJSONObject("requestDetails").getJSONObject("employeeDashboardCount");
                // Indices 0 to 2 hold, in order, the counts for pending for submission, pending,
                // and approved / rejected.
                fragment.tabTitles[0] = counts.getString("n_FINALSUBMIT").trim();
                fragment.tabTitles[1] = counts.getString("n_PENDING").trim();
                fragment.tabTitles[2] = counts.getString("n_APPROVEDREJECTED").trim();
                // The travel heads a new request can be raised under, for the add button's list.
                JSONArray heads = response.getJSONObject("requestDetails").optJSONArray("travelHeads");
                fragment.dropdownItems.clear();
                for (int i = 0; heads != null && i < heads.length(); i++) {
                    // Each head pairs its display name, as key, with its block id, as value.
                    model.Pair head = new model.Pair();
                    head.key = heads.getJSONObject(i).getString("vC_TRAVEL_HEAD");
                    head.value = heads.getJSONObject(i).getString("blocK_ID");
                    fragment.dropdownItems.add(head);
                }
                fragment.pagerAdapter = new EmployeeTabAdapter(fragment.getChildFragmentManager(), fragment.getActivity(), fragment.tabTitles, fragment.selectedPosition, fragment.getLifecycle(), 1);
                fragment.viewPager.setAdapter(fragment.pagerAdapter);
                fragment.viewPager.setCurrentItem(fragment.selectedPosition);
                // As with kind 8, pagerAdapter is set before attach so that onConfigureTab can
                // read it for kind 11.
                new TabLayoutMediator(fragment.tabLayout, fragment.viewPager, this).attach();
                fragment.tabLayout.addOnTabSelectedListener(new TabStyleListener(17, fragment));
                return;
            }
            case 21: {
                // The travel desk's tiles: the count of each list.
                app.travel.approval.TravelDeskDashboardFragment fragment = (app.travel.approval.TravelDeskDashboardFragment) this.target;
                // The counts are positional: entry 0 goes to the first tile, entry 1 to the
                // second, and so on.
                JSONArray counts = response.getJSONObject("requestDetails").getJSONArray("travelDeskCount");
                TextView[] tiles = {fragment.countFirst, fragment.countSecond, fragment.countThird, fragment.countFourth, fragment.countFifth, fragment.countSixth};
                // The loop stops at the shorter of the two arrays. With four counts, the fifth and
                // sixth tiles keep their earlier text, and any counts beyond six are ignored.
                for (int i = 0; i < tiles.length && i < counts.length(); i++) {
                    tiles[i].setText(counts.getString(i));
                }
                return;
            }
            case 20:
                // The travel desk's tabs: the pending sectors to book (20), all (15), self (16), booked
                // with (17) or without (18) the actual fare, cab (19).
                showSectors(response, ((PendingLeaveFragment) target).adapter, ((PendingLeaveFragment) target).refreshLayout, ((PendingLeaveFragment) target).emptyView);
                return;
            case 15:
                showSectors(response, ((AllRecordsFragment) target).adapter, ((AllRecordsFragment) target).refreshLayout, ((AllRecordsFragment) target).emptyView);
                return;
            case 16:
                showSectors(response, ((SelfRecordsFragment) target).adapter, ((SelfRecordsFragment) target).refreshLayout, ((SelfRecordsFragment) target).emptyView);
                return;
            case 17:
                showSectors(response, ((BookedWithActualFragment) target).adapter, ((BookedWithActualFragment) target).refreshLayout, ((BookedWithActualFragment) target).emptyView);
                return;
            case 18:
                showSectors(response, ((BookedWithoutActualFragment) target).adapter, ((BookedWithoutActualFragment) target).refreshLayout, ((BookedWithoutActualFragment) target).emptyView);
                return;
            case 19:
                showSectors(response, ((CabBookingFragment) target).adapter, ((CabBookingFragment) target).refreshLayout, ((CabBookingFragment) target).emptyView);
                return;
            case 13: {
                // The hotel desk's tiles: pending and booked.
                app.approval2.ApproverSummaryFragment fragment = (app.approval2.ApproverSummaryFragment) this.target;
                JSONArray counts = response.getJSONObject("requestDetails").getJSONArray("hotelDeskCount");
                // The reply must hold at least two counts, pending at index 0 and booked at index
                // 1; a shorter array throws JSONException when index 1 is read.
                fragment.first_count.setText(counts.getString(0));
                fragment.second_count.setText(counts.getString(1));
                return;
            }
            // Both hotel desk tabs pass their own items list next to the adapter, whereas the
            // travel desk tabs keep their rows inside the adapter.
            case 12:
                // The hotel desk's sectors booked with the actual tariff.
                showHotelSectors(response, ((app.approval2.BookedLeaveFragment) target).items, ((app.approval2.BookedLeaveFragment) target).adapter,
                        ((app.approval2.BookedLeaveFragment) target).refreshLayout, ((app.approval2.BookedLeaveFragment) target).emptyView);
                return;
            case 14:
                // The hotel desk's pending sectors to book.
                showHotelSectors(response, ((app.approval2.PendingLeaveFragment) target).items, ((app.approval2.PendingLeaveFragment) target).adapter,
                        ((app.approval2.PendingLeaveFragment) target).refreshLayout, ((app.approval2.PendingLeaveFragment) target).emptyView);
                return;
            case 2: {
                // The employee's tax documents.
                TaxDownloadFragment fragment = (TaxDownloadFragment) this.target;
                // The fragment fills its own views from the reply, and only while it is attached;
                // kinds 3 and 1 use the same guard.
                if (fragment.getActivity() != null) fragment.showEntries(response);
                return;
            }
            case 3: {
                // The employee's tax declaration components.
                TaxCompanyListFragment fragment = (TaxCompanyListFragment) this.target;
                if (fragment.getActivity() != null) fragment.showComponents(response);
                return;
            }
            // Unlike kinds 1 to 3, kinds 0 and 4 pass the reply on without checking for an
            // activity.
            case 0:
                // A page of the survey being answered.
                ((SurveyActivity) this.target).showPage(response);
                return;
            case 1: {
                // The user's surveys.
                SurveyFormFragment fragment = (SurveyFormFragment) this.target;
                if (fragment.getActivity() != null) fragment.showSurveys(response);
                return;
            }
            case 4:
                // The employee's saved tax declarations.
                ((TaxSavedTaxDeclarations) this.target).showDeclarations(response);
                return;
            default:
                // The screens of the other reply kinds are not filled yet.
                break;
        }
    }

    /** A hotel desk tab's sectors, from the reply, in its list (the fragment's items). */
    private static void showHotelSectors(JSONObject response, java.util.ArrayList items, app.adapters.RecordArrayAdapter adapter,
            SwipeRefreshLayout refreshLayout, TextView emptyView) throws JSONException {
        // The spinner stops before parsing, and the list is cleared and refilled in place; the
        // adapter is then only notified, not rebuilt.
        JSONArray rows = response.getJSONObject("requestDetails").getJSONArray("hotelDeskDetails");
        items.clear();
        refreshLayout.setRefreshing(false);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            app.report.model.ApprovalRecord item = new app.report.model.ApprovalRecord();
            item.claimId = row.getString("n_CLAIM_ID");
            item.employeeCode = row.getString("s_EMPLOYEE_CODE");
            // Several values are written to two fields at once, so each pair always matches: first
            // name and employee name, mode and request type, sector and place, origin and task
            // type, travel date and date.
            item.firstName = item.employeeName = row.getString("s_FIRST_NAME");
            item.department = row.getString("departmenT_NAME");
            item.workLevel = row.getString("worklevel");
            item.businessUnit = row.getString("bussinessunit");
            item.travelMode = item.requestType = row.getString("vC_TRAVELMODE");
            item.sectorPlace = item.place = row.getString("sectorplace");
            item.travelFrom = item.taskType = row.getString("trvfr");
            item.travelDate = item.date = row.getString("d_TRAVELDATE");
            item.level1Approver = row.getString("level1_Approver");
            item.level2Approver = row.getString("level2_Approver");
            item.level3Approver = row.getString("level3_Approver");
            items.add(item);
        }
        // Unlike kinds 7 and 10, the list itself stays visible when empty; only the empty view is
        // toggled.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** A travel desk tab's sectors, from the reply, in its list (the adapter's items). */
    private static void showSectors(JSONObject response, app.adapters.RecordArrayAdapter adapter, SwipeRefreshLayout refresh, TextView emptyView)
            throws JSONException {
        // Same flow as showHotelSectors, but it reads travelDeskDetails and fills adapter.items
        // directly. Each row also needs designation and amount keys, and a missing key throws
        // JSONException, leaving a partly filled list.
        JSONArray rows = response.getJSONObject("requestDetails").getJSONArray("travelDeskDetails");
        adapter.items.clear();
        refresh.setRefreshing(false);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            claim.ApprovalDetail item = new claim.ApprovalDetail();
            item.claimId = row.getString("n_CLAIM_ID");
            item.employeeCode = row.getString("s_EMPLOYEE_CODE");
            item.firstName = item.employeeName = row.getString("s_FIRST_NAME");
            item.designation = row.getString("desiG_NAME");
            item.department = row.getString("departmenT_NAME");
            item.workLevel = row.getString("worklevel");
            item.businessUnit = row.getString("bussinessunit");
            item.travelMode = item.requestType = row.getString("vC_TRAVELMODE");
            item.sectorPlace = item.place = row.getString("sectorplace");
            item.travelDate = item.date = row.getString("d_TRAVELDATE");
            // The origin doubles as the reason here, while the hotel rows store it as the task
            // type.
            item.travelFrom = item.reason = row.getString("trvfr");
            item.level1Approver = row.getString("level1_Approver");
            item.level2Approver = row.getString("level2_Approver");
            item.level3Approver = row.getString("level3_Approver");
            item.claimAmount = row.getString("n_TRF_AMOUNT");
            adapter.items.add(item);
        }
        emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Each case hands the gesture to a load method on its screen; these kind numbers do not
        // pick the same screens as in onResponse.
        switch (this.kind) {
            case 14: {
                HotelDesk_Approver_PendingDetailsActivity activity = (HotelDesk_Approver_PendingDetailsActivity) this.target;
                // Only kind 14 turns the spinner on itself before reloading; the other kinds leave
                // the spinner to their screens.
                activity.refreshLayout.setRefreshing(true);
                HotelDesk_Approver_PendingDetailsActivity.sendApproval(activity);
                return;
            }
            case 15:
                ((AllRecordsFragment) this.target).loadRecords();
                return;
            case 16:
                ((BookedWithoutActualFragment) this.target).loadRecords();
                return;
            case 17:
                ((PendingLeaveFragment) this.target).loadPendingRequests();
                return;
            default:
                ((TravelPendingRequestsFragment) this.target).loadRequests();
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is unboxed from a Boolean, so a null or non-Boolean result throws before any
        // branch runs.
        boolean granted = (Boolean) result;
        switch (this.kind) {
            case 1: {
                LeaveListFragment fragment = (LeaveListFragment) this.target;
                if (!granted) {
                    new PermissionDialog(fragment.getActivity()).show();
                } else if (fragment.searchRequested) {
                    fragment.searchLeaves();
                } else {
                    fragment.downloadAttachment();
                }
                return;
            }
            case 3: {
                PWAActivity activity = (PWAActivity) this.target;
                if (granted) activity.saveFileToDownloads(); else new PermissionDialog(activity).show();
                return;
            }
            case 11: {
                TaxFragment fragment = (TaxFragment) this.target;
                if (granted) fragment.requestDownload(); else new PermissionDialog(fragment.getActivity()).show();
                return;
            }
            case 7: {
                ReimbursementAllowanceDynamicActivity activity = (ReimbursementAllowanceDynamicActivity) this.target;
                // The activity saved pendingAction before asking, so a grant resumes that same
                // action.
                if (granted) activity.proceedWithPermission(activity.pendingAction); else new PermissionDialog(activity).show();
                return;
            }
            default: {
                // Default covers kind 8 and any other kind, so the target must be a
                // ReimbursementIndividualActvity.
                ReimbursementIndividualActvity activity = (ReimbursementIndividualActvity) this.target;
                if (granted) activity.handlePhotoSource(activity.imageSourceValue); else new PermissionDialog(activity).show();
            }
        }
    }

    /**
     * Kind 0: one tab per LeaveCountItem of the leave dashboard, its title above its count; the
     * selected tab gets the dashboard's accent. Kinds 8 and 11: the tab view of the screen's
     * EmployeeTabAdapter.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kinds 8 and 11 take their tab views from the stored adapter; every other kind takes the
        // dashboard branch and needs a LeaveDashboardEmployee target.
        if (this.kind == 8 || this.kind == 11) {
            EmployeeTabAdapter tabs = this.kind == 8 ? ((LeaveTabsFragment) this.target).pagerAdapter : ((TravelEmployeeFragment) this.target).pagerAdapter;
            tab.setCustomView(tabs.getTabView(position));
            return;
        }
        LeaveDashboardEmployee dashboard = (LeaveDashboardEmployee) this.target;
        RequestPagerAdapter adapter = dashboard.pagerAdapter;
        // The tab's position indexes the adapter's items, so the adapter must hold a
        // LeaveCountItem for each tab.
        LeaveCountItem item = (LeaveCountItem) adapter.items.get(position);
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        View tabView = LayoutInflater.from(adapter.context).inflate(R.layout.custom_leave_dashboard_tab_layout, null);
        TextView title = tabView.findViewById(R.id.tvTabTitle);
        title.setText(item.title);
        TextView count = tabView.findViewById(R.id.tvTabCount);
        count.setText(item.count);
        LinearLayout background = tabView.findViewById(R.id.tabLayout);
        // Only the tab at selectedPosition gets the highlight background and accent text; the
        // other tabs keep the layout's default look.
        if (adapter.selectedPosition == position) {
            background.setBackground(ResourcesCompat.getDrawable(dashboard.getResources(), dashboard.primaryTextColor, null));
            title.setTextColor(dashboard.accentColor);
            count.setTextColor(dashboard.accentColor);
        }
        tab.setCustomView(tabView);
    }
}
