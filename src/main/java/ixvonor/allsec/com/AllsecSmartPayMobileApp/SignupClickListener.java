/*
 * Handles three clicks on the signup procedure screen, chosen by kind: going back to the screen
 * named by source, ticking the terms box, and going on to MainActivity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.res.ResourcesCompat;

public final class SignupClickListener implements View.OnClickListener {
    public final int kind;
    public final SignupProcedureActivity activity;

    public SignupClickListener(SignupProcedureActivity signupProcedureActivity, int kind) {
        this.kind=kind;
        this.activity = signupProcedureActivity;
    }

    public final void onClick(View view) {
        switch (kind){
            case 0:
                Intent intent;
                // source must be non-null here. The value "registrationCode" leads to
                // RegistrationCodeActivity and any other value to MainActivity, both with pageno
                // 2.
                if (activity.source.equals("registrationCode")) {
                    intent = new Intent(activity.getApplicationContext(), RegistrationCodeActivity.class);
                } else {
                    intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                }

                intent.putExtra("pageno",2);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
            case 1:
                // Kind 1 expects the clicked view to be the CheckBox. Its checked state alone
                // enables submit and swaps the bordered background, so unticking disables submit
                // again.
                if (((CheckBox)view).isChecked()) {
                    activity.submitButton.setEnabled(true);
                    activity.procedureLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.checked_box_layout, (Resources.Theme)null));
                } else {
                    activity.submitButton.setEnabled(false);
                    activity.procedureLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.gray_border, (Resources.Theme)null));
                }
                break;
            default:
                activity.termsCheckBox.isChecked();
                // Unlike kind 0, this intent carries no pageno extra and is built on the activity
                // rather than the application context.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }
}
