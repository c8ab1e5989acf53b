/*
 * Sends clicks on views of TaxComputationFragment_V1_Month to one of two static handlers of that
 * fragment, chosen by the kind given at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.View;

public final class TaxMonthClickListener implements View.OnClickListener {
    public final int kind;
    public final TaxComputationFragment_V1_Month fragment;

    public TaxMonthClickListener(TaxComputationFragment_V1_Month taxComputationFragment_V1_Month, int i) {
        this.kind = i;
        this.fragment = taxComputationFragment_V1_Month;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        TaxComputationFragment_V1_Month taxComputationFragment_V1_Month = this.fragment;
        // Only kind 0 reaches onPrimaryClick; every other value, not just 1, goes to
        // onSecondaryClick, and both get the clicked view.
        switch (i) {
            case 0:
                TaxComputationFragment_V1_Month.onPrimaryClick(taxComputationFragment_V1_Month, view);
                return;
            default:
                TaxComputationFragment_V1_Month.onSecondaryClick(taxComputationFragment_V1_Month, view);
                return;
        }
    }
}
