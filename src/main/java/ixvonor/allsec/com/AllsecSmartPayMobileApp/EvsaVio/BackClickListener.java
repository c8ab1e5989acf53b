/*
 * Sends a back or close click to one of three screens, chosen by the index fixed at construction.
 * Index 0 calls the add-new activity's onBackClick, 1 calls the view-edit activity's
 * handleCloseClick, and any other value closes the drop-down chooser with RESULT_OK (-1) and an
 * empty Intent.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import common.BaseActivity;

public final class BackClickListener
implements View.OnClickListener {
    public final int index;
    public final BaseActivity target;

    public BackClickListener(BaseActivity target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                EvsaVio_AddNew_Activity.onBackClick((EvsaVio_AddNew_Activity) this.target, view);
                break;
            }
            case 1: {
                EvsaVio_AddNew_ViewEdit_Activity.handleCloseClick((EvsaVio_AddNew_ViewEdit_Activity) this.target, view);
                break;
            }
            default: {
                // The cast throws ClassCastException if target is any other activity, so the index
                // must match the screen passed in.
                Activity activity = (EvsaVio_DropDownDBChooserActivity) this.target;
                activity.setResult(-1, new Intent());
                activity.finish();
                break;
            }
        }
    }
}
