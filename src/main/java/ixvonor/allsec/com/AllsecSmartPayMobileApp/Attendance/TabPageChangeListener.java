/*
 * Links a ViewPager2 to a TabLayout in one direction: registered as the pager's page-change
 * callback, it selects the tab whose index equals the newly selected page. One class serves many
 * tabbed screens. kind chooses the class that target is cast to so that its tabLayout field can be
 * read, and this lookup runs again on every page change.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.TabbedDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ApproverTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ERSApproverTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployeeTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeTabFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;

/**
 * Keeps a screen's tab strip on the page the user swiped to; kind picks the screen (target).
 */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Cases 2 to 17 each name one screen class; 0, 1, 18 and any other value fall to the default
     * and expect a SeparationTabsDashboardActivity.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind selects; a mismatch throws ClassCastException on
     * the first page change, not when the listener is built.
     */
    public final Object target;

    public TabPageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        // Pages and tabs are matched by index: page 1 selects getTabAt(1), the second tab.
        super.onPageSelected(position);
        // The field is read afresh on each call, so the screen must assign its tabLayout before
        // the first page is selected; a field that is still null then throws NullPointerException.
        TabLayout tabLayout = tabLayout();
        // Selecting the tab that is already selected is reported as a reselection, so this and
        // the screen's tab listener do not trigger each other again.
        tabLayout.selectTab(tabLayout.getTabAt(position));
    }

    /**
     * For example, kind 7 casts target to ApproverTabsFragment and returns its tabLayout; any kind
     * without its own case is read as a SeparationTabsDashboardActivity.
     */
    private TabLayout tabLayout() {
        switch (this.kind) {
            case 2:
                return ((AttendanceTabsFragment2) this.target).tabLayout;
            case 3:
                return ((AttendanceDashBoardApprover) this.target).tabLayout;
            case 4:
                return ((AttendanceDashBoardEmployee) this.target).tabLayout;
            case 5:
                return ((TabbedDashboardFragment) this.target).tabLayout;
            case 6:
                return ((ERSApproverTabActivity) this.target).tabLayout;
            case 7:
                return ((ApproverTabsFragment) this.target).tabLayout;
            case 8:
                return ((EmployeeTabFragment) this.target).tabLayout;
            case 9:
                return ((ERSEmployeeTabActivity) this.target).tabLayout;
            case 10:
                return ((InfoStoreTabsDashboardActivity) this.target).tabLayout;
            case 11:
                return ((ApproverCancellationTabsActivity) this.target).tabLayout;
            case 12:
                return ((Approver_LeaveRequestActivity) this.target).tabLayout;
            case 13:
                return ((EmployeeCancellationTabsActivity) this.target).tabLayout;
            case 14:
                return ((EmployeeLeaveRequestTabsActivity) this.target).tabLayout;
            case 15:
                return ((LeaveDashBoardApprover) this.target).tabLayout;
            case 16:
                return ((LeaveDashboardEmployee) this.target).tabLayout;
            case 17:
                return ((ReimbursementTabsFragment) this.target).tabLayout;
            default:
                return ((SeparationTabsDashboardActivity) this.target).tabLayout;
        }
    }
}
