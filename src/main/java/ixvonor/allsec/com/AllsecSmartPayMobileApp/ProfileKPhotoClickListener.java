/*
 * Forwards a click to one of two static handlers on ProfileKPhoto, passing the screen and the
 * clicked view. Variant 0 opens the profile screen, and any other value runs the edit-icon
 * handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.view.View;

public final class ProfileKPhotoClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileKPhoto profilePhoto;

    public ProfileKPhotoClickListener(ProfileKPhoto profileKPhoto, int i) {
        this.variant = i;
        this.profilePhoto = profileKPhoto;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ProfileKPhoto.openProfileScreen(this.profilePhoto, view);
                return;
            default:
                ProfileKPhoto.onEditIconClick(this.profilePhoto, view);
                return;
        }
    }
}
