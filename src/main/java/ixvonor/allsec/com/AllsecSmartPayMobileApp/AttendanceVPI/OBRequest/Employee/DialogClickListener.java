/*
 * Routes a confirmation dialog's button press to a static handler on OBRequest_Fragment, passing
 * the stored fragment and code along with the dialog and the pressed button.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.content.DialogInterface;

/**
 * Dialog button listener that carries an error code into OBRequest_Fragment. Mode 0 calls
 * onConfirmDeleteClick and every other mode calls onConfirmCancelClick.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final OBRequest_Fragment fragment;
    /**
     * Holds the errCode given to the constructor, despite its name; it is forwarded unchanged.
     */
    public final String message;

    public DialogClickListener(OBRequest_Fragment ndRequest, String errCode, int mode) {
        this.mode = mode;
        this.fragment = ndRequest;
        this.message = errCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String errCode = this.message;
        OBRequest_Fragment ndRequest = this.fragment;
        // The handlers are static, so the fragment is passed explicitly as their first argument.
        switch (this.mode) {
            case 0:
                OBRequest_Fragment.onConfirmDeleteClick(ndRequest, errCode, dialog, which);
                return;
            default:
                OBRequest_Fragment.onConfirmCancelClick(ndRequest, errCode, dialog, which);
                return;
        }
    }
}
