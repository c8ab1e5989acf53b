/*
 * Dialog button handler that always dismisses the dialog first, then acts on the action code fixed
 * at construction: 0 submits an "IN" punch, 5 an "OUT" punch, 4 finishes the activity, and any
 * other code does nothing more.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.content.DialogInterface;

public final class AlertButtonListener implements DialogInterface.OnClickListener{
	public final GeofensingActivity activity;
public final int action;
	public AlertButtonListener(GeofensingActivity activity,int action){
		this.action=action;
		this.activity=activity;
	}
@Override
public void onClick(final DialogInterface dialog, int which) {
	switch(action) {
	case 0:
		dialog.dismiss();
		GeofensingActivity.submitPunch(activity, "IN");
		break;
	case 1:
		dialog.dismiss();
		break;
	case 2:
		dialog.dismiss();
		break;
	case 3:
		dialog.dismiss();
		break;
	case 4:
		dialog.dismiss();
		activity.finish();
		break;
	case 5:
		dialog.dismiss();
		GeofensingActivity.submitPunch(activity, "OUT");
		break;
		default:
			dialog.dismiss();
	}

}
}
