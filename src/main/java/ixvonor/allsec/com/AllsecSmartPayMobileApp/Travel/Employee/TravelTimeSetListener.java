/*
 * Receives the time chosen in a TimePickerDialog and writes it as hour:minute text. Kinds 0 and 1
 * expect a TravelTimePickerTouchListener: they find the EditText in its fragment's rootView by the
 * touched view's id and format both parts with checkDigit. They then set the text and store the
 * same string in the field's userInputValue. Any other kind expects an AttendanceTouchListener
 * whose target is a TravelInputResult; it pads the parts itself and only sets the text.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.MessageFormat;

import app.util.StringUtils;

public final class TravelTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final View.OnTouchListener listener;
    public final View targetView;

    /**
     * kind must match the listener type passed in; a mismatch makes the cast in onTimeSet throw
     * ClassCastException.
     */
    public TravelTimeSetListener(View.OnTouchListener onTouchListener, View view, int i) {
        this.kind = i;
        this.listener = onTouchListener;
        this.targetView = view;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int i3 = this.kind;
        View view = this.targetView;
        View.OnTouchListener onTouchListener = this.listener;
        switch (i3) {
            case 0:
                TravelTimePickerTouchListener travelTimePickerTouchListener = (TravelTimePickerTouchListener) onTouchListener;
                // The EditText is looked up again by id rather than taken from targetView, so the
                // id must exist in rootView, or setText fails on null.
                EditText editText = (EditText) travelTimePickerTouchListener.fragment.rootView.findViewById(view.getId());
                CustomTravelFragment customTravelFragment = travelTimePickerTouchListener.fragment;
                String format = MessageFormat.format("{0}:{1}", new Object[]{customTravelFragment.checkDigit(i), customTravelFragment.checkDigit(i2)});
                editText.setText(format);
                travelTimePickerTouchListener.item.userInputValue = format;
                return;
            case 1:
                TravelTimePickerTouchListener travelTimePickerTouchListener2 = (TravelTimePickerTouchListener) onTouchListener;
                EditText editText2 = (EditText) travelTimePickerTouchListener2.fragment.rootView.findViewById(view.getId());
                CustomTravelFragment customTravelFragment2 = travelTimePickerTouchListener2.fragment;
                String format2 = MessageFormat.format("{0}:{1}", new Object[]{customTravelFragment2.checkDigit(i), customTravelFragment2.checkDigit(i2)});
                editText2.setText(format2);
                travelTimePickerTouchListener2.item.userInputValue = format2;
                return;
            default:
                AttendanceTouchListener attendanceTouchListener = (AttendanceTouchListener) onTouchListener;
                EditText editText3 = (EditText) ((TravelInputResult) attendanceTouchListener.target).findViewById(view.getId());
                // Hours and minutes below ten get a leading zero
                String hour = i <= 9 ? StringUtils.concat("0", i) : String.valueOf(i);
                // Worked example: 7 and 5 become "07:05", and 14 and 30 become "14:30"; nine is
                // still padded, ten is not.
                editText3.setText(MessageFormat.format("{0}:{1}", new Object[]{hour, i2 <= 9 ? StringUtils.concat("0", i2) : String.valueOf(i2)}));
                return;
        }
    }
}
