package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Kinds 0 and 1 delegate to SlidingDrawer_New_K handlers. Any other kind dismisses the dialog and
 * logs out. For the Java drawers (SlidingDrawer, SlidingDrawer_New), kind 0 is Yes on the exit
 * prompt and every other kind (No, the OK of a permission-denied alert) only closes the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int                   kind;

    public final SlidingDrawer_New_K activity;

    /** A Java drawer, or null when activity is set. */
    public final Activity drawer;

    public DialogButtonListener(SlidingDrawer_New_K activity, int type) {
        // selects the branch taken in onClick
        kind = type;

        this.activity = activity;
        this.drawer = null;
    }

    public DialogButtonListener(SlidingDrawer drawer, int type) {
        kind = type;
        this.activity = null;
        this.drawer = drawer;
    }

    public DialogButtonListener(SlidingDrawer_New drawer, int type) {
        kind = type;
        this.activity = null;
        this.drawer = drawer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (drawer != null) {
            if (kind == 0) {
                SlidingDrawer_New_K.onDialogClick(drawer, dialog, which);
            } else {
                dialog.dismiss();
            }
            return;
        }

        switch (kind) {
            case 0: {
                SlidingDrawer_New_KOnCreate6.onOkClicked(activity, dialog, which);

                break;
            }

            case 1: {
                SlidingDrawer_New_K.onDialogClick(activity, dialog, which);

                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                dialog.dismiss();
                // logout runs on a newly constructed SlidingDrawer_New_K, and the real activity is
                // passed as the argument.
                new SlidingDrawer_New_K().logout(activity);

                break;
            }
        }
    }
}
