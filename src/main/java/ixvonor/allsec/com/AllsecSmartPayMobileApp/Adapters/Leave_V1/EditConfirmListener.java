/*
 * Handles the Ok press in the edit confirmation dialog. It calls edit_Record on the stored adapter
 * with the stored request id, then closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.content.DialogInterface;

public class EditConfirmListener implements DialogInterface.OnClickListener {
    public final EditClickListener clickListener;

    public EditConfirmListener(EditClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        EditClickListener listener = clickListener;
        listener.adapter.edit_Record(listener.recordId);

        dialog.dismiss();
    }
}
