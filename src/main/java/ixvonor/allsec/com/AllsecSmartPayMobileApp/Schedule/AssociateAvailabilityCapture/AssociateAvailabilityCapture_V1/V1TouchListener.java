/*
 * Forwards touches on a time field to the V1 fragment: kind 0 goes to onFromTimeTouch and any
 * other kind to onToTimeTouch, with the fragment and the field captured at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Universal [View.OnTouchListener] for [AssociateAvailabilityCapture_Fragment_V1].
 * [kind == 0] → [AssociateAvailabilityCapture_Fragment_V1.onFromTimeTouch]
 * [kind == 1] → [AssociateAvailabilityCapture_Fragment_V1.onToTimeTouch]
 */
public final class V1TouchListener implements View.OnTouchListener {

    public final int kind;
    public final AssociateAvailabilityCapture_Fragment_V1 fragment;
    public final TextInputEditText textField;

    public V1TouchListener(
            int kind,
            AssociateAvailabilityCapture_Fragment_V1 fragment,
            TextInputEditText textField) {
        this.kind = kind;
        this.fragment = fragment;
        this.textField = textField;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextInputEditText tf = this.textField;
        AssociateAvailabilityCapture_Fragment_V1 frag = this.fragment;
        if (kind != 0) {
            // The handler's boolean is returned unchanged; true marks the touch as consumed, so
            // Android then skips the view's own onTouchEvent for it.
            return AssociateAvailabilityCapture_Fragment_V1.onToTimeTouch(frag, tf, view, motionEvent);
        } else {
            return AssociateAvailabilityCapture_Fragment_V1.onFromTimeTouch(frag, tf, view, motionEvent);
        }
    }
}
