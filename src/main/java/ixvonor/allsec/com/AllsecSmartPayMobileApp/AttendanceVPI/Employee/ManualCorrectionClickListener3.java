/*
 * Routes a click on the manual correction search screen to one of four static handlers of
 * ManualCorrection_NewRequestSearch, passing the screen and the clicked view. Mode 0 goes to
 * closeScreen, 1 to openDrawerScreen, 2 to submitSearch, and any other mode to
 * openNewRequestScreen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

public final class ManualCorrectionClickListener3 implements View.OnClickListener {
    public final int mode;
    public final ManualCorrection_NewRequestSearch request;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ManualCorrection_NewRequestSearch.closeScreen(this.request, view);
                return;
            case 1:
                ManualCorrection_NewRequestSearch.openDrawerScreen(this.request, view);
                return;
            case 2:
                ManualCorrection_NewRequestSearch.submitSearch(this.request, view);
                return;
            default:
                ManualCorrection_NewRequestSearch.openNewRequestScreen(this.request, view);
                return;
        }
    }

    /**
     * Mode is stored as given with no range check, so an unknown mode falls to the default.
     */
    public ManualCorrectionClickListener3(ManualCorrection_NewRequestSearch manualCorrection_NewRequestSearch, int i) {
        this.mode = i;
        this.request = manualCorrection_NewRequestSearch;
    }
}
