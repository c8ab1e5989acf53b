/*
 * Handles a dialog button for a ResponseHandler whose target is a ForgotPasswordActivity. Choice 0
 * dismisses the dialog and opens MainActivity with a slide animation, and any other choice only
 * dismisses it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;
import android.content.Intent;

import app.adapters2.ResponseHandler;

final public class RedirectDialogListener implements DialogInterface.OnClickListener
{
	public final ResponseHandler callerObj; public final int choice;
	public RedirectDialogListener(ResponseHandler a, int i) { callerObj = a; choice = i; }
	
	@Override final public void onClick(DialogInterface dialog, int which)
	{
		switch (choice)
		{
		case 0:
		{
			// The steps below cast target to ForgotPasswordActivity, so this path throws
			// ClassCastException if the handler holds another kind of object.
			dialog.dismiss();

			((ForgotPasswordActivity) callerObj.target).startActivity(new Intent(((ForgotPasswordActivity) callerObj.target).getApplicationContext(), MainActivity.class));
			((ForgotPasswordActivity) callerObj.target).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			
			break;
		}

		default:
		{
			dialog.dismiss();
		}
		}
	}
}
