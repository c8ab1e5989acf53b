/*
 * Handles taps on the main screen's views, and the id given at construction picks the action. Id 0
 * asks the user to confirm a change of user, and id 1 redraws the activity's captcha. Ids 2 and 3
 * open the terms screen and the signup procedure screen. Any other id opens the forgot-password
 * screen. Every screen change uses the fade-in and fade-out animations.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MainMenuClickListener implements View.OnClickListener{
    public final int tid;
    public final MainActivity activity;

    /**
     * The same activity is shared by every listener, so one instance per view is enough and only
     * the id differs.
     */
    public MainMenuClickListener(MainActivity activity, int id) {
        tid = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (tid) {
        // Asks for confirmation. RegistrationRedirectListener handles the Yes and No buttons.
        case 0 ->{ //changeUserBtn Click
                    AlertDialog.Builder b = new AlertDialog.Builder(activity);
                    b.setCancelable(true);
                    b.setTitle("Change User");
                    b.setMessage("Are you sure you want to change user?");
                    b.setPositiveButton("Yes", new RegistrationRedirectListener(this, 0));
                    b.setNegativeButton("No", new RegistrationRedirectListener(this, 1));
                    b.create().show();
        }
        case 1 -> activity.captchaView.regenerate(); //refresh captcha

        case 2 -> { //Register
                    activity.startActivity(new Intent(activity, TermsandConditionsActivity.class));
                    // Called right after startActivity so that the fade animations replace the
                    // default transition for this switch.
                    activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        case 3 -> { //NewRegister
                    activity.startActivity(new Intent(activity, SignupProcedureActivity.class));
                    activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        // Catches every id other than 0 to 3, so both 4 and -1 open the forgot-password screen.
        default ->  //ForgetPassword
        {
                    Intent i  = new Intent(activity, ForgotPasswordActivity.class);
                    // Stores the activity's current companyId and userId in appPrefs, under the
                    // keys companyId and mobileUserId, before ForgotPasswordActivity starts.
                    activity.appPrefsEditor = activity.appPrefs.edit();
                    activity.appPrefsEditor.putString("companyId", activity.companyId);
                    activity.appPrefsEditor.putString("mobileUserId", activity.userId);
                    activity.appPrefsEditor.apply();
                    activity.appPrefsEditor.commit();
                    activity.startActivity(i);
                    activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        }
    }
}
