/*
 * Handles two kinds of click on a ProfilePhoto screen. Variant 0 leaves the screen according to
 * its design version. For "V1" it opens the sliding-drawer home and picks the page from the "from"
 * extra; for "V" it opens the profile contact screen. Any other variant shows a four-item Profile
 * Photo dialog, and the chosen item goes to a DialogChoiceListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.insurance.response.DialogChoiceListener;

public final class ProfilePhotoClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfilePhoto profilePhoto;

    public ProfilePhotoClickListener(ProfilePhoto profilePhoto, int i) {
        this.variant = i;
        this.profilePhoto = profilePhoto;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ProfilePhoto profilePhoto = this.profilePhoto;
                // appDesignVersion must be non-null here; any value other than "V1" or "V" makes
                // the click do nothing.
                if (profilePhoto.appDesignVersion.equals("V1")) {
                    String stringExtra = profilePhoto.getIntent().getStringExtra("from");
                    Intent intent = new Intent(profilePhoto, (Class<?>) SlidingDrawer_New_K.class);
                    // A missing or unmatched "from" value adds no "pageno" extra. For example,
                    // "Profile" gives page 15 and "Help Desk" page 6, while any other source gives
                    // none.
                    if (stringExtra != null) {
                        if (stringExtra.equals("Profile")) {
                            intent.putExtra("pageno", 15);
                        } else if (stringExtra.equals("Help Desk")) {
                            intent.putExtra("pageno", 6);
                        } else if (stringExtra.equals("ESS")) {
                            intent.putExtra("pageno", 16);
                        }
                    }
                    // The transition override runs after startActivity so it applies to this
                    // launch.
                    profilePhoto.startActivity(intent);
                    profilePhoto.overridePendingTransition(R.anim.zoom_forward_in, R.anim.zoom_forward_out);
                    return;
                }
                if (profilePhoto.appDesignVersion.equals("V")) {
                    profilePhoto.startActivity(new Intent(profilePhoto, (Class<?>) Profile_Contact_Activity.class));
                    profilePhoto.overridePendingTransition(R.anim.zoom_forward_in, R.anim.zoom_forward_out);
                    return;
                }
                return;
            default:
                ProfilePhoto profilePhoto2 = this.profilePhoto;
                SharedPreferences sharedPreferences = ProfilePhoto.prefs;
                profilePhoto2.getClass();
                // The same array object is also handed to the DialogChoiceListener, together with
                // code 14 and the screen.
                CharSequence[] charSequenceArr = {"Take Photo", "Choose from Library", "Remove photo", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(profilePhoto2);
                builder.setTitle("Profile Photo");
                builder.setItems(charSequenceArr, new DialogChoiceListener(14, profilePhoto2, charSequenceArr));
                builder.show();
                return;
        }
    }
}
