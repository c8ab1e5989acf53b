/*
 * Row action listener for the house grid: mode 0 sends the click to onEditItemClick and every
 * other mode to onDeleteItemClick, each given the activity, the shared items list and this row's
 * index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.View;

import java.util.ArrayList;

public final class TaxHouseGridItemClickListener implements View.OnClickListener {
    public final int mode;
    public final TaxDeclarationHouseGridActivity activity;
    public final ArrayList items;
    /**
     * Captured when the row is built; it must still match the item's position in items at click
     * time, since both handlers receive the list and the index together.
     */
    public final int index;

    public TaxHouseGridItemClickListener(TaxDeclarationHouseGridActivity activity,
                                         ArrayList items, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TaxDeclarationHouseGridActivity activity = this.activity;
        int index = this.index;
        ArrayList items = this.items;
        switch (mode) {
            case 0:
                TaxDeclarationHouseGridActivity.onEditItemClick(activity, items, index, view);
                return;
            default:
                TaxDeclarationHouseGridActivity.onDeleteItemClick(activity, items, index, view);
                return;
        }
    }
}
