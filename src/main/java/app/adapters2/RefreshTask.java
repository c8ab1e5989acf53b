/*
 * Runnable that starts a refresh on one of many screens, chosen by the type code given at
 * construction. For most codes it casts target to a specific fragment and, only while that
 * fragment has an activity, turns its swipe spinner on and calls the screen's load method, so the
 * spinner already shows while the request runs. Code 10 instead swaps a new HomeDashboardFragment
 * into a SlidingDrawer, code 11 scrolls an activity's scroll view, and any other unlisted code
 * drives the comp-off approver view model. PendingListFragment, for example, posts type 0 onto its
 * refresh layout.
 */
package app.adapters2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.HomeDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceRmListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.PendingAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.RejectedAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_EmployeeDrataniaDynamicDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffPendingApproverViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_PendingApproverFragment;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dashboard.DashboardFragment;
import app.leave2.PendingCancellationFragment;
import app.leave2.PendingLeaveFragment;
import app.leave2.PendingLeaveFragment2;
import app.leave2.RejectedCancellationFragment;
import app.leave2.RejectedLeaveFragment;
import app.leave.callbacks.ApprovedCancellationsFragment;
import app.leave.callbacks.ApprovedLeaveFragment;
import app.leave.callbacks.PendingCancellationsFragment;
import app.leave.callbacks.RejectedCancellationsFragment;
import R.PendingQueriesFragment;
import R.QueryListFragment;
import R.ResolvedQueriesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshTask implements Runnable {
    /**
     * Selects the branch that runs; it must match target's class, or the cast in that branch
     * throws ClassCastException.
     */
    public final int type;
    /**
     * The screen to refresh, typed as Object so that one class can serve every code.
     */
    public final Object target;

    public RefreshTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                PendingListFragment pendingListFragment = (PendingListFragment) target;
                // fetchPendingList calls getResources, which throws IllegalStateException on a
                // detached fragment, so the refresh is skipped when getActivity() is null.
                if (pendingListFragment.getActivity() != null) {
                    // The spinner is switched on before the load call so it is already visible
                    // while the request is pending.
                    pendingListFragment.refreshLayout.setRefreshing(true);
                    pendingListFragment.fetchPendingList();
                }

                break;
            // Codes 1 to 4 follow the same pattern for the attendance list screens and differ only
            // in the loader each one calls.
            case 1:
                AttendanceListFragment2 attendanceListFragment2 = (AttendanceListFragment2) target;
                if (attendanceListFragment2.getActivity() != null) {
                    attendanceListFragment2.refreshLayout.setRefreshing(true);
                    attendanceListFragment2.loadAttendance();
                }

                break;
            case 2:
                AttendanceListFragment3 attendanceListFragment3 = (AttendanceListFragment3) target;
                if (attendanceListFragment3.getActivity() != null) {
                    attendanceListFragment3.refreshLayout.setRefreshing(true);
                    attendanceListFragment3.fetchRequests();
                }

                break;
            case 3:
                AttendanceRmListFragment attendanceRmListFragment = (AttendanceRmListFragment) target;
                if (attendanceRmListFragment.getActivity() != null) {
                    attendanceRmListFragment.refreshLayout.setRefreshing(true);
                    attendanceRmListFragment.fetchRmRequests();
                }

                break;
            case 4:
                AttendanceListFragment attendanceFragment = (AttendanceListFragment) target;
                if (attendanceFragment.getActivity() != null) {
                    attendanceFragment.refreshLayout.setRefreshing(true);
                    attendanceFragment.fetchAttendanceList();
                }

                break;
            // Codes 5 and 8 target two different classes that share the name
            // AttendancePendingFragment but come from separate packages, which is why both are
            // written fully qualified.
            case 5:
                ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePendingFragment attendancePendingFragment = (ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePendingFragment) target;
                if (attendancePendingFragment.getActivity() != null) {
                    attendancePendingFragment.swipeRefreshLayout.setRefreshing(true);
                    attendancePendingFragment.Attendance_PendingforApprovval();
                }

                break;
            // Codes 6 and 7 reach the spinner through a field named swipeRefresh rather than
            // refreshLayout.
            case 6:
                PendingAttendanceFragment pendingAttendanceFragment = (PendingAttendanceFragment) target;
                if (pendingAttendanceFragment.getActivity() != null) {
                    pendingAttendanceFragment.swipeRefresh.setRefreshing(true);
                    pendingAttendanceFragment.loadAttendance();
                }

                break;
            case 7:
                RejectedAttendanceFragment rejectedAttendanceFragment = (RejectedAttendanceFragment) target;
                if (rejectedAttendanceFragment.getActivity() != null) {
                    rejectedAttendanceFragment.swipeRefresh.setRefreshing(true);
                    rejectedAttendanceFragment.loadRejectedAttendance();
                }

                break;
            case 8:
                ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment attendancePendingFragment2 = (ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment) target;
                if (attendancePendingFragment2.getActivity() != null) {
                    // isLoading is cleared before the loader is called, so the load starts with
                    // the flag false.
                    attendancePendingFragment2.isLoading = false;
                    attendancePendingFragment2.swipeRefreshLayout.setRefreshing(true);
                    attendancePendingFragment2.Attendance_PendingforApprovval();
                }

                break;
            case 9:
                AttendanceFragment attendanceFragment2 = (AttendanceFragment) target;
                if (attendanceFragment2.getActivity() != null) {
                    // noMoreData is reset first, so the reload below runs with the flag false.
                    attendanceFragment2.noMoreData = false;
                    attendanceFragment2.refreshLayout.setRefreshing(true);
                    attendanceFragment2.Attendance_PendingforApprovval();
                }

                break;
            case 10:
                SlidingDrawer nav_slidingDrawer = (SlidingDrawer) target;
                HomeDashboardFragment homeDashboardFragment = SlidingDrawer.titleIndex != 0 ? new HomeDashboardFragment() : new HomeDashboardFragment();
                // The SlidingDrawer is itself the activity, so its support fragment manager
                // performs the replacement and no attached check is made.
                FragmentManager fragmentManager2 = nav_slidingDrawer.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                // Fade in and fade out play on enter and exit; the two zeros give no animation
                // when the transaction is popped.
                fragmentTransaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
                // The new HomeDashboardFragment goes into R.id.fragmentContainer.
                fragmentTransaction2.replace(R.id.fragmentContainer, homeDashboardFragment, null);
                // commitAllowingStateLoss lets the replacement go through even after the activity
                // has saved its state, accepting that the change can be missing when that state is
                // restored.
                fragmentTransaction2.commitAllowingStateLoss();
                break;
            case 11:
                (((ERS_EmployeeDrataniaDynamicDetailsActivity) target).scrollView).fullScroll(130);
                break;
            case 12:
                // Codes 12 to 14 reload query lists; codes 13 and 14 reach the spinner through
                // mySwipeRefreshLayout.
                QueryListFragment queryListFragment = (QueryListFragment) target;
                if (queryListFragment.getActivity() != null) {
                    queryListFragment.refreshLayout.setRefreshing(true);
                    queryListFragment.loadQueries();
                }

                break;
            case 13:
                PendingQueriesFragment pendingQueriesFragment = (PendingQueriesFragment) target;
                if (pendingQueriesFragment.getActivity() != null) {
                    pendingQueriesFragment.mySwipeRefreshLayout.setRefreshing(true);
                    pendingQueriesFragment.loadQueries();
                }

                break;
            case 14:
                ResolvedQueriesFragment resolvedQueriesFragment = (ResolvedQueriesFragment) target;
                if (resolvedQueriesFragment.getActivity() != null) {
                    resolvedQueriesFragment.mySwipeRefreshLayout.setRefreshing(true);
                    resolvedQueriesFragment.loadQueries();
                }

                break;
            case 15:
                DashboardFragment dashboardFragment = (DashboardFragment) target;
                if (dashboardFragment.getActivity() != null) {
                    dashboardFragment.swipeRefresh.setRefreshing(true);
                    // endReached is cleared before loadDashboard runs, so the dashboard reloads
                    // with the flag false.
                    dashboardFragment.endReached = false;
                    dashboardFragment.loadDashboard();
                }

                break;
            // Codes 16 to 21 use classes from app.leave2, while codes 22 to 27 use classes from
            // app.leave.callbacks, so 16 and 22, 20 and 26, and 21 and 27 are different types
            // despite sharing a simple name.
            case 16:
                app.leave2.ApprovedLeaveFragment leaveRequestListFragment = (app.leave2.ApprovedLeaveFragment) target;
                if (leaveRequestListFragment.getActivity() != null) {
                    leaveRequestListFragment.refreshLayout.setRefreshing(true);
                    leaveRequestListFragment.loadLeaves();
                }

                break;
            case 17:
                PendingCancellationFragment pendingCancellationFragment = (PendingCancellationFragment) target;
                if (pendingCancellationFragment.getActivity() != null) {
                    pendingCancellationFragment.refreshLayout.setRefreshing(true);
                    pendingCancellationFragment.loadPendingList();
                }

                break;
            case 18:
                RejectedCancellationFragment rejectedCancellationFragment = (RejectedCancellationFragment) target;
                if (rejectedCancellationFragment.getActivity() != null) {
                    rejectedCancellationFragment.refreshLayout.setRefreshing(true);
                    rejectedCancellationFragment.loadRejectedList();
                }

                break;
            case 19:
                PendingLeaveFragment2 pendingLeaveFragment2 = (PendingLeaveFragment2) target;
                if (pendingLeaveFragment2.getActivity() != null) {
                    pendingLeaveFragment2.refreshLayout.setRefreshing(true);
                    pendingLeaveFragment2.fetchPendingRequests();
                }

                break;
            case 20:
                PendingLeaveFragment pendingLeaveFragment = (PendingLeaveFragment) target;
                if (pendingLeaveFragment.getActivity() != null) {
                    pendingLeaveFragment.refreshLayout.setRefreshing(true);
                    pendingLeaveFragment.loadPendingRequests();
                }

                break;
            case 21:
                RejectedLeaveFragment rejectedLeaveFragment = (RejectedLeaveFragment) target;
                if (rejectedLeaveFragment.getActivity() != null) {
                    rejectedLeaveFragment.refreshLayout.setRefreshing(true);
                    rejectedLeaveFragment.loadLeaves();
                }

                break;
            case 22:
                ApprovedLeaveFragment approvedLeaveFragment = (ApprovedLeaveFragment) target;
                if (approvedLeaveFragment.getActivity() != null) {
                    approvedLeaveFragment.refreshLayout.setRefreshing(true);
                    approvedLeaveFragment.loadLeaves();
                }

                break;
            case 23:
                ApprovedCancellationsFragment approvedCancellationsFragment = (ApprovedCancellationsFragment) target;
                if (approvedCancellationsFragment.getActivity() != null) {
                    approvedCancellationsFragment.refreshLayout.setRefreshing(true);
                    approvedCancellationsFragment.loadCancellations();
                }

                break;
            case 24:
                PendingCancellationsFragment pendingCancellationsFragment = (PendingCancellationsFragment) target;
                if (pendingCancellationsFragment.getActivity() != null) {
                    pendingCancellationsFragment.refreshLayout.setRefreshing(true);
                    pendingCancellationsFragment.loadPendingCancellations();
                }

                break;
            case 25:
                RejectedCancellationsFragment rejectedCancellationsFragment = (RejectedCancellationsFragment) target;
                if (rejectedCancellationsFragment.getActivity() != null) {
                    rejectedCancellationsFragment.refreshLayout.setRefreshing(true);
                    rejectedCancellationsFragment.loadRejectedCancellations();
                }

                break;
            case 26:
                app.leave.callbacks.PendingLeaveFragment callbackPendingLeaveFragment = (app.leave.callbacks.PendingLeaveFragment) target;
                if (callbackPendingLeaveFragment.getActivity() != null) {
                    callbackPendingLeaveFragment.refreshLayout.setRefreshing(true);
                    callbackPendingLeaveFragment.loadPendingLeaves();
                }

                break;
            case 27:
                app.leave.callbacks.RejectedLeaveFragment leaveCallbackRejectedLeaveFragment = (app.leave.callbacks.RejectedLeaveFragment) target;
                if (leaveCallbackRejectedLeaveFragment.getActivity() != null) {
                    leaveCallbackRejectedLeaveFragment.refreshLayout.setRefreshing(true);
                    leaveCallbackRejectedLeaveFragment.loadRejectedLeaves();
                }

                break;
            case 28:
                LeaveListFragment leaveListFragment = (LeaveListFragment) target;
                // Unlike the other cases, this one runs without a getActivity() check, so
                // refreshLayout must already be set.
                leaveListFragment.refreshLayout.setRefreshing(true);
                leaveListFragment.holiday_list();
                break;
            default:
                // Every code not matched above, including negative ones, lands here and casts
                // target to the comp-off approver fragment.
                Leave_CompOff_PendingApproverFragment leaveCompOffPendingApprover = (Leave_CompOff_PendingApproverFragment) target;
                if (leaveCompOffPendingApprover.getActivity() != null) {
                    // reached_last_position is cleared before the reload, so the page request
                    // below starts with it false.
                    leaveCompOffPendingApprover.reached_last_position = false;
                    SwipeRefreshLayout refreshLayout = leaveCompOffPendingApprover.getSwipe_refresh_layout();
                    // Throws NullPointerException if the fragment has no swipe layout, before the
                    // spinner or view model are touched.
                    Intrinsics.checkNotNull(refreshLayout);
                    refreshLayout.setRefreshing(true);
                    LeaveCompOffPendingApproverViewModel viewModelLeaveCompOff = leaveCompOffPendingApprover.viewModel;
                    if (viewModelLeaveCompOff != null) {
                        // The view model loads the approver details for the page number the
                        // fragment reports through getPageNo().
                        viewModelLeaveCompOff.getLeave_CompOff_Approver_Dashbord_Details(leaveCompOffPendingApprover.getPageNo());
                    } else {
                        // A null viewModel means the property was never initialised; this call
                        // always throws UninitializedPropertyAccessException naming the field, so
                        // the throw after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
        }
    }
}
