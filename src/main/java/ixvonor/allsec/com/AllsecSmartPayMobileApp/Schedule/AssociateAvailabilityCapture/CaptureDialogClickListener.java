package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture;

import android.content.DialogInterface;

/**
 * Universal [DialogInterface.OnClickListener] for [AssociateAvailabilityCapture_Fragment].
 * [kind == 0] → [AssociateAvailabilityCapture_Fragment.onWeekSelected]
 * [kind == 1] → [AssociateAvailabilityCapture_Fragment.confirmSubmit]
 */
public final class CaptureDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final AssociateAvailabilityCapture_Fragment fragment;

    public CaptureDialogClickListener(AssociateAvailabilityCapture_Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * which is the DialogInterface button constant or the chosen item index. Any non-zero kind
     * goes to confirmSubmit. Kind 0 calls onWeekSelected on
     * AssociateAvailabilityCapture_Fragment.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        AssociateAvailabilityCapture_Fragment fragment = this.fragment;
        if (i != 0) {
            AssociateAvailabilityCapture_Fragment.confirmSubmit(fragment, dialog, which);
        } else {
            AssociateAvailabilityCapture_Fragment.onWeekSelected(fragment, dialog, which);
        }
    }
}
