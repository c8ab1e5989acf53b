package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.View;

/**
 * Routes a click to an activity handler by mode, in the order the activity wires its buttons: 0 back,
 * 1 add house, 2 home (drawer), and any other value the information dialog.
 */
public final class TaxHouseGridClickListener implements View.OnClickListener {
    public final int mode;
    public final TaxDeclarationHouseGridActivity activity;

    public TaxHouseGridClickListener(TaxDeclarationHouseGridActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TaxDeclarationHouseGridActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.openDesignHome(view);
                return;
            case 1:
                activity.openNewFormEntry(view);
                return;
            case 2:
                activity.openSlidingDrawerNew(view);
                return;
            default:
                activity.onPresentDialogClick(view);
                return;
        }
    }
}
