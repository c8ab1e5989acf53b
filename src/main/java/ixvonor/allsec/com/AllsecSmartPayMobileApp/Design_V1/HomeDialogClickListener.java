/*
 * Routes a dialog button press to a static HomeK handler picked by id. Ids 0, 1 and 2 pick the
 * first three handlers, and any other value picks the fourth. Each handler gets the HomeK, the
 * dialog and the button code that Android passed as which.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.content.DialogInterface;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final HomeK home;

    public HomeDialogClickListener(HomeK home, int id) {
        this.id = id;
        this.home = home;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.id;
        HomeK homeK = this.home;
        switch (kind) {
            case 0:
                HomeK.onFirstDialogClick(homeK, dialogInterface, which);
                return;
            case 1:
                HomeK.onSecondDialogClick(homeK, dialogInterface, which);
                return;
            case 2:
                HomeK.onThirdDialogClick(homeK, dialogInterface, which);
                return;
            default:
                HomeK.onFourthDialogClick(homeK, dialogInterface, which);
                return;
        }
    }
}
