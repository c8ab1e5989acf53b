/*
 * The OK click dismisses the dialog and ignores the button index. An exception during dismissal is
 * printed and swallowed, and nothing about the denied permission is asked again or stored here.
 */
package listeners;

import android.content.DialogInterface;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1PendingEmployee;

/** The permission-denied dialog's OK button: closes the dialog. */
public final class PermissionDeniedListener implements DialogInterface.OnClickListener {
    public final Attendance_V1PendingEmployee fragment;

    public PermissionDeniedListener(Attendance_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
