/*
 * Handles the OK button of the hotel desk result dialogs. Mode 0 dismisses the dialog and opens
 * SlidingDrawer with "pageno" 14 through the owner's activity, and any other mode only dismisses
 * it.
 */
package app.approval2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.DialogInterface;
import android.content.Intent;

public final class HotelDeskDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode; public final HotelDeskResponseHandler owner;
    public HotelDeskDialogClickListener(HotelDeskResponseHandler owner, int mode) {
        this.mode = mode; this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                // The intent is built from the application context but started from the activity,
                // so no new-task flag is needed.
                Intent intent = new Intent(owner.activity.getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 14);
                owner.activity.startActivity(intent);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
