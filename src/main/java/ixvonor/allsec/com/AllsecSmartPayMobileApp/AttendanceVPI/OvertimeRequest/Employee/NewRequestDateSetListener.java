/*
 * Shared DatePickerDialog callback for four screens. It holds its target as an Object and casts it
 * by kind before passing on the chosen date: 0 to OverTimeRequest_NewRequest, 1 to
 * Form_11_Nominee_EditActivity, 2 to Form_11_PersonalFragment and any other kind to
 * Leave_Comp_Off_RequestActivity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Nominee_EditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PersonalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_RequestActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class NewRequestDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int getKind;

    /**
     * The target must be an instance of the class its kind names, or the cast in onDateSet throws
     * ClassCastException.
     */
    public NewRequestDateSetListener(int kind, Object target) {
        this.getKind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.getKind;
        Object target = this.target;
        switch (kind) {
            case 0:
                OverTimeRequest_NewRequest.onRequestDateSet((OverTimeRequest_NewRequest) target, datePicker, year, month, dayOfMonth);
                break;
            case 1:
                Form_11_Nominee_EditActivity.onNomineeDateSet((Form_11_Nominee_EditActivity) target, datePicker, year, month, dayOfMonth);
                break;
            case 2:
                Form_11_PersonalFragment.onDobDateSet((Form_11_PersonalFragment) target, datePicker, year, month, dayOfMonth);
                break;
            default:
                Leave_Comp_Off_RequestActivity.onCompOffDateSet((Leave_Comp_Off_RequestActivity) target, datePicker, year, month, dayOfMonth);
                break;
        }
    }
}
