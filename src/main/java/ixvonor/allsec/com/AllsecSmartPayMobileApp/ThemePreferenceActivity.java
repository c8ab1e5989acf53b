/*
 * Preference screen built from pref_theme_change whose "theme" entry reports changes to
 * ThemePreferenceChangeListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class ThemePreferenceActivity extends PreferenceActivity {


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_theme_change);

        Preference preference = findPreference("theme");
        // If the XML has no "theme" key, findPreference returns null and this line throws.
        preference.setOnPreferenceChangeListener(new ThemePreferenceChangeListener(this));
    }
}
