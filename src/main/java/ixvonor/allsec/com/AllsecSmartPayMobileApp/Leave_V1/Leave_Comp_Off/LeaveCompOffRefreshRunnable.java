/*
 * Gathers many refresh triggers, one per kind, into one Runnable that reloads the list of a leave,
 * travel, posting, separation or notification screen when run. Most kinds switch the target's
 * refresh indicator on and then call that screen's own load method. Kinds 0, 1, 2 and 7 first
 * check getActivity() and skip a fragment that is detached by the time the runnable runs; the
 * other kinds have no such check. Kinds 3 and 5 are not list refreshes: one redraws a captcha
 * image and the other registers a callback with Firebase Messaging.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.CaptchaImageView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.Typewriter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDesk_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDesk_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Pending_Details_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelPendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelSavedFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelApprovedRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelPendingRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelStatusRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.PendingApprovalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelGroupPendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;
import app.approval2.BookedLeaveFragment;
import app.approval2.PendingLeaveFragment;
import app.travel.approval.AllRecordsFragment;
import app.travel.approval.SelfRecordsFragment;
import app.travel.approval.BookedWithActualFragment;
import app.travel.approval.BookedWithoutActualFragment;
import app.travel.approval.CabBookingFragment;
import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Runs one of several refresh or redraw actions; kind picks both the action and the type target is
 * cast to, so a target of the wrong type fails with ClassCastException. Any other kind does
 * nothing.
 */
public final class LeaveCompOffRefreshRunnable implements Runnable {
    /**
     * Set once; only 0 to 27 are handled by run.
     */
    public final int kind;
    /**
     * The screen or view acted on, held strongly until the runnable is dropped; kind 5 does not
     * use it.
     */
    public final Object target;

    public LeaveCompOffRefreshRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CompOffListFragment compOffFragment = (CompOffListFragment) target;
                // getActivity() is null once the fragment is detached, and nothing is refreshed
                // then.
                if (compOffFragment.getActivity() != null) {
                    // isLoading is cleared before the fetch; the fetch uses the fragment's current
                    // pageNo, which is not reset here, so the refresh asks for that page rather
                    // than the first.
                    compOffFragment.isLoading = false;
                    SwipeRefreshLayout swipeRefreshLayout = compOffFragment.swipeRefreshLayout;
                    // A null swipeRefreshLayout throws NullPointerException here instead of
                    // skipping the refresh.
                    Intrinsics.checkNotNull(swipeRefreshLayout);
                    swipeRefreshLayout.setRefreshing(true);
                    LeaveCompOffPendingEmloyeeViewModel viewModel = compOffFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.getLeave_CompOff_Dashbord_Details(compOffFragment.pageNo);
                        return;
                    } else {
                        // A viewModel not yet assigned raises
                        // UninitializedPropertyAccessException, after the indicator has already
                        // been switched on.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 1:
                Leave_V1PendingApprover approver = (Leave_V1PendingApprover) target;
                if (approver.getActivity() != null) {
                    // Unlike kind 0, the approver's refresh field is used without a null check,
                    // and the fetch goes through a static helper that takes the fragment.
                    approver.isLoading = false;
                    approver.pullRefresh.setRefreshing(true);
                    Leave_V1PendingApprover.fetchPendingLeaves(approver);
                    return;
                }
                return;
            case 2:
                LeaveListFragment leaveListFragment = (LeaveListFragment) target;
                if (leaveListFragment.getActivity() != null) {
                    // listEmpty is set to false before the reload, which is started through a
                    // static helper with the fragment as argument.
                    leaveListFragment.listEmpty = false;
                    leaveListFragment.swipeRefresh.setRefreshing(true);
                    LeaveListFragment.loadLeaveRequests(leaveListFragment);
                    return;
                }
                return;
            case 3:
                CaptchaImageView captchaImageView = (CaptchaImageView) target;
                // A view not yet laid out has width or height 0, so drawing is skipped; the
                // captcha is drawn only when this runs with both sizes positive, such as 300 by
                // 100.
                if (captchaImageView.width == 0 || captchaImageView.height == 0) {
                    return;
                }
                // The bitmap set on the view is read from generatedCaptcha after draw has been
                // called with the current size.
                captchaImageView.draw(captchaImageView.width, captchaImageView.height);
                captchaImageView.setImageBitmap(captchaImageView.generatedCaptcha.bitmap);
                return;
            case 4:
                Typewriter typewriter = (Typewriter) target;
                typewriter.getClass();
                throw null;
            case 5:
                try {
                    // Kind 5 ignores target and hands a DispatchHandler of kind 3, holding this
                    // runnable, to the messaging instance; any exception is printed and swallowed,
                    // so the caller never learns of it.
                    FirebaseMessaging messaging = FirebaseMessaging.c();
                    messaging.e().a(new DispatchHandler(3, this));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                PostingActivity postingActivity = (PostingActivity) target;
                // PostingActivity gets no lifecycle check; its loading flag is cleared and
                // loadPostings is started through a static helper.
                postingActivity.loading = false;
                postingActivity.swipeRefresh.setRefreshing(true);
                PostingActivity.loadPostings(postingActivity);
                return;
            case 7:
                SeparationListFragment separationFragment = (SeparationListFragment) target;
                if (separationFragment.getActivity() != null) {
                    // Here the indicator is switched on before hasNextPage is cleared, and
                    // load_Data is called on the fragment itself.
                    separationFragment.pullToRefresh.setRefreshing(true);
                    separationFragment.hasNextPage = false;
                    separationFragment.load_Data();
                    return;
                }
                return;
            case 8:
                HotelDesk_Approver_PendingDetailsActivity hotelDeskActivity = (HotelDesk_Approver_PendingDetailsActivity) target;
                // The hotel desk details screen reloads by calling sendApproval through a static
                // helper once its indicator is on.
                hotelDeskActivity.refreshLayout.setRefreshing(true);
                HotelDesk_Approver_PendingDetailsActivity.sendApproval(hotelDeskActivity);
                return;
            case 9:
                BookedLeaveFragment bookedLeaveFragment = (BookedLeaveFragment) target;
                // Kinds 9 to 27 share one shape: indicator on, then one reload call, with no
                // attached check and no flag reset.
                bookedLeaveFragment.refreshLayout.setRefreshing(true);
                bookedLeaveFragment.loadLeaves();
                return;
            case 10:
                PendingLeaveFragment pendingLeaveFragment = (PendingLeaveFragment) target;
                pendingLeaveFragment.refreshLayout.setRefreshing(true);
                pendingLeaveFragment.loadLeaves();
                return;
            case 11:
                AllRecordsFragment allRecordsFragment = (AllRecordsFragment) target;
                allRecordsFragment.refreshLayout.setRefreshing(true);
                allRecordsFragment.loadRecords();
                return;
            case 12:
                SelfRecordsFragment selfRecordsFragment = (SelfRecordsFragment) target;
                selfRecordsFragment.refreshLayout.setRefreshing(true);
                selfRecordsFragment.loadRecords();
                return;
            case 13:
                BookedWithActualFragment bookedWithActualFragment = (BookedWithActualFragment) target;
                bookedWithActualFragment.refreshLayout.setRefreshing(true);
                bookedWithActualFragment.loadRecords();
                return;
            case 14:
                BookedWithoutActualFragment bookedWithoutActualFragment = (BookedWithoutActualFragment) target;
                bookedWithoutActualFragment.refreshLayout.setRefreshing(true);
                bookedWithoutActualFragment.loadRecords();
                return;
            case 15:
                CabBookingFragment cabBookingFragment = (CabBookingFragment) target;
                cabBookingFragment.refreshLayout.setRefreshing(true);
                cabBookingFragment.loadRecords();
                return;
            case 16:
                TravelDesk_Approver_PendingDetailsActivity travelDeskActivity = (TravelDesk_Approver_PendingDetailsActivity) target;
                travelDeskActivity.refreshLayout.setRefreshing(true);
                TravelDesk_Approver_PendingDetailsActivity.sendApproval(travelDeskActivity);
                return;
            case 17:
                // The fully qualified name keeps this travel approval PendingLeaveFragment apart
                // from the approval2 one imported for kind 10.
                app.travel.approval.PendingLeaveFragment travelPendingLeaveFragment = (app.travel.approval.PendingLeaveFragment) target;
                travelPendingLeaveFragment.refreshLayout.setRefreshing(true);
                travelPendingLeaveFragment.loadPendingRequests();
                return;
            case 18:
                TravelApprovedRequestsFragment approvedRequestsFragment = (TravelApprovedRequestsFragment) target;
                approvedRequestsFragment.swipeRefreshLayout.setRefreshing(true);
                approvedRequestsFragment.loadRequests();
                return;
            case 19:
                Travel_Approver_PendingDetailsActivity travelApproverActivity = (Travel_Approver_PendingDetailsActivity) target;
                travelApproverActivity.refreshLayout.setRefreshing(true);
                // Kinds 8, 16 and 19 reload through a static method taking the activity, not
                // through an instance method.
                Travel_Approver_PendingDetailsActivity.sendApprovalRequest(travelApproverActivity);
                return;
            case 20:
                TravelPendingRequestsFragment pendingRequestsFragment = (TravelPendingRequestsFragment) target;
                pendingRequestsFragment.swipeRefreshLayout.setRefreshing(true);
                pendingRequestsFragment.loadRequests();
                return;
            case 21:
                TravelStatusRequestsFragment statusRequestsFragment = (TravelStatusRequestsFragment) target;
                statusRequestsFragment.swipeRefreshLayout.setRefreshing(true);
                statusRequestsFragment.loadRequests();
                return;
            case 22:
                PendingApprovalFragment pendingApprovalFragment = (PendingApprovalFragment) target;
                pendingApprovalFragment.refreshLayout.setRefreshing(true);
                pendingApprovalFragment.fetchApprovals();
                return;
            case 23:
                TravelGroupPendingFragment groupPendingFragment = (TravelGroupPendingFragment) target;
                // Among kinds 8 to 27, kinds 23, 25 and 26 use a field named _swipeRefreshLayout
                // and kinds 18, 20 and 21 one named swipeRefreshLayout; the rest use
                // refreshLayout.
                groupPendingFragment._swipeRefreshLayout.setRefreshing(true);
                groupPendingFragment.loadRequests();
                return;
            case 24:
                Travel_Employee_Pending_Details_Activity travelEmployeeActivity = (Travel_Employee_Pending_Details_Activity) target;
                travelEmployeeActivity.refreshLayout.setRefreshing(true);
                travelEmployeeActivity.loadPendingDetails();
                return;
            case 25:
                TravelPendingFragment travelPendingFragment = (TravelPendingFragment) target;
                travelPendingFragment._swipeRefreshLayout.setRefreshing(true);
                travelPendingFragment.loadRequests();
                return;
            case 26:
                TravelSavedFragment travelSavedFragment = (TravelSavedFragment) target;
                travelSavedFragment._swipeRefreshLayout.setRefreshing(true);
                travelSavedFragment.loadRequests();
                return;
            case 27:
                NotificationsListActivity notificationsListActivity = (NotificationsListActivity) target;
                notificationsListActivity.refreshLayout.setRefreshing(true);
                // Kind 27 is the last handled value; any higher kind falls out of the switch and
                // run returns without effect.
                notificationsListActivity.loadNotifications();
                return;
        }
    }
}
