/*
 * Routes callbacks from several Android and library listener interfaces to one wrapped object, so
 * a single instance can act as a tab-configuration strategy, swipe-refresh listener, Volley
 * response listener, activity-result callback, predicate or task-completion listener. The
 * constructor stores an int and an object, and each interface method switches on that int, casts
 * the object to the type its branch expects and calls a static helper or adapter method on it.
 * Both fields are final, so every call on one instance takes the same branch of whichever method
 * is invoked. Network replies are decoded as UTF-8 JSON and posted to a view model's live data
 * only when their response code is "200".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursPagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrectionTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOTTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequestTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.RegularizationTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceApproverPagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_DashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.ExtendedHoursFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequestFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OverTimeRequestViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequestFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.COEDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationViewModel2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;

import android.content.SharedPreferences;

import androidx.core.util.Predicate;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.nio.charset.Charset;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

import overtime.OvertimeRequestTabAdapter;
import app.adapters.TabPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

// Dispatches each callback to the captured target, chosen by kind.
public final class SwitchCallbackAdapter implements
         com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
         androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
         com.android.volley.Response.Listener,
         androidx.activity.result.ActivityResultCallback<Object>,
         Predicate,
         OnCompleteListener {
    /**
     * The meaning of kind depends on which interface method is called. The same number picks a
     * different branch in each method: 15 posts an overtime reply in onResponse() but refreshes
     * the default list in d(). target must have the type cast for that kind, or the call throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on, fixed at construction: depending on kind it is a
     * fragment, a pager adapter, a view model, a predicate or a ScheduledFuture.
     */
    public final Object target;

    /**
     * Both arguments are stored as given with no check that mode suits the type of self, so a
     * mismatch shows up only when the first callback fires, not here.
     */
    public SwitchCallbackAdapter(int mode, Object self) {
        this.kind = mode;
        this.target = self;
    }

    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        // Kinds 0, 1, 3, 4, 5, 7, 9, 11, 13, 16, 18, 20, 22, 24 and 25 have their own branches;
        // any other value, including refresh kinds such as 2 or 6, falls to the default and casts
        // target to ConfirmationDashboard.
        switch (this.kind) {
            case 0: {
                // The fragment kinds (0, 9, 13, 18 and 22) build the tab view from the fragment's
                // own pager adapter instead of receiving an adapter as target.
                AttendanceTabsFragment fragment = (AttendanceTabsFragment) this.target;
                SharedPreferences preferences = AttendanceTabsFragment.preferences;
                TabPagerAdapter pagerAdapter = fragment.pagerAdapter;
                // checkNotNull throws a NullPointerException if the fragment has not yet assigned
                // its adapter, so this callback must not run before the adapter exists.
                Intrinsics.checkNotNull(pagerAdapter);
                // position is the tab index supplied by TabLayoutMediator, and the adapter turns
                // it into the custom view shown for that tab.
                tab.setCustomView(pagerAdapter.createTabView(position));
                return;
            }
            case 1:
                // The adapter kinds pass the cast adapter, the tab and its position to a static
                // configureTab on the dashboard class, which builds the view there.
                ManualCorrection_DashboardApproval.configureTab((ManualCorrectionTabAdapter) this.target, tab, position);
                return;
            case 3:
                RegularizationDashboardApproval.configureTab((RegularizationTabAdapter) this.target, tab, position);
                return;
            case 4:
                ExtendedHours_DashBoardApprover.configureTab((ExtendedHoursPagerAdapter) this.target, tab, position);
                return;
            case 5:
                NDRequest_DashBoardApprover.configureTab((ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.ApproverPagerAdapter) this.target, tab, position);
                return;
            case 7:
                // Kinds 7 and 24 call bindTabView rather than configureTab, but with the same
                // three arguments.
                OBRequest_DashBoardApprover.bindTabView((ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.ApproverPagerAdapter) this.target, tab, position);
                return;
            case 9: {
                ExtendedHoursFragment dashboard = (ExtendedHoursFragment) this.target;
                int currentTab = ExtendedHoursFragment.DEFAULT_POSITION;
                ExtendedHours_PagerAdapter pagerAdapter = dashboard.pagerAdapter;
                Intrinsics.checkNotNull(pagerAdapter);
                // As in kinds 13, 18 and 22, the view comes from createItemView on an
                // ExtendedHours_PagerAdapter, whereas kind 0 calls createTabView on a
                // TabPagerAdapter.
                tab.setCustomView(pagerAdapter.createItemView(position));
                return;
            }
            case 11:
                OvertimeRequest_DashBoardApprover.configureTab((OvertimeRequestTabAdapter) this.target, tab, position);
                return;
            case 13: {
                OvertimeRequestFragment dashboard = (OvertimeRequestFragment) this.target;
                int currentTab = OvertimeRequestFragment.initialTab;
                // This fragment exposes its adapter under the name adapter rather than
                // pagerAdapter, but its type is the same ExtendedHours_PagerAdapter as in kind 9.
                ExtendedHours_PagerAdapter pagerAdapter = dashboard.adapter;
                Intrinsics.checkNotNull(pagerAdapter);
                tab.setCustomView(pagerAdapter.createItemView(position));
                return;
            }
            case 16:
                PlannedOT_DashBoardApprover.configureTab((PlannedOTTabAdapter) this.target, tab, position);
                return;
            case 18: {
                PlannedOtTabsFragment dashboard = (PlannedOtTabsFragment) this.target;
                int currentTab = PlannedOtTabsFragment.initialTabIndex;
                ExtendedHours_PagerAdapter pagerAdapter = dashboard.pagerAdapter;
                Intrinsics.checkNotNull(pagerAdapter);
                tab.setCustomView(pagerAdapter.createItemView(position));
                return;
            }
            case 20:
                PlannedOvertimeRequest_DashBoardApprover.configureTab((PlannedOvertimeRequestTabAdapter) this.target, tab, position);
                return;
            case 22: {
                PlannedOvertimeRequestFragment dashboard = (PlannedOvertimeRequestFragment) this.target;
                int currentTab = PlannedOvertimeRequestFragment.DEFAULT_INDEX;
                ExtendedHours_PagerAdapter pagerAdapter = dashboard.adapter;
                Intrinsics.checkNotNull(pagerAdapter);
                tab.setCustomView(pagerAdapter.createItemView(position));
                return;
            }
            case 24:
                AttendanceTwoDashBoardApprover.bindTabView((AttendanceApproverPagerAdapter) this.target, tab, position);
                return;
            case 25:
                // Unlike the other dashboard kinds, kind 25 passes the dashboard itself as the
                // target, not an adapter.
                AttendanceTwoDashboardEmployee.configureTab((AttendanceTwoDashboardEmployee) this.target, tab, position);
                return;
            default:
                // Any kind not listed above lands here, so an instance built for d() or
                // onResponse() would be cast to ConfirmationDashboard and throw if used as a tab
                // strategy.
                ConfirmationDashboard.configureTab((ConfirmationDashboard) this.target, tab, position);
                return;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture is forwarded to d(), so the gesture and a direct call to d() refresh
        // the same list for a given kind.
        d();
    }

    /**
     * Because it is public, it can also be called without a gesture. Kinds 2, 6, 8, 10, 12, 14,
     * 17, 19, 21 and 23 pick a pending-approver or employee screen; any other value, for example
     * 0, which configures a tab in onConfigureTab(), is cast here to Confirmation_Fragment.
     */
    public void d() {
        switch (this.kind) {
            case 2:
                // Each case passes the cast target to a static refresh method on that same class,
                // so the reload itself happens there.
                ManualCorrection_PendingApprover.refresh((ManualCorrection_PendingApprover) this.target);
                return;
            case 6:
                NDRequest_PendingApprover.refresh((NDRequest_PendingApprover) this.target);
                return;
            case 8:
                OBRequest_PendingApprover.refresh((OBRequest_PendingApprover) this.target);
                return;
            case 10:
                OBRequest_Fragment.refresh((OBRequest_Fragment) this.target);
                return;
            case 12:
                OvertimeRequest_PendingApprover.refresh((OvertimeRequest_PendingApprover) this.target);
                return;
            case 14:
                OvertimeRequest_Fragment.refresh((OvertimeRequest_Fragment) this.target);
                return;
            case 17:
                PlannedOT_PendingApprover.refresh((PlannedOT_PendingApprover) this.target);
                return;
            case 19:
                PlannedOT_Fragment.refresh((PlannedOT_Fragment) this.target);
                return;
            case 21:
                PlannedOvertimeRequest_PendingApprover.refresh((PlannedOvertimeRequest_PendingApprover) this.target);
                return;
            case 23:
                PlannedOvertimeRequest_Fragment.refresh((PlannedOvertimeRequest_Fragment) this.target);
                return;
            default:
                // Every kind without its own case above refreshes the confirmation fragment.
                Confirmation_Fragment.refresh((Confirmation_Fragment) this.target);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // kind is ignored here. The result is cast to Boolean, so this callback only fits a
        // contract whose output is a Boolean, and any other result type throws ClassCastException
        // before the activity is called.
        COEDownloadActivity.onPermissionResult((COEDownloadActivity) this.target, (Boolean) obj);
    }

    @Override
    public boolean test(Object obj) {
        // Kind 1 matches only objects equal to target by target.equals, which gives false for a
        // null argument under the usual equals contract; any other kind treats target as a
        // predicate and inverts its answer.
        switch (this.kind) {
            case 1:
                return this.target.equals(obj);
            default:
                // For example, if the wrapped predicate returns true for an item, this returns
                // false, so a filter using it keeps exactly the items the wrapped predicate
                // rejects.
                return !((Predicate) this.target).test(obj);
        }
    }

    @Override
    public Predicate or(Predicate other) {
        switch (this.kind) {
        }
        // The default combination calls this object's own test first, so its result still depends
        // on kind, and other is evaluated only when that test returns false.
        return Predicate.super.or(other);
    }

    @Override
    public Predicate and(Predicate other) {
        switch (this.kind) {
        }
        // The default and() calls this object's test first and evaluates other only when that test
        // returns true.
        return Predicate.super.and(other);
    }

    @Override
    public Predicate negate() {
        // Both branches return the default negation, which inverts test(): for kind 1 the result
        // matches every object not equal to target.
        switch (this.kind) {
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public void onComplete(Task task) {
        // Every kind cancels the stored future once the task completes, whether it succeeded,
        // failed or was cancelled; passing false lets a run already in progress finish instead of
        // interrupting it.
        switch (this.kind) {
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // Kind 15 posts into the overtime view model, and any other kind treats target as
        // ConfirmationViewModel2; both branches parse the same reply envelope.
        switch (this.kind) {
            case 15: {
                OverTimeRequestViewModel viewModel = (OverTimeRequestViewModel) this.target;
                // obj is cast to NetworkResponse, so this listener must be registered on a request
                // that delivers the raw response, and its body is decoded as UTF-8 whatever
                // charset the headers declare.
                com.android.volley.NetworkResponse networkResponse = (com.android.volley.NetworkResponse) obj;
                try {
                    byte[] data = networkResponse.data;
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    String body = new String(data, charset);
                    JSONObject object = new JSONObject(body);
                    // getJSONObject and getString throw JSONException when AuthenticationResponse
                    // or ResponseCode is missing; the catch below handles it and nothing is
                    // posted.
                    JSONObject authentication = object.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    // ResponseMessage and RedirectScreen are read optionally, so either of them
                    // missing does not stop the post.
                    authentication.optString("ResponseMessage");
                    authentication.optString("RedirectScreen");
                    // getString turns a numeric 200 into "200", so both forms post, while any
                    // other code such as "401" is dropped without notice. The whole parsed object
                    // is posted, not only AuthenticationResponse, and attachmentLiveData must
                    // already hold a MutableLiveData or this line throws.
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        ((androidx.lifecycle.MutableLiveData) viewModel.attachmentLiveData.getValue()).postValue(object);
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged, so the live data keeps its previous value
                    // and observers are not notified.
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Same parsing as kind 15, but a 200 reply goes to the view model's uploadData
                // holder.
                ConfirmationViewModel2 viewModel = (ConfirmationViewModel2) this.target;
                com.android.volley.NetworkResponse networkResponse = (com.android.volley.NetworkResponse) obj;
                try {
                    byte[] data = networkResponse.data;
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    String body = new String(data, charset);
                    JSONObject object = new JSONObject(body);
                    JSONObject authentication = object.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    authentication.optString("ResponseMessage");
                    authentication.optString("RedirectScreen");
                    // As in kind 15, uploadData must already hold a non-null MutableLiveData, or
                    // the cast and post throw an exception that the JSONException handler does not
                    // catch.
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        ((androidx.lifecycle.MutableLiveData) viewModel.uploadData.getValue()).postValue(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
