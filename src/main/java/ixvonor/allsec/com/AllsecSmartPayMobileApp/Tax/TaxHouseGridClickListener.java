package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.View;

/**
 * Routes a click to an activity handler by mode: 0 back, 1 add house, 2 save, and any other value
 * close.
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
                TaxDeclarationHouseGridActivity.onBackClick(activity, view);
                return;
            case 1:
                TaxDeclarationHouseGridActivity.onAddHouseClick(activity, view);
                return;
            case 2:
                TaxDeclarationHouseGridActivity.onSaveClick(activity, view);
                return;
            default:
                TaxDeclarationHouseGridActivity.onCloseClick(activity, view);
                return;
        }
    }
}
