/*
 * Runs one deferred action, chosen by variant, against a target object stored untyped. run casts
 * the target to the type its variant expects and hands it to that type's helper. Variants 0 to 25
 * each map to one screen class. Every case except 3 calls a static helper with the target as its
 * argument, while case 3 calls an instance method on the target. The pairing of variant and target
 * type is not checked when the object is built, so a mismatch shows up only when run executes.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.Attendance_TwoPendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.EmployeeShiftTIme;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.HolidayListActivityK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCard_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingForMappingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeFutureDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.OverTimePastDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTime_PastDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO.ATSLActivity;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Valid values are 0 to 25; any other value makes run do nothing.
     */
    public final int variant;
    /**
     * Held as Object so one class can serve every screen; the caller must pass an instance of the
     * type listed for its variant.
     */
    public final Object target;

    /**
     * Despite the parameter name, target may be any type listed in run.
     */
    public DeferredActionRunnable(int variant,Object approver) {
        this.variant = variant;
        this.target = approver;
    }

    /**
     * A wrong target type throws ClassCastException from run, for example variant 2 given a
     * ManualCorrection_PendingApprover. A null target passes every cast, so the static-helper
     * variants receive null, while variant 3 throws NullPointerException.
     */
    @Override
    public final void run() {
        // variant selects which screen's deferred action runs on the target
        switch (this.variant) {
            case 0:
                ManualCorrection_PendingApprover.onRefresh((ManualCorrection_PendingApprover) this.target);
                return;
            case 1:
                RegularizationPendingApprover.refreshPendingList((RegularizationPendingApprover) this.target);
                return;
            case 2:
                NDRequest_PendingApprover.refreshIfAttached((NDRequest_PendingApprover) this.target);
                return;
            case 3:
                ((OBRequest_PendingApprover) this.target).onSwipeRefresh();
                return;
            case 4:
                // Many neighbouring variants pair a type from an Approver package with one from an
                // Employee package, such as 3 and 4, 5 and 6, 7 and 8, or 9 and 10; a new screen
                // needs its own number and its own case.
                OBRequest_Fragment.refreshList((OBRequest_Fragment) this.target);
                return;
            case 5:
                OvertimeRequest_PendingApprover.refreshList((OvertimeRequest_PendingApprover) this.target);
                return;
            case 6:
                OvertimeRequest_Fragment.refreshFromSwipe((OvertimeRequest_Fragment) this.target);
                return;
            case 7:
                PlannedOT_PendingApprover.onRefreshIfAttached((PlannedOT_PendingApprover) this.target);
                return;
            case 8:
                PlannedOT_Fragment.startRefresh((PlannedOT_Fragment) this.target);
                return;
            case 9:
                PlannedOvertimeRequest_PendingApprover.refreshPendingList((PlannedOvertimeRequest_PendingApprover) this.target);
                return;
            case 10:
                PlannedOvertimeRequest_Fragment.onSwipeRefresh((PlannedOvertimeRequest_Fragment) this.target);
                return;
            case 11:
                // Variants 11 and 12 use the Attendance_V2 types; 13 to 15 each target a single
                // class with no approver or employee counterpart in this switch.
                AttendanceTwoPendingApprover.refreshIfAttached((AttendanceTwoPendingApprover) this.target);
                return;
            case 12:
                Attendance_TwoPendingEmployee.onReloadRequested((Attendance_TwoPendingEmployee) this.target);
                return;
            case 13:
                Confirmation_Fragment.onSwipeRefreshReload((Confirmation_Fragment) this.target);
                return;
            case 14:
                EmployeeShiftTIme.refreshList((EmployeeShiftTIme) this.target);
                return;
            case 15:
                HolidayListActivityK.startRefresh((HolidayListActivityK) this.target);
                return;
            case 16:
                // Variants 16 to 18 all come from the MobCCRecon credit card packages: one
                // approver type and two employee types.
                CreditCard_PendingApprover.refreshPendingOnCreate((CreditCard_PendingApprover) this.target);
                return;
            case 17:
                CreditCard_PendingAllEmployee.refreshList((CreditCard_PendingAllEmployee) this.target);
                return;
            case 18:
                CreditCard_PendingForMappingEmployee.refreshList((CreditCard_PendingForMappingEmployee) this.target);
                return;
            case 19:
                BelraRenAppFragment.onRefreshIfActive((BelraRenAppFragment) this.target);
                return;
            case 20:
                BelraRenFragment.refreshIfAttached((BelraRenFragment) this.target);
                return;
            case 21:
                OverTimeFutureDatePendingApprover.refreshList((OverTimeFutureDatePendingApprover) this.target);
                return;
            case 22:
                OverTime_FutureDate_Fragment.refreshOnSwipe((OverTime_FutureDate_Fragment) this.target);
                return;
            case 23:
                OverTimePastDatePendingApprover.onSwipeRefresh((OverTimePastDatePendingApprover) this.target);
                return;
            case 24:
                OverTime_PastDate_Fragment.refreshData((OverTime_PastDate_Fragment) this.target);
                return;
            case 25:
                // Variant 25 targets ATSLActivity from the SSO package and is the highest value
                // handled; any new value beyond it needs a case added to this switch.
                ATSLActivity.fetchFirebaseToken((ATSLActivity) this.target);
                return;
            // Any other value does nothing.
            default:
                return;
        }
    }
}
