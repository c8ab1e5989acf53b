/*
 * Handles a dialog button on the attendance details screen, and the mode fixed at construction
 * decides what happens. Mode 0 opens the drawer activity that matches the holder activity's design
 * version, with a slide animation. Every other mode only dismisses the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;

public final class ApprovedRejectedDialogListener
        implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 navigates and any other value dismisses.
     */
    public final int mode;
    public final AttendanceDetailsResponseHandler holder;

    public ApprovedRejectedDialogListener(AttendanceDetailsResponseHandler attendanceDetailsResponseHandler, int i2) {
        this.mode = i2;
        this.holder = attendanceDetailsResponseHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        // The index of the pressed button, i2, is ignored, so only mode decides the action.
        switch (this.mode) {
            case 0: {
                final AttendanceDetailsResponseHandler attendanceie_holder = this.holder;
                String string = attendanceie_holder.activity.designVersion;
                Intent intent;
                // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer with page number 3.
                // Any other version returns without navigating and without dismissing the dialog.
                if (string.equals("V1")) {
                    intent = new Intent(attendanceie_holder.activity, SlidingDrawer_New_K.class);
                } else if (attendanceie_holder.activity.designVersion.equals("V")) {
                    intent = new Intent(attendanceie_holder.activity, SlidingDrawer.class);
                    intent.putExtra("pageno", 3);
                } else {
                    return;
                }
                attendanceie_holder.activity.startActivity(intent);
                // Called right after startActivity so these enter and exit animations replace the
                // default transition.
                attendanceie_holder.activity.overridePendingTransition(R.anim.open_next, R.anim.close_main);
                break;
            }
            default: {
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
