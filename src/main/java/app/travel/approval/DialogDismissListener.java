/*
 * Handles a button on a dialog shown by PendingDetailsResponseHandler, using the action fixed at
 * construction: it either dismisses the dialog and opens SlidingDrawer with a page number, or just
 * dismisses it.
 */
package app.travel.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.DialogInterface;
import android.content.Intent;

// Dialog button handler for PendingDetailsResponseHandler
public final class DialogDismissListener implements DialogInterface.OnClickListener {

	// 0 -> dismiss and open SlidingDrawer with page number 13, anything else -> just dismiss
	public final int action;
    public final PendingDetailsResponseHandler owner;

	public DialogDismissListener(PendingDetailsResponseHandler owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (action) {

			case 0:
				// Dismissed before the new activity starts, so the dialog does not linger over it.
				dialog.dismiss();
				// owner.activity supplies both the context for the intent and the activity that
				// starts it.
				Intent intent = new Intent(owner.activity.getApplicationContext(), SlidingDrawer.class);
				intent.putExtra("pageno", 13);
				owner.activity.startActivity(intent);
				return;

			default:
				dialog.dismiss();
				return;
		}
	}
}
