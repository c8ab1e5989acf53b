/*
 * Drives page-by-page loading for a set of list screens through one RecyclerView.OnScrollListener:
 * the kind given at construction picks the screen class that target is cast to, and onScrolled
 * runs that screen's branch. A branch tests whether the adapter's last item is on screen by
 * comparing the layout manager's item count with the first visible position plus the number of
 * attached child views. When that test holds and the screen's own flag still allows it, some
 * branches raise the screen's page number and then fetch: through the screen's load_Next_Data,
 * through a view model given the new page, or by posting a JSON body through ApiClient with a
 * response listener bound to the screen. The flag is reached_last_position, isLoading, noMoreData,
 * endReached, listEmpty or isLastPage, depending on the screen. Page counters and flags live on
 * the screen objects, so this listener reads and writes state it shares with them, and
 * onScrollStateChanged takes no part in paging.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_NewRequestSearch;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.RegularizationNewRequestSearch;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_SystemAutoGen;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.NDRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.NDRequest_SystemAutoGen;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.Attendance_TwoPendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffPendingApproverViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffPendingEmloyeeViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_PendingApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCard_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeFutureDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.OverTimePastDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTime_PastDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.VPF_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.dashboard.DashboardFragment;
import app.dashboard.DashboardResponseListener;
import app.network2.ApiClient;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

// One scroll listener shared by many list screens; kind selects the screen, and when the list is scrolled to its end the next page is requested.
public final class PaginationScrollListener extends RecyclerView.OnScrollListener { public final int kind; public final Object target;
    /**
     * kind is never checked against a range: 0 to 28 select named branches, and any other value
     * falls to the default branch, which casts target to VPF_Fragment. The cast happens inside
     * onScrolled, not here, so a target of the wrong class for its kind fails with
     * ClassCastException on the first scroll event rather than at construction. Both fields are
     * final, so one instance serves one screen for its whole life.
     */
    public PaginationScrollListener(int kind, Object target) { this.kind = kind; this.target = target; }
/**
 * RecyclerView calls this after each scroll step and also after layout changes, so a branch may
 * run many times while the list rests at its end. dx and dy are never read, so direction plays no
 * part. The end test is itemCount == findFirstVisibleItemPosition() + childCount. With 20 items
 * loaded, first visible position 14 and 6 attached children, 14 + 6 = 20 and the test holds; with
 * the first visible at 13 the sum is 19 and nothing happens. On an empty list
 * findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1), so 0 == -1 + 0 is false and
 * no page is requested.
 */
@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The switch reads the final kind field, so an instance always takes the same branch, and
        // each branch casts target to the screen class it expects.
        switch (kind) {
            // Kind 0 expects a ManualCorrection_PendingApprover target; the cast, the end test and
            // the page raise all happen in the first helper below.
            case 0: checkLoadMoreManualCorrectionApprover(recyclerView); break;
            // Kind 1 expects a RegularizationPendingApprover target and is handled by the second
            // helper, with the same steps as kind 0.
            case 1: checkLoadMoreRegularizationApprover(recyclerView); break;
            case 2: checkLoadMoreManualCorrectionSearch(recyclerView); break;
            case 3: checkLoadMoreRegularizationSearch(recyclerView); break;
            case 4: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); ExtendedHours_PendingApprover approver = (ExtendedHours_PendingApprover) target; approver.getPendingforapprovallv().setOnScrollListener(this);  int childCount = approver.getPendingforapprovallv().getChildCount();   if (approver.getLayoutManager().getItemCount() == approver.getLayoutManager().findFirstVisibleItemPosition() + childCount) {  if (!approver.reached_last_position) { } }  break; }
            case 5: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); ExtendedHours_Fragment fragment = (ExtendedHours_Fragment) target; fragment.getLs().setOnScrollListener(this);  int childCount = fragment.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!fragment.reached_last_position) { } }  break; }
            case 6: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); ExtendedHours_SystemAutoGen autoGen = (ExtendedHours_SystemAutoGen) target; autoGen.getLs().setOnScrollListener(this);  autoGen.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = autoGen.layoutManager; Intrinsics.checkNotNull(layoutManager); layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = autoGen.layoutManager; Intrinsics.checkNotNull(linearLayoutManager); linearLayoutManager.findFirstVisibleItemPosition();  break; }
            case 7: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); NDRequest_Fragment fragment = (NDRequest_Fragment) target; fragment.getLs().setOnScrollListener(this);  int childCount = fragment.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!fragment.getReached_last_position()) { fragment.setPageNo(fragment.getPageNo() + 1); } }  break; }
            case 8: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); NDRequest_SystemAutoGen autoGen = (NDRequest_SystemAutoGen) target; autoGen.getLs().setOnScrollListener(this);  autoGen.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = autoGen.layoutManager; Intrinsics.checkNotNull(layoutManager); layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = autoGen.layoutManager; Intrinsics.checkNotNull(linearLayoutManager); linearLayoutManager.findFirstVisibleItemPosition();  break; }
            case 9: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); OBRequest_Fragment fragment = (OBRequest_Fragment) target; fragment.getLs().setOnScrollListener(this);  int childCount = fragment.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!fragment.reached_last_position) { fragment.pageNo = fragment.pageNo + 1; } }  break; }
            case 10: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); OvertimeRequest_PendingApprover approver = (OvertimeRequest_PendingApprover) target; approver.getPendingforapprovallv().setOnScrollListener(this);  int childCount = approver.getPendingforapprovallv().getChildCount();   if (approver.getLayoutManager().getItemCount() == approver.getLayoutManager().findFirstVisibleItemPosition() + childCount) {  if (!approver.reached_last_position) { } }  break; }
            case 11: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); OvertimeRequest_Fragment fragment = (OvertimeRequest_Fragment) target; fragment.getLs().setOnScrollListener(this);  int childCount = fragment.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!fragment.getReached_last_position()) { } }  break; }
            case 12: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); PlannedOT_Fragment fragment = (PlannedOT_Fragment) target; fragment.getLs().setOnScrollListener(this);  int childCount = fragment.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!fragment.getReached_last_position()) { fragment.setPageNo(fragment.getPageNo() + 1); } }  break; }
            case 13: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); PlannedOvertimeRequest_Fragment fragment = (PlannedOvertimeRequest_Fragment) target; fragment.getLs().setOnScrollListener(this);  int childCount = fragment.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!fragment.reached_last_position) { fragment.pageNo = fragment.pageNo + 1; } }  break; }
            // AttendancePendingFragment: the fragment's own scrollListener field is registered on
            // its list, not this instance, and setOnScrollListener holds a single listener, so
            // whatever the fragment holds takes that slot. isLoading gates the request and is set
            // to true only after postPinChange has been called, so later scroll events at the end
            // skip the request while it stays true. pageNo is raised before the body is built, so
            // a fragment on page 1 sends pageNo 2. A JSONException from accumulate is printed, and
            // the request is still posted with the keys added before it. moduleId is sent as the
            // string "7".
            case 14: { AttendancePendingFragment fragment = (AttendancePendingFragment) target; fragment.recyclerView.setOnScrollListener(fragment.scrollListener); int childCount = fragment.recyclerView.getChildCount(); if (fragment.layoutManager.getItemCount() == fragment.layoutManager.findFirstVisibleItemPosition() + childCount) { if (!fragment.isLoading) { fragment.pageNo += 1; String url = AppConstants.baseUrl +AppConstants.endpoint; fragment.getResources().getString(R.string.pending); JSONObject jsonBody = new JSONObject(); try { jsonBody.accumulate("moduleId", "7"); jsonBody.accumulate("employeeId", fragment.employeeId);  jsonBody.accumulate("companyId", fragment.companyId);  jsonBody.accumulate("status", fragment.approvalStatus);  jsonBody.accumulate("SessionKey", fragment.sessionKey);  jsonBody.accumulate("fromDate",fragment.fromDate);  jsonBody.accumulate("toDate", fragment.toDate);  jsonBody.accumulate("rectificationTypeId", fragment.lowerCaseApprovalFilter); jsonBody.accumulate("employeeCodes",fragment.approvalFilter); jsonBody.accumulate("requestType", fragment.requestType); jsonBody.accumulate("role", fragment.role);  jsonBody.accumulate("pageNo", fragment.pageNo);  jsonBody.accumulate("noRecord", fragment.noRecord); } catch (JSONException e) { e.printStackTrace(); } ApiClient apiClient = new ApiClient(fragment.getActivity()); apiClient.postPinChange(url, jsonBody, new AttendanceResponseListener(fragment, 0)); fragment.isLoading = true; } }  break; }
            // AttendanceFragment: same shape as kind 14 but gated by noMoreData, which this branch
            // only reads. It sends moduleId "1", uses pageSize as noRecord, adds the pending date
            // range and the rectification filter, and hands the reply to
            // AttendanceResponseListener2 with 3. pageNo is raised before the body is built, so
            // the request asks for the page after the one last counted.
            case 15: { AttendanceFragment fragment = (AttendanceFragment) target; fragment.recyclerView.setOnScrollListener(fragment.scrollListener); int childCount = fragment.recyclerView.getChildCount(); if (fragment.layoutManager.getItemCount() == fragment.layoutManager.findFirstVisibleItemPosition() + childCount) { if (!fragment.noMoreData) { fragment.pageNo += 1; String url = AppConstants.baseUrl +AppConstants.endpoint; fragment.getResources().getString(R.string.pending); JSONObject jsonBody = new JSONObject(); try { jsonBody.accumulate("moduleId", "1"); jsonBody.accumulate("employeeId", fragment.employeeId);  jsonBody.accumulate("companyId", fragment.companyId);  jsonBody.accumulate("status", fragment.status);  jsonBody.accumulate("SessionKey", fragment.sessionKey);  jsonBody.accumulate("requestType", fragment.requestType); jsonBody.accumulate("pageNo", fragment.pageNo);  jsonBody.accumulate("noRecord", fragment.pageSize); jsonBody.accumulate("fromDate",fragment.pendingFromDate); jsonBody.accumulate("toDate",fragment.pendingToDate); jsonBody.accumulate("rectificationTypeId",fragment.rectificationTypeFilter); } catch (JSONException e) { e.printStackTrace(); } ApiClient apiClient = new ApiClient(fragment.getActivity()); apiClient.postPinChange(url, jsonBody, new AttendanceResponseListener2(fragment, 3)); } }  break; }
            // AttendanceTwoPendingApprover: reached_last_position is the only gate. When it is
            // false, setPageNo(getPageNo() + 1) runs before load_Next_Data, so a screen on page 3
            // reads 4 when loading starts. The list is fetched twice, once to register this
            // listener again and once to count its children.
            case 16: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); AttendanceTwoPendingApprover approver = (AttendanceTwoPendingApprover) target; approver.getPendingforapprovallv().setOnScrollListener(this);  int childCount = approver.getPendingforapprovallv().getChildCount();   if (approver.getLayoutManager().getItemCount() == approver.getLayoutManager().findFirstVisibleItemPosition() + childCount) {  if (!approver.reached_last_position) { approver.setPageNo(approver.getPageNo() + 1); approver.load_Next_Data(); } }  break; }
            // Each list and layout manager is fetched again and passed through Intrinsics.checkNotNull before use.
            // The page is raised only when the end test holds and reached_last_position is still
            // false.
            case 17: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); Attendance_TwoPendingEmployee employee = (Attendance_TwoPendingEmployee) target; RecyclerView pendingList = employee.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingList); pendingList.setOnScrollListener(this);  ViewGroup pendingList2 = employee.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingList2); int childCount = pendingList2.getChildCount();   RecyclerView.LayoutManager layoutManager = employee.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = employee.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!employee.reached_last_position) { employee.setPageNo(employee.getPageNo() + 1); employee.load_Next_Data(); } }  break; }
            // Confirmation_Fragment: unlike most branches, this one does not register a listener
            // on its list again; it reads the child count of getLs() directly. Both reads of the
            // layout manager pass through Intrinsics.checkNotNull, which throws
            // NullPointerException on null. When reached_last_position is false, pageNo is written
            // directly and then load_Next_Data is called.
            case 18: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); Confirmation_Fragment fragment = (Confirmation_Fragment) target; int childCount = fragment.getLs().getChildCount(); RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount(); LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) { if (!fragment.reached_last_position) { fragment.pageNo = fragment.pageNo + 1; fragment.load_Next_Data(); } }  break; }
            // DashboardFragment: endReached gates the request and is only read here; the branch
            // neither registers a listener nor sets a loading flag. The URL comes from the builder
            // returned by ScreenSteps.startRefreshAndUrl, called with the swipeRefresh view and
            // true, with baseUrl and endpointSuffix appended in that order. The body mixes fields
            // of the fragment with statusInfo.status, and pageNo is raised first, so the body
            // carries the next page. The reply goes to DashboardResponseListener with 0. A
            // JSONException leaves the body partly filled and is printed, and the post still
            // happens.
            case 19: { DashboardFragment fragment = (DashboardFragment) target; int childCount = fragment.recyclerView.getChildCount(); if (fragment.layoutManager.getItemCount() == fragment.layoutManager.findFirstVisibleItemPosition() + childCount) { if (!fragment.endReached) { fragment.pageNo += 1; String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(fragment.swipeRefresh, true).append(AppConstants.baseUrl).append(AppConstants.endpointSuffix).toString(); fragment.getResources().getString(R.string.pending); JSONObject jsonBody = new JSONObject(); try { jsonBody.accumulate("moduleId", "1"); jsonBody.accumulate("employeeId", fragment.employeeId); jsonBody.accumulate("mobileUserId", fragment.mobileUserId); jsonBody.accumulate("moduleName", fragment.moduleName); jsonBody.accumulate("stageId", fragment.stageId); jsonBody.accumulate("companyId", fragment.companyId); jsonBody.accumulate("flowType", fragment.flowType); jsonBody.accumulate("status", fragment.statusInfo.status); jsonBody.accumulate("role", fragment.role); jsonBody.accumulate("requestType", fragment.requestType); jsonBody.accumulate("SessionKey", fragment.sessionKey); jsonBody.accumulate("pageNo", fragment.pageNo); jsonBody.accumulate("noRecord", fragment.recordCount);   } catch (JSONException e) { e.printStackTrace(); } ApiClient apiClient = new ApiClient(fragment.getActivity()); apiClient.postPinChange(url, jsonBody, new DashboardResponseListener(fragment, 0)); } }  break; }
            // Leave_CompOff_PendingApproverFragment: isLoading() gates the whole check, so
            // nothing, not even registering the listener, happens while a load is marked. The new
            // page is read back with getPageNo after setPageNo and passed to the view model, so
            // both agree: a screen on page 2 asks the model for page 3. A null viewModel makes
            // Intrinsics.throwUninitializedPropertyAccessException throw, and the throw null after
            // it is never reached. setLoading(true) comes after the view model call, so if that
            // call throws, the flag stays false.
            case 20: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); Leave_CompOff_PendingApproverFragment fragment = (Leave_CompOff_PendingApproverFragment) target; if (!(fragment.isLoading())) { RecyclerView pendingList = fragment.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingList); pendingList.setOnScrollListener(this);   ViewGroup pendingList2 = fragment.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingList2); int childCount = pendingList2.getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!fragment.reached_last_position) { fragment.setPageNo(fragment.getPageNo() + 1);   int pageNum = fragment.getPageNo();   LeaveCompOffPendingApproverViewModel viewModel = fragment.viewModel; if (viewModel == null) { Intrinsics.throwUninitializedPropertyAccessException("viewModel"); throw null; }   viewModel.getLeave_CompOff_Approver_Dashbord_Details(pageNum); fragment.setLoading(true); } } }  break; }
            // Same pattern as the approver list: isLoading gates the check and is set to true only
            // after the request. isLastPage stops paging once the list has signalled its end.
            case 21: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); CompOffListFragment fragment = (CompOffListFragment) target; if (!(fragment.isLoading)) { RecyclerView list = fragment.recyclerView; Intrinsics.checkNotNull(list); list.setOnScrollListener(this);   ViewGroup list2 = fragment.recyclerView; Intrinsics.checkNotNull(list2); int childCount = list2.getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.layoutManager; Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.layoutManager; Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!fragment.isLastPage) { fragment.pageNo += 1; int pageNum = fragment.pageNo;   LeaveCompOffPendingEmloyeeViewModel viewModel = fragment.viewModel; if (viewModel == null) { Intrinsics.throwUninitializedPropertyAccessException("viewModel"); throw null; }   viewModel.getLeave_CompOff_Dashbord_Details(pageNum); fragment.isLoading = true; } } }  break; }
            // Leave_V1PendingApprover: gated by isLoading, which is only read here. The URL is
            // taken from ScreenSteps.startRefreshAndUrl on pullRefresh, with listEndpoint appended
            // after baseUrl. The body uses moduleId "14" and, beyond the keys of kind 23, adds
            // employeeCodes; pageNo is raised before the body is built. The reply is handled by
            // LeaveResponseHandler with 1.
            case 22: { Leave_V1PendingApprover approver = (Leave_V1PendingApprover) target; approver.recyclerView.setOnScrollListener(approver.scrollListener); int childCount = approver.recyclerView.getChildCount(); if (approver.layoutManager.getItemCount() == approver.layoutManager.findFirstVisibleItemPosition() + childCount) { if (!approver.isLoading) { approver.pageNo += 1; String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(approver.pullRefresh, true).append(AppConstants.baseUrl).append(AppConstants.listEndpoint).toString(); approver.getResources().getString(R.string.pending); JSONObject jsonBody = new JSONObject(); try { jsonBody.accumulate("moduleId", "14"); jsonBody.accumulate("employeeId", approver.employeeId);  jsonBody.accumulate("companyId", approver.companyId);  jsonBody.accumulate("SessionKey", approver.sessionKey);  jsonBody.accumulate("role", approver.role);  jsonBody.accumulate("pageNo", approver.pageNo); jsonBody.accumulate("requestType", approver.requestType); jsonBody.accumulate("status",approver.status); jsonBody.accumulate("leaveId",approver.leaveId); jsonBody.accumulate("fromDate",approver.fromDate); jsonBody.accumulate("toDate",approver.toDate); jsonBody.accumulate("noRecord",approver.noRecord); jsonBody.accumulate("employeeCodes",approver.employeeCodes); } catch (JSONException e) { e.printStackTrace(); } ApiClient apiClient = new ApiClient(approver.getActivity()); apiClient.postPinChange(url, jsonBody, new LeaveResponseHandler(approver, 1)); } }  break; }
            // LeaveListFragment: listEmpty gates the request, and while it is true, scrolling to
            // the end sends nothing. Otherwise the branch follows kind 22, with moduleId "1", no
            // employeeCodes key and LeaveResponseListener with 1 as the handler. In every branch
            // that builds its own body, each key is added once to a fresh JSONObject, so
            // accumulate stores single values, not arrays.
            case 23: { LeaveListFragment fragment = (LeaveListFragment) target; fragment.recyclerView.setOnScrollListener(fragment.scrollListener); int childCount = fragment.recyclerView.getChildCount(); if (fragment.layoutManager.getItemCount() == fragment.layoutManager.findFirstVisibleItemPosition() + childCount) { if (!fragment.listEmpty) { fragment.pageNo += 1; String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(fragment.swipeRefresh, true).append(AppConstants.baseUrl).append(AppConstants.listEndpoint).toString(); fragment.getResources().getString(R.string.pending); JSONObject jsonBody = new JSONObject(); try { jsonBody.accumulate("moduleId", "1"); jsonBody.accumulate("employeeId", fragment.employeeId);  jsonBody.accumulate("companyId", fragment.companyId);  jsonBody.accumulate("SessionKey", fragment.sessionKey);  jsonBody.accumulate("role", fragment.role);  jsonBody.accumulate("pageNo", fragment.pageNo); jsonBody.accumulate("requestType", fragment.requestType); jsonBody.accumulate("status",fragment.status); jsonBody.accumulate("leaveId",fragment.leaveId); jsonBody.accumulate("fromDate",fragment.fromDate); jsonBody.accumulate("toDate",fragment.toDate); jsonBody.accumulate("noRecord",fragment.noRecord); } catch (JSONException e) { e.printStackTrace(); } ApiClient apiClient = new ApiClient(fragment.getActivity()); apiClient.postPinChange(url, jsonBody, new LeaveResponseListener(fragment, 1)); } }  break; }
            // CreditCard_PendingApprover: same null-checked shape as kind 17. Both reads of the
            // list and both reads of the layout manager pass through Intrinsics.checkNotNull, so a
            // screen whose list or layout manager is not yet set fails with NullPointerException
            // instead of paging.
            case 24: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); CreditCard_PendingApprover approver = (CreditCard_PendingApprover) target; RecyclerView pendingList = approver.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingList); pendingList.setOnScrollListener(this);   ViewGroup pendingList2 = approver.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingList2); int childCount = pendingList2.getChildCount();   RecyclerView.LayoutManager layoutManager = approver.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = approver.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!approver.reached_last_position) { approver.setPageNo(approver.getPageNo() + 1); approver.load_Next_Data(); } }  break; }
            // OverTimeFutureDatePendingApprover: the getters are used without null checks, and the
            // layout manager is fetched twice inside the comparison. Paging follows kind 16: the
            // page is raised through setPageNo, then load_Next_Data runs.
            case 25: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); OverTimeFutureDatePendingApprover approver = (OverTimeFutureDatePendingApprover) target; approver.getPendingforapprovallv().setOnScrollListener(this);  int childCount = approver.getPendingforapprovallv().getChildCount();   if (approver.getLayoutManager().getItemCount() == approver.getLayoutManager().findFirstVisibleItemPosition() + childCount) {  if (!approver.reached_last_position) { approver.setPageNo(approver.getPageNo() + 1); approver.load_Next_Data(); } }  break; }
            // OverTime_FutureDate_Fragment: the pageNo field is written directly instead of
            // through a setter, then load_Next_Data runs, and reached_last_position is the only
            // gate. A screen with pageNo 1 holds 2 before loading starts.
            case 26: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); OverTime_FutureDate_Fragment fragment = (OverTime_FutureDate_Fragment) target; fragment.getLs().setOnScrollListener( this); int childCount = fragment.getLs().getChildCount(); RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount(); LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) { if (!fragment.reached_last_position) { fragment.pageNo = fragment.pageNo + 1; fragment.load_Next_Data(); } }  break; }
            // OverTimePastDatePendingApprover: same flow as kind 25, with the end test, the
            // reached_last_position gate, then setPageNo and load_Next_Data.
            case 27: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); OverTimePastDatePendingApprover approver = (OverTimePastDatePendingApprover) target; approver.getPendingforapprovallv().setOnScrollListener(this);  int childCount = approver.getPendingforapprovallv().getChildCount();   if (approver.getLayoutManager().getItemCount() == approver.getLayoutManager().findFirstVisibleItemPosition() + childCount) {  if (!approver.reached_last_position) { approver.setPageNo(approver.getPageNo() + 1); approver.load_Next_Data(); } }  break; }
            // OverTime_PastDate_Fragment: mirrors kind 26, with pageNo written directly and
            // load_Next_Data called afterwards; only reached_last_position is checked here.
            case 28: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); OverTime_PastDate_Fragment fragment = (OverTime_PastDate_Fragment) target; fragment.getLs().setOnScrollListener(this);  int childCount = fragment.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); if (itemCount == linearLayoutManager.findFirstVisibleItemPosition() + childCount) {  if (!fragment.reached_last_position) { fragment.pageNo = fragment.pageNo + 1; fragment.load_Next_Data(); } }  break; }
            default: { Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); VPF_Fragment fragment = (VPF_Fragment) target; fragment.getLs().getChildCount();   RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); layoutManager.getItemCount();   LinearLayoutManager linearLayoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(linearLayoutManager); linearLayoutManager.findFirstVisibleItemPosition();  break; }
        }
    }
 /**
  * Handles kind 0. Intrinsics.checkNotNullParameter throws NullPointerException if RecyclerView
  * passes null, and the listener is set on the screen's own list again before the test. The end
  * test and the reached_last_position check are joined with &&, so the flag is read only when the
  * list sits at its end. On a match, the page is raised through setPageNo and then load_Next_Data
  * runs. With 30 items, first visible 25 and 5 children, 25 + 5 = 30, so page 1 becomes 2.
  */
 private void checkLoadMoreManualCorrectionApprover(RecyclerView recyclerView) { final ManualCorrection_PendingApprover fragment = (ManualCorrection_PendingApprover) target; Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); fragment.getPendingforapprovallv().setOnScrollListener(this); int visibleItemCount = fragment.getPendingforapprovallv().getChildCount(); if (fragment.getLayoutManager().getItemCount() == fragment.getLayoutManager().findFirstVisibleItemPosition() + visibleItemCount && !fragment.reached_last_position) { fragment.setPageNo((fragment.getPageNo() + 1)); fragment.load_Next_Data(); } }
 /**
  * Handles kind 1 with the same steps as kind 0 on a RegularizationPendingApprover. target is cast
  * first, so a target of the wrong class fails before the null check on recyclerView runs.
  */
 private void checkLoadMoreRegularizationApprover(RecyclerView recyclerView) { final RegularizationPendingApprover fragment = (RegularizationPendingApprover) target; Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); fragment.getPendingforapprovallv().setOnScrollListener(this); int visibleItemCount = fragment.getPendingforapprovallv().getChildCount(); if (fragment.getLayoutManager().getItemCount() == fragment.getLayoutManager().findFirstVisibleItemPosition() + visibleItemCount && !fragment.reached_last_position) { fragment.setPageNo((fragment.getPageNo() + 1)); fragment.load_Next_Data(); } }
 private void checkLoadMoreManualCorrectionSearch(RecyclerView recyclerView) { final ManualCorrection_NewRequestSearch fragment = (ManualCorrection_NewRequestSearch) target; Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); RecyclerView pendingforapprovallv = fragment.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingforapprovallv); pendingforapprovallv.setOnScrollListener(this); ViewGroup pendingforapprovallv2 = fragment.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingforapprovallv2); int visibleItemCount = pendingforapprovallv2.getChildCount(); RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount(); LinearLayoutManager layoutManager2 = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager2); if (itemCount != layoutManager2.findFirstVisibleItemPosition() + visibleItemCount) { return; } boolean reachedLastPosition = fragment.reached_last_position; return; }
 private void checkLoadMoreRegularizationSearch(RecyclerView recyclerView) { final RegularizationNewRequestSearch fragment = (RegularizationNewRequestSearch) target; Intrinsics.checkNotNullParameter(recyclerView, "recyclerView"); RecyclerView pendingforapprovallv = fragment.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingforapprovallv); pendingforapprovallv.setOnScrollListener(this); ViewGroup pendingforapprovallv2 = fragment.getPendingforapprovallv(); Intrinsics.checkNotNull(pendingforapprovallv2); int visibleItemCount = pendingforapprovallv2.getChildCount(); RecyclerView.LayoutManager layoutManager = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager); int itemCount = layoutManager.getItemCount(); LinearLayoutManager layoutManager2 = fragment.getLayoutManager(); Intrinsics.checkNotNull(layoutManager2); if (itemCount != layoutManager2.findFirstVisibleItemPosition() + visibleItemCount) { return; } boolean reachedLastPosition = fragment.reached_last_position; return; }

    /**
     * RecyclerView calls this when scrolling starts, is dragged or settles; newState is never read
     * by any branch.
     */
    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        // A change of scroll state never requests a page. Every branch only runs Intrinsics.checkNotNullParameter on the list
        // or does nothing, and all paging happens in onScrolled.
        switch (kind) {
            // For kinds 0 to 13 this only asserts that rv is not null;
            // Intrinsics.checkNotNullParameter throws NullPointerException naming "recyclerView"
            // when it is.
            case 0: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 1: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 2: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 3: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 4: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 5: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 6: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 7: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 8: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 9: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 10: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 11: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 12: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 13: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            // The branches that build their own requests (14, 15, 19, 22 and 23) skip the Intrinsics.checkNotNullParameter
            // call here, matching their onScrolled branches, which also skip it.
            case 14: break; case 15: break; case 16: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            // Kinds 16 to 18 repeat the same null assertion and nothing else.
            case 17: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 18: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 19: break;
            // Kinds 20 and 21, whose scroll branches gate on a loading flag, still only assert the
            // list here and never touch that flag.
            case 20: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 21: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 22: break; case 23: break; case 24: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 25: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 26: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 27: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            case 28: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
            // Any kind outside 0 to 28, negatives included, lands here, as it does in the default
            // branch of onScrolled.
            default: Intrinsics.checkNotNullParameter(rv, "recyclerView"); break;
        }
    }
}
