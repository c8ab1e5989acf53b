/*
 * Routes a view click to one of three actions picked by kind. Kind 0 passes the target dialog and
 * the view to the drawer's quick-links handler, kind 1 dismisses the target dialog, and any other
 * value hands the target to the settings screen's back-navigation handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ActionClickListener(int type, Object target) {
        // selects the branch taken in onClick
        kind = type;

        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                SlidingDrawer_New_K.onQuickLinksDialogClick((androidx.appcompat.app.AlertDialog) target, view);
                break;
            }

            case 1: {
                ((androidx.appcompat.app.AlertDialog) target).dismiss();

                break;
            }

            default: {
                SettingsKActivity.onBackNavigationClicked((SettingsKActivity) target, view);

                break;
            }
        }
    }
}
