/*
 * Handles taps on TravelDeskAppproverTabActivity by opening SlidingDrawer; the action fixed at
 * construction decides whether a page number extra is added.
 */
package app.travel.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDeskAppproverTabActivity;

import android.content.Intent;
import android.view.View;

// Click handler for TravelDeskAppproverTabActivity; both actions open SlidingDrawer
public final class NavigationClickListener implements View.OnClickListener {

	// 0 -> SlidingDrawer with page number 13, anything else -> plain SlidingDrawer
	public final int action;

	public final TravelDeskAppproverTabActivity activity;

	public NavigationClickListener(TravelDeskAppproverTabActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {

			case 0:
				Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
				// The drawer receives "pageno" 13 only on this path; the default path starts it
				// without any extra.
				intent.putExtra("pageno", 13);
				activity.startActivity(intent);
				return;

			default:
				// Uses the activity itself as the intent context, while case 0 uses the
				// application context; both start from the activity.
				activity.startActivity(new Intent(activity, SlidingDrawer.class));
				return;
		}
	}
}
