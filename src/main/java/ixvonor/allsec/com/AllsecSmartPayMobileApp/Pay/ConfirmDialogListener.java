/*
 * Handles dialog buttons by mode. Mode 2 closes the dialog and submits the basket, and every other
 * mode, including 0 and 3, only closes it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.DialogInterface;

import org.json.JSONException;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * ActionClickListener3 passes 2 for its Yes button and 3 for its No button.
     */
    public final int mode;
    public final FlexiBasketFragment fragment;

    public ConfirmDialogListener(FlexiBasketFragment flexiBasketFragment, int mode) {
        this.mode = mode;
        fragment = flexiBasketFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = mode;
        FlexiBasketFragment flexiBasketFragment = fragment;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                // The dialog closes before submitting, so it is gone even if submission throws.
                // Plan "M" uses submitFlexiBasket, and any other plan uses
                // submitFlexiAnnualBasket.
                try {
                    if (flexiBasketFragment.planType.equals("M")) {
                        FlexiBasketFragment.submitFlexiBasket(flexiBasketFragment);
                    } else {
                        FlexiBasketFragment.submitFlexiAnnualBasket(flexiBasketFragment);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
