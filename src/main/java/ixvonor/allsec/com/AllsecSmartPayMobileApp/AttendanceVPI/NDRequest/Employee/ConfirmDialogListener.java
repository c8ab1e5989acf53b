/*
 * Carries a fragment and a string into a dialog button callback, so that static handlers on the
 * fragment class can act on both once a button is pressed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.content.DialogInterface;

/**
 * Id 0 passes the value to onConfirmDeleteClick, and any other id to onConfirmCancelClick. The
 * value is passed unchanged.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final NDRequest_Fragment fragment;
    public final String value;

    public ConfirmDialogListener(NDRequest_Fragment nDRequest_Fragment, String str, int id2x) {
        this.id = id2x;
        this.fragment = nDRequest_Fragment;
        this.value = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = this.value;
        // The button index i is forwarded as it arrives, so the static handlers decide what each
        // button means. The id fixed at construction decides only which handler runs.
        switch (this.id) {
            case 0:
                NDRequest_Fragment.onConfirmDeleteClick(this.fragment, str, dialogInterface, i);
                return;
            default:
                NDRequest_Fragment.onConfirmCancelClick(this.fragment, str, dialogInterface, i);
                return;
        }
    }
}
