/*
 * Passes the date chosen in a picker, with a bound edit text and the picker view, to one of three
 * static handlers chosen by mode. The stored AppCompatActivity is cast down to the type that the
 * chosen handler expects.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridFormActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final AppCompatActivity context;
    public final EditText editText;

    /**
     * The arguments must match the mode. Modes 0 and 1 need an ERS_ML_FormActivity and a
     * TextInputEditText, and any other mode needs a TaxDeclarationHouseGridFormActivity. Otherwise
     * the casts in onDateSet throw ClassCastException.
     */
    public DateSetDispatcher(AppCompatActivity platformModel,
                             EditText editText,
                             int mode) {
        this.mode = mode;
        this.context = platformModel;
        this.editText = editText;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (mode) {
            default:
                // month is passed on as DatePicker gives it, counted from zero with January as 0.
                TaxDeclarationHouseGridFormActivity.setDateOnPicker((TaxDeclarationHouseGridFormActivity) context, editText, view, year, month, day);
                break;
            case 1:
                ERS_ML_FormActivity.onDateSet((ERS_ML_FormActivity) context, (TextInputEditText) editText, view, year, month, day);
                break;
            case 0:
                ERS_ML_FormActivity.onChildGridDateSet((ERS_ML_FormActivity) context, (TextInputEditText) editText, view, year, month, day);
                break;
        }

    }
}
