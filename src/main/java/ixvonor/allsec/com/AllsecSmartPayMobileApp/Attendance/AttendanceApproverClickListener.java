/*
 * Click handler for the approver tabs screen whose action depends on the mode fixed at
 * construction. Mode 0 goes to a menu host chosen by design version and passes page number 5, or
 * just finishes the screen in V1 when fromScreen is set. Any other mode opens the matching drawer
 * activity with no extras. Every path that starts an activity plays the same transition animation.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class AttendanceApproverClickListener implements View.OnClickListener
{
	public final int mode;
	public final AttendanceApproverTabsActivity activity;

	public AttendanceApproverClickListener(AttendanceApproverTabsActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (this.mode)
		{
			case 0:
			{
				AttendanceApproverTabsActivity a = this.activity;
				Intent intent;
				if (a.designVersion.equals("V1"))
				{
					// In the V1 design a non-null fromScreen makes the click only finish this
					// activity, with no new activity and no animation.
					if (a.fromScreen != null)
					{
						a.finish();
						return;
					}
					intent = new Intent(a.getApplicationContext(), Menu_Container_Activity.class);
				}
				else if (a.designVersion.equals("V"))
				{
					intent = new Intent(a.getApplicationContext(), SlidingDrawer.class);
				}
				else
				{
					// Unknown design versions make the click do nothing.
					return;
				}
				intent.putExtra("pageno", 5);
				a.startActivity(intent);
				a.overridePendingTransition(R.anim.open_next, R.anim.close_main);
				return;
			}

			// Unlike mode 0, this branch uses the activity itself as context and sends no page
			// number.
			default:
			{
				String a = this.activity.designVersion;
				Intent intent;
				if (a.equals("V1"))
				{
					intent = new Intent(this.activity, SlidingDrawer_New_K.class);
				}
				else if (this.activity.designVersion.equals("V"))
				{
					intent = new Intent(this.activity, SlidingDrawer.class);
				}
				else
				{
					return;
				}

				this.activity.startActivity(intent);
				this.activity.overridePendingTransition(R.anim.open_next, R.anim.close_main);
				return;
			}
		}
	}
}
