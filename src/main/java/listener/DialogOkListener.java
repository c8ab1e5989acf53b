package listener;

import android.content.DialogInterface;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingEmployee;

/** The permission-denied dialog's OK button: closes the dialog; nothing is retried. */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final Leave_V1PendingEmployee fragment;

    public DialogOkListener(Leave_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
