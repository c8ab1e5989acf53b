package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.content.DialogInterface;

/**
 * Confirms approval after "Approve" click in {@link ApproveClickListener}.
 * Invoked by {@code AlertDialog} when user selects "Ok".
 * Delegates the actual approval logic to the adapter's
 * {@code approve_Or_reject_Attendance} method.
 */
public class ApproveConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Holds the click listener so it can reach the adapter, row and request data. The remark is
     * read from the row when Ok is pressed, so text typed before confirming is included.
     */
    public final ApproveClickListener clickListener;

    /**
     * Constructor to pass reference to the outer {@link ApproveClickListener}
     *
     * @param clickListener The click listener holding request details
     */
    public ApproveConfirmListener(ApproveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called when the user selects "Ok" in the approval confirmation dialog.
     * Triggers approval logic through the adapter.
     *
     * @param dialog The dialog interface
     * @param which  The button clicked
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Perform the approval operation via the adapter
        clickListener.adapter.approve_Or_reject_Attendance(
                clickListener.holder.childLL,
                clickListener.requestId,
                clickListener.level,
                clickListener.columns,
                "A" // 'A' = Approved
        );
        // The approval request is started before the dialog closes.
        dialog.dismiss(); // Close the confirmation dialog
    }
}
