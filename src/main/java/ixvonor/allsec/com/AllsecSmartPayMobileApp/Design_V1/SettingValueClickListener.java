/*
 * Forwards a click to MenuDashboardFragment's static navigate with the stored value and key. The
 * mode is kept, but every mode takes the same path.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.view.View;

public final class SettingValueClickListener implements View.OnClickListener {
    public final MenuDashboardFragment fragment;
    public final String value, key;
    public final int mode;

    public SettingValueClickListener(MenuDashboardFragment fragment, String value, String key, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.value = value;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0: {
                // Every case makes this same call, so the mode changes nothing here.
                MenuDashboardFragment.navigate(fragment, value, key);
                break;
            }
            case 1: {
                MenuDashboardFragment.navigate(fragment, value, key);
                break;
            }
            default: {
                MenuDashboardFragment.navigate(fragment, value, key);
                break;
            }
        }
    }
}
