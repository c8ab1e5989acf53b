/*
 * Each method branches on kind and casts target to a fixed screen type. The kind and target given
 * at construction must therefore match the role the object is registered for, or the cast throws.
 * The callbacks read screen state, such as a pending action, a chosen source or an export flag,
 * only at the moment they fire, so the screen must store it before starting the request.
 */
package callbacks;

import android.content.Context;
import android.widget.Toast;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import R.ResolvedQueriesFragment;
import app.attachment.ReportFragment;
import app.documents.DocumentSignatureFragment;
import app.leave.callbacks.PendingCancellationsFragment;
import app.leave.callbacks.RejectedLeaveFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.PendingAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsSwitchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HomeDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationApprovedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationRejectedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_RejectedDetailsActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeRejected_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfilePhoto;
import pdf.PermissionDialog;

/**
 * kind picks the screen (target) and what happens. As a permission result: on a grant the
 * screen's pending download, save or attachment pick goes on, on a refusal PermissionDialog shows.
 * As a refresh listener it reloads the screen's list; as a tab strategy it draws the tab. As the
 * listener of a notification topic subscription (kind 8 the settings switch, 9 the home screen) it
 * records the subscription as on ("A") once the task has succeeded.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean>,
        SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy, OnCompleteListener,
        Response.ErrorListener, OnSuccessListener, ViewPager.PageTransformer {
    /**
     * The same value can mean different screens in different methods: 5 is ProfilePhoto for a
     * permission result but PendingAttendanceFragment for a refresh.
     */
    public final int kind;
    /**
     * Cast by kind without any check. Where it is an activity, it also serves directly as the
     * Context for PermissionDialog.
     */
    public final Object target;

    public PermissionResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Each case pairs a grant action with PermissionDialog on refusal. Kinds not listed all
        // reach the default, which treats target as LeaveRequestActivity.
        switch (kind) {
            case 1: {
                ReportFragment fragment = (ReportFragment) target;
                if (granted) fragment.sendRequest(); else new PermissionDialog(fragment.getActivity()).show();
                return;
            }
            case 4: {
                PaySlipFragment fragment = (PaySlipFragment) target;
                if (granted) fragment.fetchPaySlip(); else new PermissionDialog(fragment.getActivity()).show();
                return;
            }
            case 5: {
                ProfilePhoto activity = (ProfilePhoto) target;
                // pendingAction is read when the result arrives, so the activity must store it
                // before asking for the permission.
                if (granted) activity.handlePhotoAction(activity.pendingAction); else new PermissionDialog(activity).show();
                return;
            }
            case 7: {
                AttendancePendingFragment fragment = (AttendancePendingFragment) target;
                // A grant does nothing unless exportApprovalStatus is set, and only then is the
                // Excel export shown.
                if (!granted) new PermissionDialog(fragment.getActivity()).show();
                else if (fragment.exportApprovalStatus) fragment.showExportExcelData();
                return;
            }
            case 10: {
                DisciplinaryActivity activity = (DisciplinaryActivity) target;
                if (granted) activity.downloadFile(); else new PermissionDialog(activity).show();
                return;
            }
            case 11: {
                DocumentSignatureFragment fragment = (DocumentSignatureFragment) target;
                if (granted) fragment.downloadFile(); else new PermissionDialog(fragment.getActivity()).show();
                return;
            }
            case 17: {
                ApproverCancellationApprovedDetailsActivity activity = (ApproverCancellationApprovedDetailsActivity) target;
                if (granted) ApproverCancellationApprovedDetailsActivity.downloadAttachment(activity); else new PermissionDialog(activity).show();
                return;
            }
            case 19: {
                ApproverCancellationRejectedDetailsActivity activity = (ApproverCancellationRejectedDetailsActivity) target;
                if (granted) ApproverCancellationRejectedDetailsActivity.openAttachment(activity); else new PermissionDialog(activity).show();
                return;
            }
            case 20: {
                ApproverPendingLeaveRequest_DetailsActivity activity = (ApproverPendingLeaveRequest_DetailsActivity) target;
                if (granted) ApproverPendingLeaveRequest_DetailsActivity.downloadAttachment(activity); else new PermissionDialog(activity).show();
                return;
            }
            case 22: {
                Approver_RejectedDetailsActvity activity = (Approver_RejectedDetailsActvity) target;
                if (granted) Approver_RejectedDetailsActvity.saveAttachment(activity); else new PermissionDialog(activity).show();
                return;
            }
            case 25: {
                EmployeePending_DetailsActivity activity = (EmployeePending_DetailsActivity) target;
                if (granted) EmployeePending_DetailsActivity.openAttachmentByType(activity); else new PermissionDialog(activity).show();
                return;
            }
            case 26: {
                EmployeeRejected_DetailsActivity activity = (EmployeeRejected_DetailsActivity) target;
                if (granted) EmployeeRejected_DetailsActivity.downloadAttachment(activity); else new PermissionDialog(activity).show();
                return;
            }
            default: {
                LeaveRequestActivity fragment = (LeaveRequestActivity) target;
                // Resumes with the source held in selectedSource at callback time, passing the
                // literal "static" as the second argument.
                if (granted) fragment.openAttachmentSource(fragment.selectedSource, "static");
                else new PermissionDialog(fragment.getActivity()).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Kinds 5, 13 and 27 name their fragments. Any other kind falls to the default and is
        // treated as RejectedLeaveFragment.
        switch (kind) {
            case 5:
                ((PendingAttendanceFragment) target).loadAttendance();
                return;
            case 13:
                ((ResolvedQueriesFragment) target).loadQueries();
                return;
            case 27:
                ((PendingCancellationsFragment) target).loadPendingCancellations();
                return;
            default:
                ((RejectedLeaveFragment) target).loadRejectedLeaves();
        }
    }

    /**
     * The tabs take their views from the screen's pager adapter: kind 6 the attendance approver
     * dashboard, kind 23 the cancellation tabs.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position is the tab index the mediator passes in. Kind 6 builds the view with
        // createItemView, and every other kind uses getTabView on
        // EmployeeCancellationTabsActivity.
        if (kind == 6) {
            tab.setCustomView(((AttendanceDashBoardApprover) target).pagerAdapter.createItemView(position));
            return;
        }
        tab.setCustomView(((EmployeeCancellationTabsActivity) target).pagerAdapter.getTabView(position));
    }

    @Override
    public void onComplete(Task task) {
        // On failure only the settings switch (kind 8) is turned back off, matching the
        // unsubscribed state. Any other kind changes nothing.
        if (!task.isSuccessful()) {
            if (kind == 8) ((SettingsSwitchListener) target).switchView.setChecked(false);
            return;
        }
        if (kind == 8) {
            SettingsSwitchListener listener = (SettingsSwitchListener) target;
            // Tells the server the setting is on ("A"), using the switch's key and name, with an
            // empty last argument.
            SettingsActivity.sendSettingsUpdate(listener.activity, "A", listener.settingKey, listener.switchName, "");
        } else {
            // Any kind other than 8 is treated as the home screen here.
            HomeDashboardFragment.updateSubscriptionStatus((HomeDashboardFragment) target, "A");
        }
    }

    /** Kind 12: the geofences are registered; the geofence screen draws their circles. */
    @Override
    public void onSuccess(Object result) {
        // The task result is not read; only the activity is passed on.
        GeofensingActivity.drawGeofenceCircles((GeofensingActivity) target);
    }

    /** Kind 2: the signature upload failed; the signing screen tells the user. */
    @Override
    public void onErrorResponse(VolleyError error) {
        // target is cast to Context, so for kind 2 it must be an activity or another Context. Only
        // this fixed message is shown, not the error's details.
        Toast.makeText((Context) target, "Server Error, Please contact admin.", Toast.LENGTH_SHORT).show();
    }

    /**
     * As the page transformer of the leave summary's pager (kind 24). The first commit holds no
     * body for this kind, so each page stays where the pager lays it out.
     */
    @Override
    public void transformPage(View page, float position) {
    }
}
