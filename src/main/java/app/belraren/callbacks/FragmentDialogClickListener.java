/*
 * Passes a click in one of the fragment's month dialogs, with the shared boxes, the dialog and the
 * clicked index, to a static handler of BelraRenAppFragment.
 */
package app.belraren.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;

import android.content.DialogInterface;

import app.boxes.IntBox;
import app.boxes.ObjectBox;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 picks onToMonthItemSelected and any other value onFromMonthItemSelected, the reverse of
     * FragmentTouchListener, where 0 is the from-month field.
     */
    public final int kind;
    public final BelraRenAppFragment fragment;
    public final ObjectBox data;
    public final IntBox model;

    /**
     * The boxes are kept by reference, so later changes to them reach the handler.
     */
    public FragmentDialogClickListener(BelraRenAppFragment fragment, ObjectBox data, IntBox model, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        BelraRenAppFragment fragment = this.fragment;
        IntBox model = this.model;
        ObjectBox data = this.data;
        switch (kind) {
            case 0:
                BelraRenAppFragment.onToMonthItemSelected(fragment, data, model, dialog, which);
                return;
            default:
                BelraRenAppFragment.onFromMonthItemSelected(fragment, data, model, dialog, which);
                return;
        }
    }
}
