/*
 * Click listener for Profile_Contact_Activity whose mode picks the action. Mode 0 navigates to a
 * drawer screen chosen by the activity's appDesignVersion, mode 1 opens ProfilePhoto, and any
 * other mode offers a photo action dialog. Both navigation modes apply the same left slide
 * animation after starting the activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import app.insurance.response.DialogChoiceListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class ProfileContactClickListener2 implements View.OnClickListener {

    public final int mode;
    public final Profile_Contact_Activity activity;

    public ProfileContactClickListener2(Profile_Contact_Activity profileContactActivity, int i) {
        this.mode = i;
        this.activity = profileContactActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Profile_Contact_Activity profileContactActivity = this.activity;
        switch (i) {
            case 0:
                Intent intent = null;
                // Only "V1" and "V" lead anywhere: "V1" opens SlidingDrawer_New_K with pageno 15,
                // "V" opens SlidingDrawer, and any other value returns without navigating. A null
                // appDesignVersion would throw here, since equals is called on it.
                if (!profileContactActivity.appDesignVersion.equals("V1")) {
                    if (!profileContactActivity.appDesignVersion.equals("V")) {
                        return;
                    }
                    intent = new Intent(profileContactActivity, SlidingDrawer.class);
                } else {
                    Intent intent2 = new Intent(profileContactActivity, SlidingDrawer_New_K.class);
                    intent2.putExtra("pageno", 15);
                    intent = intent2;
                }
                profileContactActivity.startActivity(intent);
                // The transition is applied after startActivity because overridePendingTransition
                // affects the transition just requested.
                profileContactActivity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_left);
                return;
            case 1:
                profileContactActivity.startActivity(new Intent(profileContactActivity.getApplicationContext(), ProfilePhoto.class));
                profileContactActivity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_left);
                return;
            default:
                SharedPreferences sharedPreferences = Profile_Contact_Activity.preferences;
                profileContactActivity.getClass();
                // The four labels go both to the dialog and to DialogChoiceListener, built with a
                // first argument of 15, so the listener receives the same array the user picks
                // from.
                CharSequence[] charSequenceArr = {"Take Photo", "Choose from Library", "Remove photo", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(profileContactActivity);
                builder.setTitle("Profile Photo");
                builder.setItems(charSequenceArr, new DialogChoiceListener(15, profileContactActivity, charSequenceArr));
                builder.show();
                return;
        }
    }
}
