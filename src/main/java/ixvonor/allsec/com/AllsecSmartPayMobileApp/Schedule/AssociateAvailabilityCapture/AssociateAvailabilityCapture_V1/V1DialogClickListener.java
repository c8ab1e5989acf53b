package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1;

import android.content.DialogInterface;

/**
 * Universal [DialogInterface.OnClickListener] for [AssociateAvailabilityCapture_Fragment_V1].
 * [kind == 0] → [AssociateAvailabilityCapture_Fragment_V1.onSpinnerItemSelected]
 * [kind == 1] → [AssociateAvailabilityCapture_Fragment_V1.onSubmitConfirmed]
 */
public final class V1DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final AssociateAvailabilityCapture_Fragment_V1 fragment;

    public V1DialogClickListener(AssociateAvailabilityCapture_Fragment_V1 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * which is the DialogInterface button constant or the chosen item index. Any non-zero kind
     * goes to onSubmitConfirmed. Kind 0 calls onSpinnerItemSelected.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int id = this.kind;
        AssociateAvailabilityCapture_Fragment_V1 fragment = this.fragment;
        if (id != 0) {
            AssociateAvailabilityCapture_Fragment_V1.onSubmitConfirmed(fragment, dialog, which);
        } else {
            AssociateAvailabilityCapture_Fragment_V1.onSpinnerItemSelected(fragment, dialog, which);
        }
    }
}
