/*
 * Routes touch events for many screens through one listener class. A type number chosen at
 * construction picks the destination. Each numbered case casts target to one activity or fragment
 * class and returns that class's static touch handler result unchanged. The default case instead
 * runs drop-down logic on a DropdownIconDelegate. On a finger lift it uses the time since the
 * popup was last activated to decide whether to clear the delegate's dirty flag, toggles the
 * drop-down, then marks the flag and records a fresh timestamp. These three delegate fields form
 * shared state between successive touches, and their order of update matters.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoEmployee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.EmployeeShiftTIme;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking.FlexiBooking_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.HolidayListActivityK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_Approver_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Compoff_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.Overtime_FutureDate_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.Overtime_PastDate_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS.NPS_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.Offcycle_Payslip_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV1ListFragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipKV2ListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Custamized;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Month;

import android.view.MotionEvent;
import android.view.View;

public final class DispatchingTouchListener implements View.OnTouchListener {
    /**
     * Selects the destination and must agree with the class of target.
     */
    public final int type;
    /**
     * Held as Object because targets range over activities, fragments and the drop-down delegate.
     * The cast happens only when a touch arrives.
     */
    public final Object target;

    public DispatchingTouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean attendanceSearchTouch;
        com.google.android.material.textfield.DropdownIconDelegate dropdownDelegate;
        boolean onTouch;
        boolean onActivityTouch;
        boolean searchTouch;
        boolean onSearchTouch;
        boolean onTouch2;
        boolean onTouch3;
        boolean handleSearchTouch;
        boolean onSearchTouch2;
        boolean onTouch4;
        boolean onTouch5;
        boolean handleSearchTouch2;
        boolean onSearchTouch3;
        boolean onSearchTouch4;
        boolean reasonTouch;
        boolean onScrollTouch;
        boolean onYearFieldTouch;
        boolean onSearchTouch5;
        boolean onReasonTouch;
        boolean onSearchEmployeeTouch;
        boolean onSearchTouch6;
        boolean onSearchTouch7;
        boolean onYearFieldTouch2;
        boolean onPercentTouch;
        boolean onPayslipMonthTouch;
        boolean onPayslipMonthTouched;
        // Cases 0 to 25 each go to one screen's static handler. Any other value, including a
        // negative one, reaches the default branch, which requires `target` to be a
        // DropdownIconDelegate (the drop-down end icon delegate).
        switch (this.type) {
            case 0:
                // Example: type 0 with an AttendanceSearchKActivity target calls its onSearchTouch
                // with the same view and event and returns its result.
                attendanceSearchTouch = AttendanceSearchKActivity.onSearchTouch((AttendanceSearchKActivity) this.target, view, motionEvent);
                return attendanceSearchTouch;
            case 1:
                onTouch = AttendanceClockinOut.onActivityTouch((AttendanceClockinOut) this.target, view, motionEvent);
                return onTouch;
            case 2:
                onActivityTouch = ExtendedHours_Employee_SearchActivity.onSearchTouch((ExtendedHours_Employee_SearchActivity) this.target, view, motionEvent);
                return onActivityTouch;
            case 3:
                searchTouch = NDRequest_Employee_SearchActivity.onSearchTouch((NDRequest_Employee_SearchActivity) this.target, view, motionEvent);
                return searchTouch;
            case 4:
                onSearchTouch = OBRequest_Employee_SearchActivity.onSearchTouch((OBRequest_Employee_SearchActivity) this.target, view, motionEvent);
                return onSearchTouch;
            case 5:
                onTouch2 = OvertimeRequest_Employee_SearchActivity.handleSearchTouch((OvertimeRequest_Employee_SearchActivity) this.target, view, motionEvent);
                return onTouch2;
            case 6:
                onTouch3 = PlannedOT_Employee_SearchActivity.onTouch((PlannedOT_Employee_SearchActivity) this.target, view, motionEvent);
                return onTouch3;
            case 7:
                handleSearchTouch = PlannedOvertimeRequest_Employee_SearchActivity.handleSearchTouch((PlannedOvertimeRequest_Employee_SearchActivity) this.target, view, motionEvent);
                return handleSearchTouch;
            case 8:
                onSearchTouch2 = AttendanceTwoEmployee_SearchActivity.handleSearchTouch((AttendanceTwoEmployee_SearchActivity) this.target, view, motionEvent);
                return onSearchTouch2;
            case 9:
                // From case 9 on, targets come from other packages. Several are fragments, such as
                // FlexiBooking_Fragment and the payslip and tax fragments, so target need not be
                // an activity.
                onTouch4 = ConfirmationDashboard.onPickTypesTouch((ConfirmationDashboard) this.target, view, motionEvent);
                return onTouch4;
            case 10:
                onTouch5 = EmployeeShiftTIme.onViewTouch((EmployeeShiftTIme) this.target, view, motionEvent);
                return onTouch5;
            case 11:
                handleSearchTouch2 = FlexiBooking_Fragment.onScrollTouch((FlexiBooking_Fragment) this.target, view, motionEvent);
                return handleSearchTouch2;
            case 12:
                onSearchTouch3 = HolidayListActivityK.onYearFieldTouch((HolidayListActivityK) this.target, view, motionEvent);
                return onSearchTouch3;
            case 13:
                onSearchTouch4 = Leave_CompOff_Approver_Employee_SearchActivity.onSearchTouch((Leave_CompOff_Approver_Employee_SearchActivity) this.target, view, motionEvent);
                return onSearchTouch4;
            case 14:
                reasonTouch = Leave_Comp_Off_RequestActivity.onReasonTouch((Leave_Comp_Off_RequestActivity) this.target, view, motionEvent);
                return reasonTouch;
            case 15:
                onScrollTouch = Leave_Compoff_DashBoardApprover.onSearchEmployeeTouch((Leave_Compoff_DashBoardApprover) this.target, view, motionEvent);
                return onScrollTouch;
            case 16:
                onYearFieldTouch = Overtime_FutureDate_Employee_SearchActivity.onSearchTouch((Overtime_FutureDate_Employee_SearchActivity) this.target, view, motionEvent);
                return onYearFieldTouch;
            case 17:
                onSearchTouch5 = Overtime_PastDate_Employee_SearchActivity.onSearchTouch((Overtime_PastDate_Employee_SearchActivity) this.target, view, motionEvent);
                return onSearchTouch5;
            case 18:
                onReasonTouch = CommonStatement_Fragment.onYearFieldTouch((CommonStatement_Fragment) this.target, view, motionEvent);
                return onReasonTouch;
            case 19:
                onSearchEmployeeTouch = NPS_Fragment.onPercentTouch((NPS_Fragment) this.target, view, motionEvent);
                return onSearchEmployeeTouch;
            case 20:
                onSearchTouch6 = Offcycle_Payslip_Fragment.onPayslipMonthTouch((Offcycle_Payslip_Fragment) this.target, view, motionEvent);
                return onSearchTouch6;
            case 21:
                onSearchTouch7 = PaySlipKV1ListFragmet.onPayslipMonthTouched((PaySlipKV1ListFragmet) this.target, view, motionEvent);
                return onSearchTouch7;
            case 22:
                onYearFieldTouch2 = PaySlipKV2ListFragment.onPayslipMonthTouch((PaySlipKV2ListFragment) this.target, view, motionEvent);
                return onYearFieldTouch2;
            case 23:
                onPercentTouch = TaxComputationFragment_V1.onMonthFieldTouch((TaxComputationFragment_V1) this.target, view, motionEvent);
                return onPercentTouch;
            case 24:
                onPayslipMonthTouch = TaxComputationFragment_V1_Custamized.onMonthFieldTouch((TaxComputationFragment_V1_Custamized) this.target, view, motionEvent);
                return onPayslipMonthTouch;
            case 25:
                onPayslipMonthTouched = TaxComputationFragment_V1_Month.onMonthFieldTouch((TaxComputationFragment_V1_Month) this.target, view, motionEvent);
                return onPayslipMonthTouched;
            default:
                // Action 1 is MotionEvent.ACTION_UP, so only a finger lift changes state. Down,
                // move and cancel events fall through to return false.
                int action = motionEvent.getAction();
                // The cast happens for every action, so a wrong target type fails even on events
                // that are otherwise ignored.
                dropdownDelegate = (com.google.android.material.textfield.DropdownIconDelegate) this.target;
                if (action == 1) {
                    // Wall-clock time in milliseconds since the popup was last activated. It is
                    // negative if the system clock moved backwards.
                    long activeFor = System.currentTimeMillis() - dropdownDelegate.dropdownPopupActivatedAt;
                    // Outside 0 to 300 ms the dirty flag is cleared before the toggle. Example:
                    // activated at 1000 and lifted at 1200 gives 200, so the flag keeps its value.
                    // Lifted at 1500 gives 500, so the flag is cleared. A negative gap is treated
                    // like a stale one.
                    if (activeFor < 0 || activeFor > 300) {
                        dropdownDelegate.dropdownPopupDirty = false;
                    }
                    // The toggle sees the flag as set above. Afterwards the flag is set true and
                    // the timestamp reset, so a second lift within 300 ms of this one still finds
                    // the flag true.
                    dropdownDelegate.toggleDropdown();
                    dropdownDelegate.dropdownPopupDirty = true;
                    dropdownDelegate.dropdownPopupActivatedAt = System.currentTimeMillis();
                }
                // Always false in this branch, so the view's own touch and click handling still
                // runs after the drop-down logic.
                return false;
        }
    }
}
