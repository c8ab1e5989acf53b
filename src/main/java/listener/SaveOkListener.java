/*
 * The click ignores the button index and only dismisses the dialog it came from; nothing is
 * recorded and the fragment is not touched.
 */
package listener;

import android.content.DialogInterface;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingEmployee;

/** The saved-attachment dialog's Ok button: closes the dialog. */
public final class SaveOkListener implements DialogInterface.OnClickListener {
    public final Leave_V1PendingEmployee fragment;

    public SaveOkListener(Leave_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
