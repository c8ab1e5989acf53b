package pickers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date field of the info store form: a release opens a date picker, and the picked date is written
 * in the screen's date format (dd/MM/yyyy unless the form says otherwise); fields that depend
 * on it are then loaded again, as after a list choice.
 */
public final class DatePickerTouchListener implements View.OnTouchListener {
    public final InfoStoreGridItemDeclarationActivity activity;
    public final int sectionIndex;
    public final int fieldIndex;
    public final EditText editText;
    public final String dependentFieldIds;
    public final int mode;

    public DatePickerTouchListener(InfoStoreGridItemDeclarationActivity activity, int sectionIndex, int fieldIndex,
            EditText editText, String dependentFieldIds, int mode) {
        this.activity = activity;
        this.sectionIndex = sectionIndex;
        this.fieldIndex = fieldIndex;
        this.editText = editText;
        this.dependentFieldIds = dependentFieldIds;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(activity, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                editText.setText(new SimpleDateFormat(activity.dateFormat, Locale.US).format(picked.getTime()));
                if (!dependentFieldIds.equals("")) {
                    activity.loadPendingFields(dependentFieldIds);
                }
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        }
        return false;
    }
}
