/*
 * Forwards a confirm dialog's button click to one of six static handlers, chosen by mode. The
 * handlers live on the manual correction, extended hours, overtime and future-date overtime
 * screens. The three stored objects are the handler's arguments. They are cast only when the click
 * arrives, so a wrong type shows up then as a ClassCastException rather than at construction. Any
 * mode outside 0 to 4 goes to OverTime_FutureDate_Fragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_Fragment;

import android.content.DialogInterface;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

import java.io.Serializable;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which screen's handler the click is forwarded to.
    public final int mode;
    /**
     * In every mode but 1 this is the screen or fragment whose handler runs; in mode 1 it is the
     * text field.
     */
    public final Object target;
    public final Object value;
    public final Serializable extra;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                ManualCorrection_NewRequestSearch.confirmCancelRequest((ManualCorrection_NewRequestSearch) this.target, (String) this.value, (String) this.extra, dialogInterface, i);
                return;
            case 1:
                // Mode 1 shifts the roles: target is the text field, value is the screen, and
                // extra is an ObjectBox rather than a String.
                ManualCorrection_Request.selectAddActivity((TextInputEditText) this.target, (ManualCorrection_Request) this.value, (ObjectBox) this.extra, dialogInterface, i);
                return;
            case 2:
                ManualCorrection_RequestEmployee.confirmCancelRequest((ManualCorrection_RequestEmployee) this.target, (String) this.value, (String) this.extra, dialogInterface, i);
                return;
            case 3:
                ExtendedHours_Fragment.confirmDeleteRecord((ExtendedHours_Fragment) this.target, (String) this.value, (String) this.extra, dialogInterface, i);
                return;
            case 4:
                OvertimeRequest_Fragment.deleteRecordConfirmed((OvertimeRequest_Fragment) this.target, (String) this.value, (String) this.extra, dialogInterface, i);
                return;
            default:
                OverTime_FutureDate_Fragment.confirmDelete((OverTime_FutureDate_Fragment) this.target, (String) this.value, (String) this.extra, dialogInterface, i);
                return;
        }
    }

    /**
     * Mode comes last, after the three handler arguments, which are stored in the order they are
     * later passed on.
     */
    public ConfirmDialogClickListener(Object obj, Object obj2, Serializable serializable, int i) {
        this.mode = i;
        this.target = obj;
        this.value = obj2;
        this.extra = serializable;
    }
}
