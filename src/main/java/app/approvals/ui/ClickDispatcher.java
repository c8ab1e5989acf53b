/*
 * Routes a row's click to a static handler chosen by kind, passing the target, the row position,
 * the boxed item and the clicked view. The first constructor takes the kind from its caller and
 * serves CreditCard_PendingForMapping_ListAdapter; the second fixes kind at 2 for
 * EvsaVio_UploadFile_Activity.
 */
package app.approvals.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon.CreditCard_PendingForMapping_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_UploadFile_Activity;

import android.view.View;

import app.boxes.ObjectBox;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which handler receives the click.
    public final int kind;
    public final Object target;
    public final int position;
    public final ObjectBox item;

    /**
     * Only kinds 0 and 1 suit this constructor. Any other value falls to the default branch, whose
     * cast to EvsaVio_UploadFile_Activity fails with a ClassCastException on click.
     */
    public ClickDispatcher(CreditCard_PendingForMapping_ListAdapter target, int position, ObjectBox item, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        ObjectBox item = this.item;
        Object target = this.target;
        switch (kind) {
            case 0:
                CreditCard_PendingForMapping_ListAdapter.onPrimaryClick((CreditCard_PendingForMapping_ListAdapter) target, position, item, view);
                return;
            case 1:
                CreditCard_PendingForMapping_ListAdapter.onSecondaryClick((CreditCard_PendingForMapping_ListAdapter) target, position, item, view);
                return;
            default:
                // This handler takes item before position, the reverse of the adapter handlers.
                EvsaVio_UploadFile_Activity.selectFileForField((EvsaVio_UploadFile_Activity) target, item, position, view);
                return;
        }
    }

    public ClickDispatcher(EvsaVio_UploadFile_Activity target, ObjectBox item, int position) {
        kind = 2;
        this.target = target;
        this.item = item;
        this.position = position;
    }
}
