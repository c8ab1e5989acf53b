/*
 * Sends a click to one of two static edit-screen handlers, together with a row index captured when
 * the listener was built.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

public final class EditIndexedClickHandler implements View.OnClickListener {
    // Selects which click handler of the edit screen runs.
    public final int kind;
    public final EvsaVio_EditActivity target;
    public final int index;

    /**
     * The index comes before kind in the parameter list, so the last argument picks the handler.
     */
    public EditIndexedClickHandler(EvsaVio_EditActivity evsaVio_EditActivity, int i, int i2) {
        this.kind = i2;
        this.target = evsaVio_EditActivity;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EvsaVio_EditActivity.onDynamicFormViewTap(this.target, this.index, view);
                return;
            // Any kind other than 0 runs onDynamicFormClick with the same index.
            default:
                EvsaVio_EditActivity.onDynamicFormClick(this.target, this.index, view);
                return;
        }
    }
}
