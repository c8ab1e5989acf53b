/*
 * Dialog button handler for SettingsActivity; every variant dismisses the dialog and then unchecks
 * its Switch.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.DialogInterface;
import android.widget.Switch;

public final class SwitchUncheckListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Switch switchView;

    public SwitchUncheckListener(Switch switchView, int variant) {
        this.variant = variant;
        this.switchView = switchView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // If the switch carries a checked-change listener, unchecking runs that listener with
        // isChecked false.
        switchView.setChecked(false);
    }
}
