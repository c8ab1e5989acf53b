/*
 * Routes clicks on the profile screen to one of three static handlers on ProfileK, chosen by mode,
 * and passes the clicked view along: 0 goes to logout, 1 to the photo screen and any other value
 * to image selection.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileK profileKSecondNew;
    public ProfileClickListener(ProfileK profile, int mode) {
        this.mode = mode;
        this.profileKSecondNew = profile;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0: {
                ProfileK.onLogoutClicked(profileKSecondNew, v);
                break;
            }
            case 1: {
                ProfileK.openPhotoScreenClicked(profileKSecondNew, v);
                break;
            }
            default: {
                ProfileK.selectImageClicked(profileKSecondNew, v);
                break;
            }
        }
    }
}
