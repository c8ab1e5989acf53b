/*
 * Click handler for the terms and conditions screen, with the mode fixed at construction. Mode 0
 * goes back to the registration code screen or the main screen, depending on where the terms were
 * opened from. Mode 1 is the agree checkbox, which enables or disables the accept button. Any
 * other value opens the main screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.res.ResourcesCompat;

public final class TermsNavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final TermsandConditionsActivity activity;

    public TermsNavigationClickListener(TermsandConditionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Intent intent;
                // source must be non-null here. Only the exact string "registrationCode" returns
                // to RegistrationCodeActivity; every other value returns to MainActivity. pageno 2
                // is passed either way.
                if (activity.source.equals("registrationCode")) {
                    intent = new Intent(activity.getApplicationContext(), RegistrationCodeActivity.class);
                } else {
                    intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                }
                intent.putExtra("pageno", 2);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_to_left, R.anim.stay);
                break;
            }
            case 1: {
                // The clicked view is cast, so this mode must be attached to the CheckBox itself.
                // The button layout's background drawable follows the enabled state, blue when
                // enabled and gray when not.
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    activity.acceptButton.setEnabled(true);
                    activity.buttonLayout.setBackground(
                            ResourcesCompat.getDrawable(activity.getResources(), R.drawable.registration_blue, null));
                } else {
                    activity.acceptButton.setEnabled(false);
                    activity.buttonLayout.setBackground(
                            ResourcesCompat.getDrawable(activity.getResources(), R.drawable.registration_gray, null));
                }
                break;
            }
            default: {
                activity.agreeCheckBox.isChecked();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(R.anim.right_to_left, R.anim.stay);
                break;
            }
        }
    }
}
