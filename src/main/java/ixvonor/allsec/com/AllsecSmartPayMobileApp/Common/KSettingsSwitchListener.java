/*
 * Forwards a switch toggle on the SettingsKActivity screen to its static onSettingToggled. It
 * passes along the setting key, container, switch and five extra strings captured at construction,
 * plus the button and its new checked state. It keeps no state beyond these final fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

public final class KSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsKActivity activity;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final String arg4;
    public final String arg5;
    public final LinearLayout container;
    public final String settingKey;
    public final SwitchCompat switchView;

    public KSettingsSwitchListener(SettingsKActivity activity, String settingKey, LinearLayout container,
							SwitchCompat switchView, String arg1, String arg2, String arg3, String arg4, String arg5) {
        this.activity = activity;
        this.settingKey = settingKey;
        this.container = container;
        this.switchView = switchView;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The captured values go first and the callback's own two arguments last, in the order the
        // static method takes them.
        SettingsKActivity.onSettingToggled(activity, settingKey, container, switchView, arg1, arg2, arg3, arg4, arg5, buttonView, isChecked);
    }
}
