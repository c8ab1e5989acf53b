/*
 * Preference change listener for the theme screen that sets result code 1 on the activity and
 * returns true, so the new value is saved.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.preference.Preference;

public final class ThemePreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final ThemePreferenceActivity activity;

    public ThemePreferenceChangeListener(ThemePreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        activity.setResult(1);
        return true;
    }
}
