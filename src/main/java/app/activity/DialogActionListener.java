/*
 * Button listener for dialogs on the check-in screen. Every variant first dismisses the dialog.
 * Variants 1 and 3 then call the static sendCheckInOut with the stored screen, while variants 0, 2
 * and any other value only dismiss. The which argument is never read, so every button of a given
 * dialog does the same thing.
 */
package app.activity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final AttendanceCheckin checkin;
    @SuppressWarnings("all")
    public final int variant;

    public DialogActionListener(AttendanceCheckin checkin, @SuppressWarnings("all") int variant) {
        this.checkin = checkin;
        this.variant = variant;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        @SuppressWarnings("all") final int variant = this.variant;
        @SuppressWarnings("all") final AttendanceCheckin checkin= this.checkin;
        switch (variant) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:
                dialogInterface.dismiss();
                // Because dismiss runs first, the dialog is already closed when sendCheckInOut
                // starts, even if that call throws.
                AttendanceCheckin.sendCheckInOut(checkin);
                break;
            case 2:
                dialogInterface.dismiss();
                break;
            case 3:
                dialogInterface.dismiss();
                AttendanceCheckin.sendCheckInOut(checkin);
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
