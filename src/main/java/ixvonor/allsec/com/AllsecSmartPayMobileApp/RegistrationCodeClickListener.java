/*
 * Click listener that forwards a RegistrationCodeActivity click to one of four static handlers
 * chosen by mode, passing the activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.view.View;

public final class RegistrationCodeClickListener implements View.OnClickListener {

    public final int mode;
    public final RegistrationCodeActivity activity;

    public RegistrationCodeClickListener(RegistrationCodeActivity registrationCodeActivity, int i) {
        this.mode = i;
        this.activity = registrationCodeActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Modes 0 to 2 select terms, sign-up procedure and validate-and-login; any other mode, not
        // only 3, regenerates the captcha.
        switch (this.mode) {
            case 0:
                RegistrationCodeActivity.openTermsAndConditions(this.activity, view);
                return;
            case 1:
                RegistrationCodeActivity.openSignupProcedure(this.activity, view);
                return;
            case 2:
                RegistrationCodeActivity.validateAndLogin(this.activity, view);
                return;
            default:
                RegistrationCodeActivity.regenerateCaptcha(this.activity, view);
                return;
        }
    }
}
