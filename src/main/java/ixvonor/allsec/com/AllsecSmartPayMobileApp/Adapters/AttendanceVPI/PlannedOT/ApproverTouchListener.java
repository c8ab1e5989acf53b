/*
 * Touch listener for one row's approval field. It keeps the row's display and label views, input
 * field, two raw lists and position. On each touch it hands them, with the view and the motion
 * event, to a static adapter handler. The handler's boolean is returned unchanged, so the handler
 * decides whether the touch is consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ApproverTouchListener implements View.OnTouchListener {

    /**
     * Selects which of the adapter's static touch handlers is called.
     */
    public final int mode;
    public final PlannedOT_ApproverListAdapter adapter;
    public final TextView display;
    public final TextView label;
    public final TextInputEditText input;
    public final int position;
    public final ArrayList options;
    public final ArrayList choices;

    public ApproverTouchListener(PlannedOT_ApproverListAdapter adapter, TextView display, ArrayList options,
                                 TextInputEditText input, TextView label, ArrayList choices,
                                 int pos, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.display = display;
        this.options = options;
        this.input = input;
        this.label = label;
        this.choices = choices;
        this.position = pos;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Mode 0 calls showApprovalDialog and any other value calls showFilteredApprovalDialog.
        // onTouch fires for every motion event of a gesture, so the handlers see down, move and up
        // events, not one call per tap.
        switch (this.mode) {
            case 0: {
                return PlannedOT_ApproverListAdapter.showApprovalDialog(this.adapter, this.display, this.options, this.input,
                        this.label, this.choices, this.position, view, motionEvent);
            }
            default: {
                return PlannedOT_ApproverListAdapter.showFilteredApprovalDialog(this.adapter, this.display, this.options, this.input,
                        this.label, this.choices, this.position, view, motionEvent);
            }
        }
    }
}
