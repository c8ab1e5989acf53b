package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.content.DialogInterface;

/**
 * Confirms rejection after "Reject" click in {@link RejectClickListener}.
 * Invoked by {@code AlertDialog} when user selects "Ok".
 * Delegates the actual rejection logic to the adapter's
 * {@code approve_Or_reject_Attendance} method with reject flag.
 */
public class RejectConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Holds the click listener so it can reach the adapter, row and request data. The remark is
     * read from the row when Ok is pressed, so text typed before confirming is included.
     */
    public final RejectClickListener clickListener;

    /**
     * Constructor to pass reference to the outer {@link RejectClickListener}
     *
     * @param clickListener The click listener holding request details
     */
    public RejectConfirmListener(RejectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called when the user selects "Ok" in the rejection confirmation dialog.
     * Triggers rejection logic through the adapter.
     *
     * @param dialog The dialog interface
     * @param which  The button clicked
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Perform the rejection operation via the adapter
        clickListener.adapter.approve_Or_reject_Attendance(
                clickListener.holder.childLL,
                clickListener.requestId,
                clickListener.level,
                clickListener.columns,
                "R" // 'R' = Rejected
        );
        // The rejection request is started before the dialog closes.
        dialog.dismiss(); // Close the confirmation dialog
    }
}
