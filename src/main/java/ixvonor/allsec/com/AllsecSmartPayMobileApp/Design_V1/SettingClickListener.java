/*
 * Opens a destination when an item is clicked, either through openPage or through
 * MenuSliderFragment's static openLink. Both modes behave the same. A "Horizontal" orientation
 * always calls openPage, and any other orientation opens the link only when value is non-empty, so
 * an empty value ignores the click.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    public final MenuSliderFragment s;
    public final String orientation, value, key;
    public final int mode;
    public SettingClickListener(MenuSliderFragment s, String orientation, String value, String key, int mode) {
        this.mode = mode;
        this.s = s;
        this.orientation = orientation;
        this.value = value;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0: {
                // orientation and value must be non-null, or equals throws, and the comparison is
                // case-sensitive.
                if (orientation.equals("Horizontal")) {
                    s.openPage(value, key);
                } else if(!value.equals("")) {
                    // Open the destination page
                    MenuSliderFragment.openLink(s, value, key);
                }
                break;
            }
            default: {
                if (orientation.equals("Horizontal")) {
                    s.openPage(value, key);
                } else if(!value.equals("")) {
                    // Open the destination page
                    MenuSliderFragment.openLink(s, value, key);
                }
                break;
            }
        }
    }
}
