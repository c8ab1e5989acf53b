/*
 * Routes view clicks on the version-one screen to static handlers on
 * AssociateAvailabilityCapture_Fragment_V1, chosen by an integer kind fixed at construction. Kinds
 * 0 and 1 pass the fragment as the target; any other kind treats the target as an AlertDialog to
 * close.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1;

import android.app.AlertDialog;
import android.view.View;

/**
 * Universal [View.OnClickListener] for [AssociateAvailabilityCapture_Fragment_V1].
 * [kind == 0] → [showDisplayMsgDialog]
 * [kind == 1] → [onSubmitClick]
 * [kind == 2] → [closeDialog] (where [target] is the [AlertDialog])
 */
public final class V1FragmentClickListener implements View.OnClickListener {

    public final int kind;

    /** For kind 0: the fragment.  For kind 1: the fragment.  For kind 2: the AlertDialog.  */
    public final View.OnCreateContextMenuListener target;

    /**
     * The target is typed as View.OnCreateContextMenuListener because both a Fragment and a Dialog
     * implement that interface, which lets one field hold either.
     */
    public V1FragmentClickListener(
            View.OnCreateContextMenuListener target,
            int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        View view = v;
        int i = this.kind;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        // The casts are checked only when a click arrives: a target of the wrong type for its kind
        // throws ClassCastException then. Any kind other than 0 or 1, not only 2, reaches
        // closeDialog.
        switch (i) {
            case 0:
                AssociateAvailabilityCapture_Fragment_V1.showDisplayMsgDialog(
                        (AssociateAvailabilityCapture_Fragment_V1) onCreateContextMenuListener, view);
                break;
            case 1:
                AssociateAvailabilityCapture_Fragment_V1.onSubmitClick(
                        (AssociateAvailabilityCapture_Fragment_V1) onCreateContextMenuListener, view);
                break;
            default:
                // kind == 2 → closeDialog(dialog, view)
                AssociateAvailabilityCapture_Fragment_V1.closeDialog(
                        (AlertDialog) onCreateContextMenuListener, view);
                break;
        }
    }
}
