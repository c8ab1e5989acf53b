/*
 * Routes a view click to one of three static handlers on ProfileKContactActivity, picked by the
 * action given at construction, and passes along the activity and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.view.View;

public final class ProfileContactClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileKContactActivity activity;

    public ProfileContactClickListener(ProfileKContactActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ProfileKContactActivity activity = this.activity;
        switch (action) {
            case 0:
                ProfileKContactActivity.onDrawerButtonClick(activity, view);
                return;
            case 1:
                ProfileKContactActivity.onProfilePhotoClick(activity, view);
                return;
            // Any action other than 0 or 1 calls onSelectPhotoClick, so an unexpected value runs
            // that handler instead of failing.
            default:
                ProfileKContactActivity.onSelectPhotoClick(activity, view);
                return;
        }
    }
}
