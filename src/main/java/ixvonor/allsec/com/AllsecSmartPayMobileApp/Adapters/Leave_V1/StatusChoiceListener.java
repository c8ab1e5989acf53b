package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.content.DialogInterface;

import app.shared.lib.common.leave.model.ApprovalOption;

/*
 * Listener triggered when user selects an option from the status dialog.
 * Updates the status field in the view and approval list.
 * */
public class StatusChoiceListener implements DialogInterface.OnClickListener {

    /**
     * The index picks from labels and options together. Both lists are filled in the same loop, so
     * equal indices match, e.g. index 2 gives "Reject" and code "R".
     */
    public final StatusTouchListener touchListener;

    /**
     * Constructor to hold reference to the parent listener context.
     *
     * @param touchListener Reference to {@link StatusTouchListener} containing UI and data state
     */
    public StatusChoiceListener(StatusTouchListener touchListener) {
        // Only the approval code at the row's position is changed. checked_arraylist and the row
        // checkbox keep their state, and nothing is sent to the server.
        this.touchListener = touchListener;
    }

    /**
     * Called when user selects an option from the list.
     * Updates the TextInputEditText and corresponding data model value.
     *
     * @param dialog The dialog instance
     * @param index  Index of the selected item from the list
     */
    @Override
    public void onClick(DialogInterface dialog, int index) {
        // Set the selected label as text in the input field
        touchListener.statusEdit.setText((CharSequence) touchListener.labels.get(index));

        // Save the corresponding code in the approval list
        touchListener.adapter.approval_arraylist.set(
                touchListener.position,
                ((ApprovalOption) touchListener.options.get(index)).code
        );

        // Show the selected code in the value TextView
        touchListener.valueView.setText(((ApprovalOption) touchListener.options.get(index)).code);

        // Dismiss the dialog after selection
        dialog.dismiss();
    }
}
