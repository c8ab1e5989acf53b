/*
 * Dialog button handler for SettingsKActivity. Variant 0 forwards the click and its SwitchCompat
 * to onFingerprintDialogCancelled, and any other variant to onPinDialogCancelled.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.DialogInterface;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final SwitchCompat switchView;

    /**
     * The variant is the last argument, after the switch.
     */
    public SwitchDialogClickListener(SwitchCompat switchView, int variant) {
        this.variant = variant;
        this.switchView = switchView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0:
                SettingsKActivity.onFingerprintDialogCancelled(switchView, dialog, which);
                return;
            default:
                SettingsKActivity.onPinDialogCancelled(switchView, dialog, which);
                return;
        }
    }
}
