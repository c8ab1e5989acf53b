/*
 * Lets one listener class serve checkbox changes on many screens. The kind fixed at construction
 * picks a handler, target is cast to that handler's class, and the button and its new checked
 * state are passed on. Each case makes a single call and returns, so at most one handler runs per
 * event. Because target is held as Object, a kind paired with the wrong class is not caught when
 * the listener is built; the cast fails with a ClassCastException only when the box is toggled.
 */
package app.approvals.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon.CreditCard_PendingForMapping_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenAppListAdaptar;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_PendingApprover;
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
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_PendingApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeFutureDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.OverTimePastDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTime_PastDate_Fragment;

import android.widget.CompoundButton;

public final class CheckChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    // Selects which screen's handler receives the event.
    public final int kind;
    /**
     * The object the handler acts on. Its class must match the one that the case for kind casts
     * to; for example, kind 4 needs a RegularizationPendingApprover.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing here checks that kind and target belong together or
     * that kind lies in 0 to 22.
     */
    public CheckChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds for one feature sit side by side, with the handler from its Approver package
        // before the one from its Employee package: 7 and 8 for OBRequest, 9 and 10 for
        // OvertimeRequest, 11 and 12 for PlannedOT, 13 and 14 for PlannedOvertimeRequest, 17 and
        // 18 for BelraRen, and 19 to 22 for the future-date and past-date overtime packages.
        switch (kind) {
            // Kind 0 reaches the same adapter class that ClickDispatcher kinds 0 and 1 serve, so
            // one CreditCard_PendingForMapping_ListAdapter can be the target of both listener
            // types.
            case 0:
                CreditCard_PendingForMapping_ListAdapter.onCheckedChanged((CreditCard_PendingForMapping_ListAdapter) target, compoundButton, z);
                return;
            case 1:
                BelraRenAppListAdaptar.onSelectAllChanged((BelraRenAppListAdaptar) target, compoundButton, z);
                return;
            case 2:
                BelraRenListAdapter.onSelectAllCheckedChanged((BelraRenListAdapter) target, compoundButton, z);
                return;
            case 3:
                ManualCorrection_PendingApprover.onCheckAllChanged((ManualCorrection_PendingApprover) target, compoundButton, z);
                return;
            case 4:
                RegularizationPendingApprover.onSelectAllChanged((RegularizationPendingApprover) target, compoundButton, z);
                return;
            case 5:
                ExtendedHours_PendingApprover.handleSelectAllChanged((ExtendedHours_PendingApprover) target, compoundButton, z);
                return;
            case 6:
                NDRequest_PendingApprover.onCheckAllChanged((NDRequest_PendingApprover) target, compoundButton, z);
                return;
            // Unlike the other cases, this calls an instance method on target, so a null target
            // throws a NullPointerException here before any handler code runs.
            case 7:
                ((OBRequest_PendingApprover) target).onCheckAllChanged(compoundButton, z);
                return;
            case 8:
                OBRequest_Fragment.onCheckedChanged((OBRequest_Fragment) target, compoundButton, z);
                return;
            case 9:
                OvertimeRequest_PendingApprover.onCheckedChanged((OvertimeRequest_PendingApprover) target, compoundButton, z);
                return;
            case 10:
                OvertimeRequest_Fragment.onSelectAllChanged((OvertimeRequest_Fragment) target, compoundButton, z);
                return;
            case 11:
                PlannedOT_PendingApprover.onSelectAllToggled((PlannedOT_PendingApprover) target, compoundButton, z);
                return;
            case 12:
                PlannedOT_Fragment.onSelectAllChanged((PlannedOT_Fragment) target, compoundButton, z);
                return;
            case 13:
                PlannedOvertimeRequest_PendingApprover.onSelectAllToggled((PlannedOvertimeRequest_PendingApprover) target, compoundButton, z);
                return;
            case 14:
                PlannedOvertimeRequest_Fragment.onCheckAllChanged((PlannedOvertimeRequest_Fragment) target, compoundButton, z);
                return;
            // Kinds 15 and 16 stand alone, with no Employee-package partner in this switch.
            case 15:
                AttendanceTwoPendingApprover.onCheckAllChanged((AttendanceTwoPendingApprover) target, compoundButton, z);
                return;
            case 16:
                Leave_CompOff_PendingApproverFragment.onSelectAllChanged((Leave_CompOff_PendingApproverFragment) target, compoundButton, z);
                return;
            case 17:
                BelraRenAppFragment.onCheckAllChanged((BelraRenAppFragment) target, compoundButton, z);
                return;
            case 18:
                BelraRenFragment.onCheckAllChanged((BelraRenFragment) target, compoundButton, z);
                return;
            case 19:
                OverTimeFutureDatePendingApprover.onCheckedChanged((OverTimeFutureDatePendingApprover) target, compoundButton, z);
                return;
            case 20:
                OverTime_FutureDate_Fragment.onCheckAllChanged((OverTime_FutureDate_Fragment) target, compoundButton, z);
                return;
            case 21:
                OverTimePastDatePendingApprover.onSelectAllChanged((OverTimePastDatePendingApprover) target, compoundButton, z);
                return;
            case 22:
                OverTime_PastDate_Fragment.onCheckallChanged((OverTime_PastDate_Fragment) target, compoundButton, z);
                return;
            // Any other kind does nothing.
            default:
                // A mistyped kind therefore shows up only as a checkbox whose toggle reaches no
                // handler.
                return;
        }
    }
}
