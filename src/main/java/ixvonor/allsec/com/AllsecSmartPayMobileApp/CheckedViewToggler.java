/*
 * Keeps the login screen's user-id field editable only while the watched check box is unchecked:
 * checking it disables activity.userIdInput, and unchecking enables it again. Both mode values run
 * the same code, so the mode passed to the constructor does not change the result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.widget.CompoundButton;

public final class CheckedViewToggler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final MainActivity activity;
    public CheckedViewToggler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        switch (this.mode) {
            case 0:
                if (isChecked) {
                    activity.userIdInput.setEnabled(false);
                } else {
                    activity.userIdInput.setEnabled(true);
                }

                return;
            default:
                if (isChecked) {
                    activity.userIdInput.setEnabled(false);
                } else {
                    activity.userIdInput.setEnabled(true);
                }

                return;
        }
    }
}
