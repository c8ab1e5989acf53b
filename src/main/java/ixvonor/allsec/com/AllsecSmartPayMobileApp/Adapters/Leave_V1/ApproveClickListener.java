package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/*
 * OnClickListener for the "Approve" button in leave approval.
 * Displays a confirmation dialog before approving the request.
 * Constructor:
 * adapter   - The adapter that sends the approval
 * holder    - The view holder containing the row elements
 * requestId - The ID of the request being approved
 * level     - Approval level of the request
 * columns   - Display column names of the row
 */
public class ApproveClickListener implements View.OnClickListener {

    /**
     * All five values are fixed when the row is first bound. requestId and level come from that
     * record's N_REGREQ_ID, and columns is the display sequence used to find the remark view.
     */
    public final  Leave_V1_ApproverListAdapter adapter;
    public final  Leave_V1_ApproverListAdapter.ApproverViewHolder holder;
    public final  String requestId;
    public final  String level;
    public final  String[] columns;

    /**
     * Constructor to initialize the click listener parameters.
     * 
     * adapter   Adapter handling the Recyclerview
     * holder    Holder for the list item
     * requestId ID of the leave request
     * level     Approval level
     * columns   Display column names of the row
     */
    public ApproveClickListener(Leave_V1_ApproverListAdapter adapter,
                                Leave_V1_ApproverListAdapter.ApproverViewHolder holder,
                                String requestId, String level, String[] columns) {
        this.adapter = adapter;
        this.holder = holder;
        this.requestId = requestId;
        this.level = level;
        this.columns = columns;
    }

    /**
     * Called when user clicks on approve button.
     * Shows confirmation dialog with "Ok" and "cancel" options.
     * @param v The clicked approve button view
     */
    @Override
    public void onClick(View v) {
        // Show confirmation alert
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
        // Back or a tap outside closes the dialog without approving.
        alertDialog.setCancelable(true);
        alertDialog.setMessage("Do you want to approve ?");
        alertDialog.setInverseBackgroundForced(true);

        // Confirm button listener
        alertDialog.setPositiveButton("Ok", new ApproveConfirmListener(this));

        // Cancel button listener
        alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Cancel sends nothing. The row keeps its state, and the button can be pressed
                    // again.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Show the alert dialog
        AlertDialog alert = alertDialog.create();
        // Nothing is sent until Ok runs ApproveConfirmListener.
        alert.show();
    }
}
