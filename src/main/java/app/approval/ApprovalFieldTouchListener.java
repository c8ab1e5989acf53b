/*
 * Dispatches touch events from text fields on several approver and employee screens to a handler
 * on the screen that owns each field, chosen by an index fixed at construction. One class serves
 * ten routes: indexes 0 to 8 and a catch-all default. The owner and field are held as plain Object
 * and cast on every touch, so an index paired with the wrong objects fails with ClassCastException
 * only when the view is touched, not when the listener is built. The handler's boolean is returned
 * unchanged, telling the view system whether the touch was consumed.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.Attendance_TwoPendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCard_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;

import android.view.MotionEvent;
import android.view.View;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

public final class ApprovalFieldTouchListener implements View.OnTouchListener {
    /**
     * Selects the route in onTouch; values outside 0 to 8, negatives included, take the default
     * branch.
     */
    public final int index;
    /**
     * Screen instance handed to the handler as its first argument; its runtime type must match the
     * index.
     */
    public final Object owner;
    /**
     * The touched field, a TextInputEditText for indexes 0 to 8 and an ObjectBox for any other
     * index.
     */
    public final Object field;

    public ApprovalFieldTouchListener(int index, Object owner, Object field) {
        this.index = index;
        this.owner = owner;
        this.field = field;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Indexes 0 to 8 expect a TextInputEditText field, each with its own owner type. Any other
        // index expects a BelraRenAppFragment owner and an ObjectBox field.
        switch (this.index) {
            case 0:
                return RegularizationDashboardApproval.onLeaveTypeTouch((RegularizationDashboardApproval) this.owner,
                        (TextInputEditText) this.field, view, event);
            case 1:
                return RegularizationPendingApprover.onDropDownFieldTouch((RegularizationPendingApprover) this.owner,
                        (TextInputEditText) this.field, view, event);
            case 2:
                return AttendanceTwoDashBoardApprover.onStatusFieldTouch((AttendanceTwoDashBoardApprover) this.owner,
                        (TextInputEditText) this.field, view, event);
            case 3:
                return AttendanceTwoDashboardEmployee.onEmployeeCodeFieldTouch((AttendanceTwoDashboardEmployee) this.owner,
                        (TextInputEditText) this.field, view, event);
            case 4:
                return AttendanceTwoPendingApprover.onEmployeeCodeFieldTouch((AttendanceTwoPendingApprover) this.owner,
                        (TextInputEditText) this.field, view, event);
            case 5:
                return Attendance_TwoPendingEmployee.onLeaveTypeFieldTouch((Attendance_TwoPendingEmployee) this.owner,
                        (TextInputEditText) this.field, view, event);
            case 6:
                return ConfirmationDashboard.onSearchFieldTouch((ConfirmationDashboard) this.owner,
                        (TextInputEditText) this.field, view, event);
            case 7:
                // Unlike the other routes, this one calls an instance method on the cast owner
                // rather than a static handler that takes the owner as an argument.
                return ((CreditCard_PendingApprover) this.owner).showExportAlertDialog(
                        (TextInputEditText) this.field, view, event);
            case 8:
                return CreditCard_PendingAllEmployee.onLeaveTypeFieldTouch((CreditCard_PendingAllEmployee) this.owner,
                        (TextInputEditText) this.field, view, event);
            default:
                // This is the only route whose field is cast to ObjectBox instead of a text input.
                return BelraRenAppFragment.onBottomSheetTouch((BelraRenAppFragment) this.owner,
                        (ObjectBox) this.field, view, event);
        }
    }
}
