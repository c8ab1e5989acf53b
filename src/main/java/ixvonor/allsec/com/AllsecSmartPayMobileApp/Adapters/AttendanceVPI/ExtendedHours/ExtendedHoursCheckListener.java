/*
 * Forwards checkbox changes in list rows to a handler of the owning adapter, picked by a kind
 * number fixed at construction. Each handler receives the owner, the row position captured when
 * the listener was built, the button and its new checked state. Kinds 0 to 17 each expect one
 * specific adapter class as target. Any other kind treats target as an ArrayList and calls
 * ManualCorrection_Request instead, so a target of the wrong type throws ClassCastException when
 * the box is toggled.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOT_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOT_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequest_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Employee_VTwo_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon.CreditCard_PendingForMapping_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_ListAdapter_FutureDate;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_ListAdapter_PastDate;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_Request;

import android.widget.CompoundButton;

import java.util.ArrayList;

public final class ExtendedHoursCheckListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which owner's check handler is called.
    public final int kind;
    /**
     * Typed Object so one listener class serves every owner; its real class must match the class
     * that kind's branch casts to.
     */
    public final Object target;
    /**
     * Row index captured when the listener is made; it is passed as is and not looked up again
     * when the change fires.
     */
    public final int position;

    /**
     * Arguments come in the order position, kind, target; kind is not validated here, and its
     * meaning is resolved only in onCheckedChanged.
     */
    public ExtendedHoursCheckListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Each branch returns right after its call, so exactly one handler runs per change.
        switch (this.kind) {
            case 0:
                ExtendedHours_ListAdapter.onItemCheckedChanged((ExtendedHours_ListAdapter) this.target, this.position, compoundButton, z);
                return;
            case 1:
                ExtendedHours_SearchAdapter.onItemCheckedChanged((ExtendedHours_SearchAdapter) this.target, this.position, compoundButton, z);
                return;
            case 2:
                ManualCorrection_ListAdapter.onItemCheckedChanged((ManualCorrection_ListAdapter) this.target, this.position, compoundButton, z);
                return;
            case 3:
                NDRequest_ListAdapter.onCheckChanged((NDRequest_ListAdapter) this.target, this.position, compoundButton, z);
                return;
            case 4:
                NDRequest_SearchAdapter.onItemCheckedChanged((NDRequest_SearchAdapter) this.target, this.position, compoundButton, z);
                return;
            case 5:
                OBRequest_ListAdapter.onItemCheckedChanged((OBRequest_ListAdapter) this.target, this.position, compoundButton, z);
                return;
            case 6:
                OBRequest_SearchAdapter.onItemCheckedChanged((OBRequest_SearchAdapter) this.target, this.position, compoundButton, z);
                return;
            case 7:
                OvertimeRequest_ListAdapter.bindCheckChange((OvertimeRequest_ListAdapter) this.target, this.position, compoundButton, z);
                return;
            case 8:
                OvertimeRequest_SearchAdapter.onItemCheckedChanged((OvertimeRequest_SearchAdapter) this.target, this.position, compoundButton, z);
                return;
            case 9:
                PlannedOT_ListAdapter.onCheckChanged((PlannedOT_ListAdapter) this.target, this.position, compoundButton, z);
                return;
            case 10:
                PlannedOT_SearchAdapter.onItemCheckedChanged((PlannedOT_SearchAdapter) this.target, this.position, compoundButton, z);
                return;
            case 11:
                PlannedOvertimeRequest_ListAdapter.onCheckChanged((PlannedOvertimeRequest_ListAdapter) this.target, this.position, compoundButton, z);
                return;
            case 12:
                PlannedOvertimeRequest_SearchAdapter.onItemChecked((PlannedOvertimeRequest_SearchAdapter) this.target, this.position, compoundButton, z);
                return;
            case 13:
                Regularization_ListAdapter.onItemCheckedChanged((Regularization_ListAdapter) this.target, this.position, compoundButton, z);
                return;
            case 14:
                ((Employee_VTwo_SearchAdapter) this.target).onItemCheckedChanged(this.position, compoundButton, z);
                return;
            case 15:
                CreditCard_PendingForMapping_ListAdapter.onItemChecked((CreditCard_PendingForMapping_ListAdapter) this.target, this.position, compoundButton, z);
                return;
            case 16:
                OverTime_ListAdapter_FutureDate.onCheckedChanged((OverTime_ListAdapter_FutureDate) this.target, this.position, compoundButton, z);
                return;
            case 17:
                OverTime_ListAdapter_PastDate.onCheckedChange((OverTime_ListAdapter_PastDate) this.target, this.position, compoundButton, z);
                return;
            default:
                // Any kind outside 0 to 17 lands here; target must then be the ArrayList of rows,
                // not an adapter, or the cast throws.
                ManualCorrection_Request.onNewRowCheckChanged((ArrayList) this.target, this.position, compoundButton, z);
                return;
        }
    }
}
