/*
 * Routes a click on HotelDependencyFormActivity to one of its two static drawer openers, chosen by
 * the mode fixed at construction.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.HotelDependencyFormActivity;

import android.view.View;

public final class HotelFormClickListener implements View.OnClickListener {

    public final int mode;

    public final HotelDependencyFormActivity activity;

    public HotelFormClickListener(HotelDependencyFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        HotelDependencyFormActivity obj = this.activity;
        // Only mode 0 takes the design-version path; every other value, negative ones included,
        // opens the new sliding drawer.
        switch (i) {
            case 0: HotelDependencyFormActivity.openDrawerByDesignVersion(obj, view); return;
            default: HotelDependencyFormActivity.openNewSlidingDrawer(obj, view); return;
        }
    }
}
