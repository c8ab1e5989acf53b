/*
 * Routes callbacks from Android activity results, HTTP replies, Google Play services tasks, tab
 * setup and refresh requests to static handlers on many screens, so one small object can stand in
 * for each of them. Each instance holds an integer kind and a target. Each callback method
 * switches on kind to pick a handler, then casts target to the type that handler expects. The
 * listed cases for activity results lie between 21 and 28, those for tabs between 3 and 18, and
 * those for refresh between 0 and 17, with a default branch catching every other value. The HTTP
 * and task callbacks ignore kind altogether.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme;

import app.http.ApiResponseListener;
import app.http.HttpResponse;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_CompOff_RequestPagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenAppPagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenPagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTimeDateAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTimeFutureDatePagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTimePastDatePagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.HolidayListActivityK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffPendingEmloyeeViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_PendingApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Compoff_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeFutureDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.Overtime_Futuredate_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.OverTimePastDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.Overtime_Pastdate_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTime_PastDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.Offcycle_Payslip_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV1ListFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV2ListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlip_ViewFile_Fragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO.ATSLActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Custamized;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Month;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.form.SessionViewModel;
import runtime.RuntimeHelpers;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import net.ApiResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import tabs.ItemBinder;
import com.google.android.material.tabs.TabLayout;

/**
 * Both fields are final and set once in the constructor, so a callback keeps pointing at the same
 * screen or adapter for as long as it exists.
 */
public final class DispatchCallback implements ApiResponseCallback2, ApiResponseListener, ItemBinder, ActivityResultCallback, OnCompleteListener {
    /**
     * Selects the branch inside whichever callback method is invoked. The same number means
     * different things in different methods, so a kind must fit the interface the instance is
     * registered with.
     */
    public final int kind;
    /**
     * The screen, fragment, adapter, activity or view model the handler acts on. Its runtime type
     * must match the cast in the branch that kind selects, or the cast throws ClassCastException.
     */
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        // Each branch passes the result on to one screen. The result arrives as Object and is cast
        // to Boolean, so this callback fits only result contracts that yield a Boolean.
        switch (kind) {
            case 21:
                CommonStatement_Fragment.onMediaPermissionResult((CommonStatement_Fragment) target, (Boolean) result);
                return;
            case 22:
                Offcycle_Payslip_Fragment.onMediaPermissionResult((Offcycle_Payslip_Fragment) target, (Boolean) result);
                return;
            case 23:
                PaySlipKV1ListFragmet.onStoragePermissionResult((PaySlipKV1ListFragmet) target, (Boolean) result);
                return;
            case 24:
                PaySlipKV2ListFragment.onMediaPermissionResult((PaySlipKV2ListFragment) target, (Boolean) result);
                return;
            case 25:
                PaySlip_ViewFile_Fragmet.onMediaPermissionResult((PaySlip_ViewFile_Fragmet) target, (Boolean) result);
                return;
            case 27:
                TaxComputationFragment_V1.onMediaPermissionResult((TaxComputationFragment_V1) target, (Boolean) result);
                return;
            case 28:
                TaxComputationFragment_V1_Custamized.onMediaPermissionResult((TaxComputationFragment_V1_Custamized) target, (Boolean) result);
                return;
            // Every kind not listed reaches this handler, including 26 and anything outside 21 to
            // 28. Its target must therefore be a TaxComputationFragment_V1_Month, or the cast
            // throws.
            default:
                TaxComputationFragment_V1_Month.onMediaPermissionResult((TaxComputationFragment_V1_Month) target, (Boolean) result);
                return;
        }
    }

    @Override
    public final void onResponse(Object result) {
        // This reply path ignores kind and casts the target to SessionViewModel in every case, so
        // any instance used as an ApiResponseListener must be built with one.
        SessionViewModel sessionViewModel = (SessionViewModel) this.target;
        HttpResponse httpResponse = (HttpResponse) result;
        RuntimeHelpers.checkNotNullParameter(sessionViewModel, "viewModel");
        try {
            byte[] data = httpResponse.data;
            RuntimeHelpers.checkNotNullExpressionValue(data, "data");
            Charset charset = Charsets.UTF_8;
            // The body bytes are decoded explicitly as UTF-8 before parsing, rather than with the
            // platform default charset.
            String body = new String(data, charset);
            JSONObject response = new JSONObject(body);
            JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
            String responseCode = authResponse.getString("ResponseCode");
            // These two reads keep no value, but getString throws JSONException when a key is
            // missing. A reply lacking ResponseMessage or RedirectScreen therefore goes to the
            // catch and posts nothing.
            authResponse.getString("ResponseMessage");
            authResponse.getString("RedirectScreen");
            // ResponseCode is compared as a string, and only "200" posts. It posts the whole
            // reply, not just AuthenticationResponse. Any other code is dropped with no message
            // and no logout.
            if (RuntimeHelpers.areEqual(responseCode, "200")) {
                ((MutableLiveData) sessionViewModel.documentLiveData.getValue()).postValue(response);
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key is only printed, and observers of documentLiveData
            // receive nothing for that reply.
            e.printStackTrace();
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Kind is ignored here. The completed Task is passed on unchanged, whether it succeeded or
        // failed, to the activity held as target.
        ATSLActivity.saveFirebaseToken((ATSLActivity) this.target, task);
    }

    @Override // tabs.ItemBinder
    public final void onConfigureTab(TabLayout.Tab tabItem, int position) {
        int kind = this.kind;
        Object target = this.target;
        // Each branch sets up the tab at position. As the casts show, several targets here are
        // pager adapters, not the screen class whose static method is called.
        switch (kind) {
            case 3:
                // The target is the request pager adapter, not a CompOffFragment; the static
                // method on the fragment class receives it.
                CompOffFragment.configureTab((Leave_CompOff_RequestPagerAdapter) target, tabItem, position);
                return;
            case 6:
                Leave_Compoff_DashBoardApprover.configureTab((Leave_Compoff_DashBoardApprover) target, tabItem, position);
                return;
            case 8:
                CreditCardDashboardEmployee.onTabConfigure((CreditCardDashboardEmployee) target, tabItem, position);
                return;
            case 9:
                BelraRenAppDashboard.configureTab((BelraRenAppPagerAdapter) target, tabItem, position);
                return;
            case 11:
                BelraRenDashboard.populateTab((BelraRenPagerAdapter) target, tabItem, position);
                return;
            case 14:
                Overtime_Futuredate_DashBoardApprover.configureTab((OverTimeFutureDatePagerAdapter) target, tabItem, position);
                return;
            case 15:
                // Kind 15 is handled inline. The adapter builds the row view for this position,
                // and it becomes the tab's custom view in place of the default content.
                OverTimeDateAdapter overTimeDateAdapter = (OverTimeDateAdapter) target;
                RuntimeHelpers.checkNotNullParameter(overTimeDateAdapter, "adapter");
                tabItem.setCustomView(overTimeDateAdapter.createRowView(position));
                return;
            case 18:
                Overtime_Pastdate_DashBoardApprover.configureTab((OverTimePastDatePagerAdapter) target, tabItem, position);
                return;
            // Any kind not listed runs the same inline code as kind 15, so its target must also be
            // an OverTimeDateAdapter.
            default:
                OverTimeDateAdapter overTimeDateAdapter2 = (OverTimeDateAdapter) target;
                RuntimeHelpers.checkNotNullParameter(overTimeDateAdapter2, "adapter");
                tabItem.setCustomView(overTimeDateAdapter2.createRowView(position));
                return;
        }
    }

    @Override
    public final void onRefresh() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Each branch reloads one screen's data. Kind 0 serves the shift-time screen in
                // this package.
                EmployeeShiftTIme.onRefreshShiftTime((EmployeeShiftTIme) target);
                return;
            case 2:
                ((HolidayListActivityK) target).holiday_list();
                return;
            case 4:
                Leave_CompOff_PendingApproverFragment.onRefreshRequested((Leave_CompOff_PendingApproverFragment) target);
                return;
            case 5:
                // Kind 5 restarts paging of the comp-off list inline instead of calling a static
                // helper.
                CompOffListFragment compOffListFragment = (CompOffListFragment) target;
                RuntimeHelpers.checkNotNullParameter(compOffListFragment, "fragment");
                // Both paging fields are reset first, so the request below asks for page 1 from a
                // clean state.
                compOffListFragment.isLastPage = false;
                compOffListFragment.pageNo = 1;
                // The spinner is turned on before the request is sent. swipeRefreshLayout must
                // already be set, or the null check fails before any request goes out.
                SwipeRefreshLayout swipeRefreshLayout = compOffListFragment.swipeRefreshLayout;
                RuntimeHelpers.checkNotNull(swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(true);
                LeaveCompOffPendingEmloyeeViewModel viewModel = compOffListFragment.viewModel;
                // If viewModel was never assigned, the call fails here and no request is sent.
                if (viewModel == null) {
                    RuntimeHelpers.throwUninitializedProperty("viewModel");
                    throw null;
                }
                // pageNo was set to 1 just above, so this call always requests the first page.
                viewModel.getLeave_CompOff_Dashbord_Details(compOffListFragment.pageNo);
                return;
            case 10:
                BelraRenAppFragment.onPullToRefresh((BelraRenAppFragment) target);
                return;
            case 12:
                BelraRenFragment.resetAndLoadData((BelraRenFragment) target);
                return;
            case 13:
                OverTimeFutureDatePendingApprover.onRefreshPosted((OverTimeFutureDatePendingApprover) target);
                return;
            case 16:
                OverTime_FutureDate_Fragment.reloadFirstPage((OverTime_FutureDate_Fragment) target);
                return;
            case 17:
                OverTimePastDatePendingApprover.onRefreshPosted((OverTimePastDatePendingApprover) target);
                return;
            // Every unlisted kind lands here, for example 1, 3 or 19, and must carry an
            // OverTime_PastDate_Fragment as its target.
            default:
                OverTime_PastDate_Fragment.reloadData((OverTime_PastDate_Fragment) target);
                return;
        }
    }
}
