/*
 * Handles the Ok press in the submit confirmation dialog. It calls submit_Record on the stored
 * adapter with the stored request id, then closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.content.DialogInterface;

public class SubmitConfirmListener implements DialogInterface.OnClickListener {
    public final SubmitClickListener clickListener;

    public SubmitConfirmListener(SubmitClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        SubmitClickListener listener = clickListener;
        listener.adapter.submit_Record(listener.recordId);

        dialog.dismiss();
    }
}
