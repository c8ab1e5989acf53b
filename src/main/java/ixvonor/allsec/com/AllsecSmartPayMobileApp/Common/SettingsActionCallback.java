/*
 * Receives fingerprint dialog results for either settings screen. The first constructor (variant
 * 0) serves SettingsActivity with a Switch, and the second (variant 1) serves SettingsKActivity
 * with a SwitchCompat. The two store the activity and the switch in swapped fields, so primary and
 * secondary are cast according to the variant. Success sends an update with module "A", the key,
 * the target and an empty last argument; failure unchecks the switch; an error changes nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.KeyEvent;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

import app.dialog.FingerprintStatusListener;

public final class SettingsActionCallback implements FingerprintStatusListener {
    public final int variant;
    // Holds the activity for variant 0 and the switch for variant 1
    public final KeyEvent.Callback primary;
    public final String key;
    public final String target;
    // Holds the switch for variant 0 and the activity for variant 1
    public final KeyEvent.Callback secondary;

    public SettingsActionCallback(SettingsActivity activity, Switch value, String key, String target) {
        this.variant = 0;
        this.primary = activity;
        this.key = key;
        this.target = target;
        this.secondary = value;
    }

    @Override
    public void onAuthenticationFailed() {
        // Unchecking is done on whichever field holds the switch for this variant.
        switch (variant) {
            case 0:
                ((Switch) secondary).setChecked(false);
                return;
            default:
                ((SwitchCompat) primary).setChecked(false);
                return;
        }
    }

    @Override
    public void onAuthenticationError() {
    }

    @Override
    public void onAuthenticationSucceeded() {
        // Variant 0 goes through the static sender on SettingsActivity, and variant 1 calls the
        // instance method on SettingsKActivity.
        switch (variant) {
            case 0:
                SettingsActivity.sendSettingsUpdate((SettingsActivity) this.primary, "A", this.key, this.target, "");
                return;
            default:
                ((SettingsKActivity) this.secondary).updateSettings("A", this.key, this.target, "");
                return;
        }
    }

    public SettingsActionCallback(SettingsKActivity activity, String key, String target, SwitchCompat switchView) {
        this.variant = 1;
        this.secondary = activity;
        this.key = key;
        this.target = target;
        this.primary = switchView;
    }
}
