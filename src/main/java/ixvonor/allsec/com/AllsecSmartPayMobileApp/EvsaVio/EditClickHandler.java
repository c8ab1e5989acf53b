/*
 * Sends a click on the edit screen to one of four static EvsaVio_EditActivity handlers, passing
 * the stored activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

public final class EditClickHandler implements View.OnClickListener {
    // Selects which click handler of the edit screen runs.
    public final int kind;
    public final EvsaVio_EditActivity target;

    public EditClickHandler(EvsaVio_EditActivity evsaVio_EditActivity, int i) {
        this.kind = i;
        this.target = evsaVio_EditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 map to fixed handlers; any other value, negatives included, runs
        // onCreateActionClick.
        switch (this.kind) {
            case 0:
                EvsaVio_EditActivity.onCreateFirstClick(this.target, view);
                return;
            case 1:
                EvsaVio_EditActivity.onCreateSecondClick(this.target, view);
                return;
            case 2:
                EvsaVio_EditActivity.onCreateViewClick(this.target, view);
                return;
            default:
                EvsaVio_EditActivity.onCreateActionClick(this.target, view);
                return;
        }
    }
}
