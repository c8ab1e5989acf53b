/*
 * Click handler that finishes the given GeofensingActivity; both switch branches do the same, so
 * the result does not depend on i.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
	public final int i;
	public final GeofensingActivity activity;

	public CloseClickListener(GeofensingActivity activity,int i) {
		this.i=i;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch(i) {
		case 0:
			activity.finish();
			break;
		default:
			activity.finish();
		}
	}

}
