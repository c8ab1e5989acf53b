/*
 * Forwards a time picked in a TimePickerDialog to the V1 fragment, together with the text field it
 * was opened for. Kind 0 picks the from-time handler and any other kind the to-time handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Universal [TimePickerDialog.OnTimeSetListener] for [AssociateAvailabilityCapture_Fragment_V1].
 * [kind == 0] → [AssociateAvailabilityCapture_Fragment_V1.onFromTimePicked]
 * [kind == 1] → [AssociateAvailabilityCapture_Fragment_V1.onToTimePicked]
 */
public final class V1TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final int kind;
    public final TextInputEditText textField;
    public final AssociateAvailabilityCapture_Fragment_V1 fragment;

    /**
     * The text field is captured when the listener is made, so the handler receives the field
     * bound at that moment, whatever has focus later.
     */
    public V1TimeSetListener(
            int kind,
            AssociateAvailabilityCapture_Fragment_V1 fragment,
            TextInputEditText textField) {
        this.kind = kind;
        this.textField = textField;
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        TextInputEditText tf = this.textField;
        AssociateAvailabilityCapture_Fragment_V1 frag = this.fragment;
        // hourOfDay is in 0 to 23 as TimePickerDialog reports it. These handlers take the field
        // before the fragment, the reverse of the order the touch handlers use.
        if (kind != 0) {
            AssociateAvailabilityCapture_Fragment_V1.onToTimePicked(tf, frag, view, hourOfDay, minute);
        } else {
            AssociateAvailabilityCapture_Fragment_V1.onFromTimePicked(tf, frag, view, hourOfDay, minute);
        }
    }
}
