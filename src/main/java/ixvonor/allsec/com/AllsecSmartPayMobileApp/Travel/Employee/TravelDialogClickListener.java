/*
 * Button handler for travel form dialogs: every kind dismisses the dialog, and kind 0 then asks
 * the hosting TravelViewActivity to move on with goNext.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.content.DialogInterface;

public final class TravelDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CustomTravelFragment fragment;

    public TravelDialogClickListener(CustomTravelFragment customTravelFragment, int i) {
        this.kind = i;
        this.fragment = customTravelFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // The host activity must be a TravelViewActivity here, or the cast throws
            // ClassCastException.
            case 0:
                dialogInterface.dismiss();
                ((TravelViewActivity) this.fragment.getActivity()).goNext();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
