package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/*
 * Listener class to handle touch event on a status TextView.
 * Displays a dialog with status options (e.g., --, Approve, Reject) when triggered.
 * */
public class StatusTouchListener implements View.OnTouchListener {

    /**
     * Built once per pending row when its Approver Status field is created. position is fixed to
     * that row.
     */
    public final Leave_V1_ApproverListAdapter adapter;
    public final TextView labelView;
    /**
     * labels must hold Strings, because onTouch copies them into a String array for the dialog.
     */
    public final ArrayList labels;
    public final TextInputEditText statusEdit;
    public final int position;
    /**
     * options holds ApprovalOption items, in the same order as labels.
     */
    public final ArrayList options;
    public final TextView valueView;

    /**
     * Constructor for initializing required views and data references.
     *
     * @param adapter     Adapter reference for accessing context and approval list
     * @param labelView   TextView showing the label (e.g., field name)
     * @param labels      ArrayList of status labels
     * @param statusEdit  Editable TextField where status is shown
     * @param position    Position of the item in the RecyclerView
     * @param options     Status options (label and code) in the same order
     * @param valueView   TextView showing the selected value
     */
    public StatusTouchListener(Leave_V1_ApproverListAdapter adapter, TextView labelView, ArrayList labels,
                               TextInputEditText statusEdit, int position, ArrayList options, TextView valueView) {
        this.adapter = adapter;
        this.labelView = labelView;
        this.labels = labels;
        this.statusEdit = statusEdit;
        this.position = position;
        this.options = options;
        this.valueView = valueView;
    }

    /**
     * Called when the TextInputEditText is touched. Opens a dialog with status options.
     *
     * @param view  The touched view
     * @param event The motion event
     * @return false (to allow further propagation of touch event)
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Reacting only to ACTION_UP opens one dialog per tap, not one on down and again on up or
        // move.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Create dialog with status choices
            final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            // The title is the column name shown on the row, e.g. "Approver Status".
            builder.setTitle(labelView.getText().toString());

            // Offer the status labels as single choices
            builder.setSingleChoiceItems(
                    (String[]) labels.toArray(new String[labels.size()]), -1,
                    new StatusChoiceListener(this)
            );

            // Show the dialog
            AlertDialog alertDialog = builder.create();
            // The -1 above means no item starts selected.
            alertDialog.show();

            // false - allows other touch events too.
        }
        // Returning false lets the field handle the touch as well.
        return false;
    }
}
