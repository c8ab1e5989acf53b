/*
 * Passes a finished Task to SettingsKActivity together with the setting key and value captured at
 * construction. Variant 0 goes to onSettingEnableComplete and any other variant to
 * onSettingDisableComplete.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import com.google.android.gms.tasks.Task;
import tasks.CompletionListener;

public final class SettingsCompleteListener implements CompletionListener {
    public final int variant;
    public final SettingsKActivity activity;
    public final String settingKey;
    public final String settingValue;

    /**
     * The variant is the last argument, after the key and the value.
     */
    public SettingsCompleteListener(SettingsKActivity activity, String settingKey, String settingValue, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.settingKey = settingKey;
        this.settingValue = settingValue;
    }

    @Override
    public void onComplete(Task task) {
        switch (variant) {
            case 0:
                SettingsKActivity.onSettingEnableComplete(activity, settingKey, settingValue, task);
                return;
            default:
                SettingsKActivity.onSettingDisableComplete(activity, settingKey, settingValue, task);
                return;
        }
    }
}
