/*
 * Routes view clicks on the original availability screen to static handlers on
 * AssociateAvailabilityCapture_Fragment, chosen by an integer kind fixed at construction. Kinds 0
 * and 1 pass the fragment as the target; any other kind treats the target as an AlertDialog to
 * dismiss.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture;

import android.app.AlertDialog;
import android.view.View;

/**
 * Universal [View.OnClickListener] for [AssociateAvailabilityCapture_Fragment].
 * [kind == 0] → [showNotesDialog]
 * [kind == 1] → [onSubmitClick]
 * [kind == 2] → [dismissNotesDialog] (where [target] is the [AlertDialog])
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;

    /** For kinds 0 & 1: the fragment.  For kind 2: the AlertDialog.  */
    public final View.OnCreateContextMenuListener target;

    /**
     * The target is typed as View.OnCreateContextMenuListener because Fragment and Dialog both
     * implement it, which lets one field hold either.
     */
    public FragmentClickListener(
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
        // The casts are checked only at click time, so a mismatched target throws
        // ClassCastException then. Every kind other than 0 or 1 reaches dismissNotesDialog.
        switch (i) {
            case 0:
                AssociateAvailabilityCapture_Fragment.showNotesDialog(
                        (AssociateAvailabilityCapture_Fragment) onCreateContextMenuListener, view);
                break;
            case 1:
                AssociateAvailabilityCapture_Fragment.onSubmitClick(
                        (AssociateAvailabilityCapture_Fragment) onCreateContextMenuListener, view);
                break;
            default:
                // kind == 2 → dismissNotesDialog(dialog, view)
                AssociateAvailabilityCapture_Fragment.dismissNotesDialog(
                        (AlertDialog) onCreateContextMenuListener, view);
                break;
        }
    }
}
