/*
 * Handles two clicks on the TRF dynamic form. Mode 0 opens one of two sliding-drawer screens,
 * chosen by the activity's designVersion. Any other mode shows an "Add Attachment!" list offering
 * photo capture, library choice or cancel, and DialogOptionClickListener with code 13 handles the
 * pick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class NavigationOrAttachClickListener implements View.OnClickListener {

    public final int mode;
	public final ERS_TRF_Employee_Dynamic_Form_Activity activity;

    public NavigationOrAttachClickListener(ERS_TRF_Employee_Dynamic_Form_Activity form_Activity, int i) {
        this.mode = i;
        this.activity = form_Activity;
    }

    @Override
    public final void onClick(View view) {

		Intent intent;

        switch (this.mode) {
            case 0:
				// Only "V1" and "V" lead anywhere; any other value leaves the click with no
				// effect.
				if(this.activity.designVersion.equals("V1")) {
					intent = new Intent(this.activity,
						SlidingDrawer_New_K.class);
					this.activity.startActivity(intent);

					this.activity.overridePendingTransition(
						R.anim.slide_in_right,
						R.anim.slide_out_left);

				}
				else if(this.activity.designVersion.equals("V")) {
					intent = new Intent(this.activity,
						SlidingDrawer.class);
					this.activity.startActivity(intent);

					this.activity.overridePendingTransition(
						R.anim.slide_in_right,
						R.anim.slide_out_left);
				}
                return;
            default:

				SharedPreferences prefs_er = ERS_TRF_Employee_Dynamic_Form_Activity.prefs;

				final CharSequence[] items = {
					"Take Photo",
					"Choose from Library",
					"Cancel"};

				AlertDialog.Builder builder = new AlertDialog.Builder(
					this.activity);

				builder.setTitle("Add Attachment!");

				// Item order matters: index 0 is Take Photo, 1 is Choose from Library and 2 is
				// Cancel, and the handler receives them in that order.
				builder.setItems(items, new DialogOptionClickListener(13, this.activity, items));
				// show() both creates and displays the dialog.
				builder.show();
		}

    }
}
