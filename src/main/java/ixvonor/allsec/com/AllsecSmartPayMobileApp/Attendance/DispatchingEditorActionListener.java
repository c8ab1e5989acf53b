/*
 * Routes the editor action from a search or form text field to the static handler of the screen
 * that owns it. One listener class serves twelve screens. The type number given at construction
 * selects the handler, and target is cast to that screen's class and passed in with the text view,
 * action id and key event. Whatever the handler returns goes back to the TextView. The caller must
 * pair each type with a target of the matching class, because the cast happens only when an action
 * arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoEmployee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_Approver_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.Overtime_FutureDate_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.Overtime_PastDate_Employee_SearchActivity;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DispatchingEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * 0 to 10 each map to one screen. Any other value, including a negative one, maps to the
     * past-date overtime search screen.
     */
    public final int type;
    /**
     * Must be an instance of the screen class for the chosen type. A mismatch throws
     * ClassCastException on the first editor action, not at construction.
     */
    public final Object target;

    public DispatchingEditorActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean searchAction;
        boolean onSearchEditorAction;
        boolean onEditorAction;
        boolean handleEditorAction;
        boolean onEditorAction2;
        boolean onEditorAction3;
        boolean onSearchEditorAction2;
        boolean onSearchEditorAction3;
        boolean pastDateAction;
        // Example: type 9 with a Leave_CompOff_Approver_Employee_SearchActivity target calls that
        // class's onSearchEditorAction with the same three arguments and returns its result.
        switch (this.type) {
            case 0:
                searchAction = AttendanceSearchKActivity.onSearchEditorAction((AttendanceSearchKActivity) this.target, textView, actionId, keyEvent);
                return searchAction;
            case 1:
                onSearchEditorAction = ExtendedHours_Employee_SearchActivity.onSearchEditorAction((ExtendedHours_Employee_SearchActivity) this.target, textView, actionId, keyEvent);
                return onSearchEditorAction;
            case 2:
                onEditorAction = NDRequest_Employee_SearchActivity.onEditorAction((NDRequest_Employee_SearchActivity) this.target, textView, actionId, keyEvent);
                return onEditorAction;
            case 3:
                handleEditorAction = OBRequest_Employee_SearchActivity.onEditorAction((OBRequest_Employee_SearchActivity) this.target, textView, actionId, keyEvent);
                return handleEditorAction;
            case 4:
                onEditorAction2 = OvertimeRequest_Employee_SearchActivity.handleEditorAction((OvertimeRequest_Employee_SearchActivity) this.target, textView, actionId, keyEvent);
                return onEditorAction2;
            case 5:
                onEditorAction3 = PlannedOT_Employee_SearchActivity.onEditorAction((PlannedOT_Employee_SearchActivity) this.target, textView, actionId, keyEvent);
                return onEditorAction3;
            case 6:
                onSearchEditorAction2 = PlannedOvertimeRequest_Employee_SearchActivity.handleSearchEditorAction((PlannedOvertimeRequest_Employee_SearchActivity) this.target, textView, actionId, keyEvent);
                return onSearchEditorAction2;
            case 7:
                onSearchEditorAction3 = AttendanceTwoEmployee_SearchActivity.handleSearchEditorAction((AttendanceTwoEmployee_SearchActivity) this.target, textView, actionId, keyEvent);
                return onSearchEditorAction3;
            case 8:
                onSearchEditorAction3 = ERS_ML_FormActivity.onEditorAction((ERS_ML_FormActivity) this.target, textView, actionId, keyEvent);
                return onSearchEditorAction3;
            case 9:
                onSearchEditorAction3 = Leave_CompOff_Approver_Employee_SearchActivity.onSearchEditorAction((Leave_CompOff_Approver_Employee_SearchActivity) this.target, textView, actionId, keyEvent);
                return onSearchEditorAction3;
            case 10:
                onSearchEditorAction3 = Overtime_FutureDate_Employee_SearchActivity.onSearchEditorAction((Overtime_FutureDate_Employee_SearchActivity) this.target, textView, actionId, keyEvent);
                return onSearchEditorAction3;
            // Catches every unlisted type, so a wrong type paired with another screen fails with
            // ClassCastException instead of being ignored.
            default:
                pastDateAction = Overtime_PastDate_Employee_SearchActivity.onSearchEditorAction((Overtime_PastDate_Employee_SearchActivity) this.target, textView, actionId, keyEvent);
                return pastDateAction;
        }
    }
}
