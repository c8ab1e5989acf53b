/*
 * Opens a single-choice status picker when a card's status field is touched. The picked item goes
 * to StatusChoiceListener, which writes it into the card and the adapter's status list. labels and
 * approvalOptions are raw lists read by the same index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Posting;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class StatusTouchListener  implements View.OnTouchListener {
    public final PostingApprovalListAdapter adapter;
    public final TextView statusView;
    public final ArrayList labels;
    public final TextInputEditText statusInput;
    public final int position;
    public final ArrayList approvalOptions;
    public final TextView valueView;

    public StatusTouchListener(PostingApprovalListAdapter adapter, TextView statusView, ArrayList labels, TextInputEditText statusInput, int position, ArrayList approvalOptions, TextView valueView) {
        this.adapter = adapter;
        this.statusView = statusView;
        this.labels = labels;
        this.statusInput = statusInput;
        this.position = position;
        this.approvalOptions = approvalOptions;
        this.valueView = valueView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so the picker opens once per tap, when the finger
        // lifts. The title is the status label text, and -1 leaves no item preselected.
        if (motionEvent.getAction() == 1) {
            android.app.AlertDialog.Builder mBuilder = new android.app.AlertDialog.Builder(adapter.context);
            mBuilder.setTitle(statusView.getText().toString());
            mBuilder.setSingleChoiceItems((CharSequence[]) labels.toArray(new String[labels.size()]), -1, new StatusChoiceListener(this));
            android.app.AlertDialog mDialog = mBuilder.create();
            mDialog.show();
        }
        // Returning false leaves the touch unconsumed, so the field's own handling still runs.
        return false;
    }
}
