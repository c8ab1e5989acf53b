/*
 * Touch handler for a time field on the travel form. On finger release it opens a TimePickerDialog
 * titled "Select Time" and hands the picked time to a TravelTimeSetListener built with this
 * listener and the touched view, which writes the result back into the form.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.app.TimePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import androidx.fragment.app.Fragment;
import model.FormField;

public final class TravelTimePickerTouchListener implements View.OnTouchListener {
    public final int kind;
    public final CustomTravelFragment fragment;
    public final FormField item;

    /**
     * kind comes last in the argument list; 0 gives the set listener kind 0 and any other value
     * gives kind 1, and both of those kinds handle the time the same way.
     */
    public TravelTimePickerTouchListener(CustomTravelFragment customTravelFragment, FormField formField, int i) {
        this.kind = i;
        this.fragment = customTravelFragment;
        this.item = formField;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        Fragment host = this.fragment;
        // Opens a 24-hour time picker on ACTION_UP, preset to the current time
        switch (i) {
            case 0:
                if (motionEvent.getAction() == 1) {
                    Calendar instance = Calendar.getInstance();
                    // Fields 11 and 12 are Calendar.HOUR_OF_DAY (0 to 23) and Calendar.MINUTE,
                    // which match the 24-hour flag passed below.
                    int i2 = instance.get(11);
                    int i3 = instance.get(12);
                    TimePickerDialog.OnTimeSetListener onTimeSetListener = new TravelTimeSetListener(this, view, 0);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(host.getActivity(), onTimeSetListener, i2, i3, true);
                    timePickerDialog.setTitle("Select Time");
                    timePickerDialog.show();
                    break;
                }
                break;
            default:
                if (motionEvent.getAction() == 1) {
                    Calendar instance2 = Calendar.getInstance();
                    int i4 = instance2.get(11);
                    int i5 = instance2.get(12);
                    TimePickerDialog.OnTimeSetListener onTimeSetListener2 = new TravelTimeSetListener(this, view, 1);
                    TimePickerDialog timePickerDialog2 = new TimePickerDialog(host.getActivity(), onTimeSetListener2, i4, i5, true);
                    timePickerDialog2.setTitle("Select Time");
                    timePickerDialog2.show();
                    break;
                }
                break;
        }
        // Returning false lets the touched view keep its own touch handling.
        return false;
    }
}
