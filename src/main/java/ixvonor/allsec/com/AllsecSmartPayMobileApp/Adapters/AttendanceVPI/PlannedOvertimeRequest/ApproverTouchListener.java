/*
 * Forwards touch events on a row's input to one of two adapter handlers. It passes the row
 * position, status text, lists, date input, time text, and the raw view and event. Mode 0 goes to
 * showApprovalOptionsOnTouch and any other mode to chooseApprovalOptionOnTouch. The handler's
 * boolean is returned unchanged, so the handler alone decides whether Android treats the touch as
 * consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ApproverTouchListener implements View.OnTouchListener {

    public final PlannedOvertimeRequest_ApproverListAdapter adapter; public final TextView statusText; public final ArrayList approverList;
    public final TextInputEditText dateInput; public final TextView timeText; public final ArrayList selectedItems; public final int position; public final int mode;

    /**
     * The two trailing ints are the row position and then the mode, and position moves ahead of
     * the views when it is forwarded to the adapter.
     */
    public ApproverTouchListener(PlannedOvertimeRequest_ApproverListAdapter plannedOvertimeRequest_approverListAdapter, TextView textView, ArrayList arrayList, TextInputEditText textInputEditText, TextView textView2, ArrayList arrayList2, int i, int i2) {
        this.mode = i2;
        this.adapter = plannedOvertimeRequest_approverListAdapter;
        this.statusText = textView;
        this.approverList = arrayList;
        this.dateInput = textInputEditText;
        this.timeText = textView2;
        this.selectedItems = arrayList2;
        this.position = i;
    }

    /**
     * Android calls this for each MotionEvent in a gesture, such as down, move and up, so the
     * adapter handler runs once per event rather than once per tap.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode){
            case 0:{
                final PlannedOvertimeRequest_ApproverListAdapter approverListAdapter = this.adapter;
                final TextView textView = this.statusText;
                final ArrayList approverList = this.approverList;
                final TextInputEditText textInputEditText = this.dateInput;
                final TextView textView2 = this.timeText;
                final ArrayList selectedItems = this.selectedItems;
                final int position = this.position;
                // A false return lets the touched view's own onTouchEvent run as well; a true
                // return stops it.
                return PlannedOvertimeRequest_ApproverListAdapter.showApprovalOptionsOnTouch(approverListAdapter, position, textView, approverList, textInputEditText, textView2, selectedItems, view, motionEvent);
            }
            default:{
                final PlannedOvertimeRequest_ApproverListAdapter approverListAdapter = this.adapter;
                final TextView textView = this.statusText;
                final ArrayList approverList = this.approverList;
                final TextInputEditText textInputEditText = this.dateInput;
                final TextView textView2 = this.timeText;
                final ArrayList selectedItems = this.selectedItems;
                final int position = this.position;
                return PlannedOvertimeRequest_ApproverListAdapter.chooseApprovalOptionOnTouch(approverListAdapter, position, textView, approverList, textInputEditText, textView2, selectedItems, view, motionEvent);
            }
        }
    }
}
