/*
 * Holds an activity, two arguments and a list position, then forwards a click on a view to one
 * static handler chosen by kind. Kinds 0, 1 and 2 treat the activity as the drawer screen, the
 * first argument as an AlertDialog and the second as an ArrayList. They call the voice-match,
 * voice-command-detection and voice-menu-match handlers, in that order. Every other kind goes to
 * the edit screen's line-item handler. The casts run only in onClick, so mismatched arguments pass
 * construction and fail at click time.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity;

import android.view.View;

import common.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;

    public final BaseActivity activity;
    public final Object           firstArg;
    public final Serializable secondArg;
    /**
     * The list index is handed unchanged to whichever handler runs.
     */
    public final int           position;

    public MultiActionClickListener(
            BaseActivity activity, Object firstArg, Serializable secondArg, int position, int type) {
        // selects the branch taken in onClick
        kind = type;

        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                SlidingDrawer_New_K.onVoiceMatchClick((SlidingDrawer_New_K) activity, (androidx.appcompat.app.AlertDialog) firstArg, (ArrayList) secondArg, position, view);
                break;
            }

            case 1: {
                SlidingDrawer_New_K.onDetectVoiceCommandClick((SlidingDrawer_New_K) activity, (androidx.appcompat.app.AlertDialog) firstArg, (ArrayList) secondArg, position, view);
                break;
            }

            case 2: {
                SlidingDrawer_New_K.onVoiceMenuMatchClick((SlidingDrawer_New_K) activity, (androidx.appcompat.app.AlertDialog) firstArg, (ArrayList) secondArg, position, view);
                break;
            }

            // Any kind other than 0, 1 or 2 lands here and expects a EvsaVio_EditActivity and two
            // Strings. Any other argument types throw ClassCastException when the view is clicked.
            default: {
                EvsaVio_EditActivity.onAddLineItemClick((EvsaVio_EditActivity) activity, (String) firstArg, (String) secondArg, position, view);
                break;
            }
        }
    }
}
