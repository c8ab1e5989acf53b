/*
 * Dispatches clicks on the new extended-hours request screen. One listener class serves eight
 * click targets, told apart by the index given at construction, and each index calls exactly one
 * handler on the stored screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.view.View;

// Routes a click to the handler of ExtendedHours_NewRequest selected by index.
public final class NewRequestClickListener implements View.OnClickListener {
    public final int index;
    public final ExtendedHours_NewRequest screen;

    public NewRequestClickListener(ExtendedHours_NewRequest screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        ExtendedHours_NewRequest extendedHours_NewRequest = this.screen;
        switch (i) {
            case 0:
                extendedHours_NewRequest.onBackClick();
                return;
            case 1:
                // The info and No-radio handlers are static and receive the clicked view as well
                // as the screen; the other handlers take no view.
                ExtendedHours_NewRequest.onInfoClick(extendedHours_NewRequest, view);
                return;
            case 2:
                extendedHours_NewRequest.selectYesRadioButtons();
                return;
            case 3:
                ExtendedHours_NewRequest.onNoRadioClick(extendedHours_NewRequest, view);
                return;
            case 4:
                extendedHours_NewRequest.onMenuClick();
                return;
            case 5:
                // Indexes 5 and 6 share validation and differ only in the string argument, "0" or
                // "1".
                extendedHours_NewRequest.validation("0");
                return;
            case 6:
                extendedHours_NewRequest.validation("1");
                return;
            // Any index outside 0 to 6, negatives included, resets all data.
            default:
                extendedHours_NewRequest.reset_All_Data();
                return;
        }
    }
}
