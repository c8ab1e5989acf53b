/*
 * Dispatches clicks from views of EvsaVio_ViewEdit_Activity to eight static handlers on that
 * activity, passing the activity and the clicked view. The handler is fixed by the index given at
 * construction, so one class serves every clickable view of that screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

public final class EvsaVioViewEditClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Held as a strong reference for as long as a view keeps this listener.
     */
    public final EvsaVio_ViewEdit_Activity activity;

    public EvsaVioViewEditClickListener(EvsaVio_ViewEdit_Activity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 6 are explicit; every other value, negatives included, reaches
        // onEighthViewClick, so both 7 and 20 call it.
        switch (this.caseIndex) {
            case 0:
                EvsaVio_ViewEdit_Activity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                EvsaVio_ViewEdit_Activity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                EvsaVio_ViewEdit_Activity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                EvsaVio_ViewEdit_Activity.onFourthViewClick(this.activity, view);
                return;
            case 4:
                EvsaVio_ViewEdit_Activity.onFifthViewClick(this.activity, view);
                return;
            case 5:
                EvsaVio_ViewEdit_Activity.onSixthViewClick(this.activity, view);
                return;
            case 6:
                EvsaVio_ViewEdit_Activity.onSeventhViewClick(this.activity, view);
                return;
            default:
                EvsaVio_ViewEdit_Activity.onEighthViewClick(this.activity, view);
                return;
        }
    }
}
