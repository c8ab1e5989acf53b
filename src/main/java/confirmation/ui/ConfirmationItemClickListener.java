/*
 * Routes a click on a confirmation list item to one of four static Confirmation_ListAdapter
 * methods, passing along the adapter, the bound ObjectBox item and the clicked view. The id given
 * at construction picks the method.
 */
package confirmation.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Confirmation.Confirmation_ListAdapter;

import android.view.View;

import app.boxes.ObjectBox;

public final class ConfirmationItemClickListener implements View.OnClickListener {

    public final int actionId;
    public final Confirmation_ListAdapter adapter;
    public final ObjectBox item;

    /**
     * The arguments come in the order adapter, item, id; all three are stored as final fields.
     */
    public ConfirmationItemClickListener(Confirmation_ListAdapter confirmation_ListAdapter, ObjectBox objectBox, int i) {
        this.actionId = i;
        this.adapter = confirmation_ListAdapter;
        this.item = objectBox;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        ObjectBox objectBox = this.item;
        Confirmation_ListAdapter confirmation_ListAdapter = this.adapter;
        // Ids 0, 1 and 2 pick fetchRefId, startEditActivity and showNotes; any other value, such
        // as 3, falls through to showPopup.
        switch (i) {
            case 0:
                Confirmation_ListAdapter.fetchRefId(confirmation_ListAdapter, objectBox, view);
                return;
            case 1:
                Confirmation_ListAdapter.startEditActivity(confirmation_ListAdapter, objectBox, view);
                return;
            case 2:
                Confirmation_ListAdapter.showNotes(confirmation_ListAdapter, objectBox, view);
                return;
            default:
                Confirmation_ListAdapter.showPopup(confirmation_ListAdapter, objectBox, view);
                return;
        }
    }
}
