/*
 * Touch listener that holds an adapter, two text views, two lists, an edit field and a row
 * position. It hands each touch event, with these, to a static handler on
 * NDRequest_ApproverListAdapter. The selector chosen at construction decides between the plain and
 * the filtered handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ApproverTouchListener implements View.OnTouchListener {
    /**
     * 0 selects onApprovalTouch; any other value selects onApprovalTouchFiltered.
     */
    public final int selector;

    public ApproverTouchListener(
            NDRequest_ApproverListAdapter adapter,
            TextView textView1,
            ArrayList list1,
            TextInputEditText editText,
            TextView textView2,
            ArrayList list2,
            int position,
            int selector
    ) {
        this.selector = selector;
        this.adapter = adapter;
        this.textView1 = textView1;
        this.list1 = list1;
        this.editText = editText;
        this.textView2 = textView2;
        this.list2 = list2;
        this.position = position;
    }

    /** Adapter reference for event handling. */
    public final NDRequest_ApproverListAdapter adapter;
    public final ArrayList list1;
    public final TextInputEditText editText;
    public final TextView textView2;
    public final ArrayList list2;
    /**
     * Fixed at construction and passed on every touch, even if the row has since moved.
     */
    public final int position;
    public final TextView textView1;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.selector == 0) {
            return NDRequest_ApproverListAdapter.onApprovalTouch(
                    adapter,
                    textView1,
                    list1,
                    editText,
                    textView2,
                    list2,
                    position,
                    view,
                    motionEvent
            );
        }
        return NDRequest_ApproverListAdapter.onApprovalTouchFiltered(
                adapter,
                textView1,
                list1,
                editText,
                textView2,
                list2,
                position,
                view,
                motionEvent
        );
    }
}
