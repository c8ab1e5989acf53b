/*
 * Forwards a touch event to OBRequest_ApproverListAdapter.onApprovalTouch or onRemarksTouch, along
 * with two label and list pairs, a date input and the row position captured at construction. The
 * handler's boolean result is returned unchanged. That result tells the view whether the touch was
 * consumed, so the handler decides whether later touch handling still happens.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ApproverItemTouchListener implements View.OnTouchListener {
    // Selects which adapter callback this listener forwards to.
    public final int variant;
    public final OBRequest_ApproverListAdapter adapter;
    public final TextInputEditText dateInput;
    public final ArrayList endItems;
    public final TextView endLabel;
    /**
     * Row index fixed when the listener is made; it is not refreshed if the list changes
     * afterwards.
     */
    public final int position;
    public final TextView startLabel;
    public final ArrayList startItems;

    public ApproverItemTouchListener(OBRequest_ApproverListAdapter adapter, TextView startLabel, ArrayList startItems, TextInputEditText dateInput, TextView endLabel, ArrayList endItems, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.startLabel = startLabel;
        this.startItems = startItems;
        this.dateInput = dateInput;
        this.endLabel = endLabel;
        this.endItems = endItems;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Variant 0 selects onApprovalTouch, and every other value, including a negative one,
        // selects onRemarksTouch.
        switch (this.variant) {
            case 0:
                return OBRequest_ApproverListAdapter.onApprovalTouch(this.adapter, this.startLabel, this.startItems, this.dateInput, this.endLabel, this.endItems, this.position, view, motionEvent);
            default:
                return OBRequest_ApproverListAdapter.onRemarksTouch(this.adapter, this.startLabel, this.startItems, this.dateInput, this.endLabel, this.endItems, this.position, view, motionEvent);
        }
    }
}
