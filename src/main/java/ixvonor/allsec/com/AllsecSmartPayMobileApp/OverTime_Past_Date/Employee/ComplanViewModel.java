/*
 * Serves six different buttons of OverTime_PastDate_NewRequest with one View.OnClickListener
 * class: the index given at construction selects which static handler receives the click, and the
 * clicked view is passed on.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.view.View;

public final class ComplanViewModel implements View.OnClickListener {
    public final int index;
    public final OverTime_PastDate_NewRequest request;

    public ComplanViewModel(OverTime_PastDate_NewRequest overTime_PastDate_NewRequest, int index) {
        this.index = index;
        this.request = overTime_PastDate_NewRequest;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        OverTime_PastDate_NewRequest overTime_PastDate_NewRequest = request;
        // 0 opens the sliding drawer, 1 saves, 2 submits, 3 resets, 4 handles the attendance date
        // click, and any other index opens the menu page, so an unknown index silently behaves as
        // the menu button.
        switch(index) {
            case 0:
                OverTime_PastDate_NewRequest.openSlidingDrawer(overTime_PastDate_NewRequest, view);
                break;
            case 1:
                OverTime_PastDate_NewRequest.onSaveClick(overTime_PastDate_NewRequest, view);
                break;
            case 2:
                OverTime_PastDate_NewRequest.onSubmitClick(overTime_PastDate_NewRequest, view);
                break;
            case 3:
                OverTime_PastDate_NewRequest.onResetClick(overTime_PastDate_NewRequest, view);
                break;
            case 4:
                OverTime_PastDate_NewRequest.onAttendanceDateClick(overTime_PastDate_NewRequest, view);
                break;
            default:
                OverTime_PastDate_NewRequest.openMenuPage(overTime_PastDate_NewRequest, view);
                break;
        }
    }
}
