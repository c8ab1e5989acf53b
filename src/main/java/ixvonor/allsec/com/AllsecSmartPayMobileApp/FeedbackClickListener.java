/*
 * Handles three kinds of click on HelpandFeedbackActivity, chosen by the type given at
 * construction. Types 0 and 1 go to the drawer screen for the stored design version. Any other
 * type validates the feedback form and asks for confirmation, after which FeedbackSubmitListener
 * takes over. It reads and writes the activity's public fields directly: appDesignVersion,
 * feedbackEditText, radioGroup and feedbackText.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final public class FeedbackClickListener implements View.OnClickListener
{
	public final HelpandFeedbackActivity activity; public final int type;
	public FeedbackClickListener(HelpandFeedbackActivity a, int i) { type = i; activity = a; }
	
	@Override final public void onClick(View v)
	{
		Intent slide;

		switch (type)
		{
			// Type 0 passes pageno 15 to the V1 drawer; type 1 below opens the same drawers
			// without it. An unknown design version leaves slide null, and the click then does
			// nothing.
			case 0:
			{
				slide = null;
				if (activity.appDesignVersion.equals("V1"))
				{
					slide = new Intent(activity, SlidingDrawer_New_K.class);
					slide.putExtra("pageno", 15);
				}
				else if (activity.appDesignVersion.equals("V"))
				{
					slide = new Intent(activity, SlidingDrawer.class);
				}
				else
				{
					slide = null;
				}
				
				if (slide != null)
				{
					activity.startActivity(slide);
					activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				}
				
				break;
			}
			
			case 1:
			{
				slide = null;
				if (activity.appDesignVersion.equals("V1"))
				{
					slide = new Intent(activity, SlidingDrawer_New_K.class);
				}
				else if (activity.appDesignVersion.equals("V"))
				{
					slide = new Intent(activity, SlidingDrawer.class);
				}
				else
				{
					slide = null;
				}

				if (slide != null)
				{
					activity.startActivity(slide);
					activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				}

				break;
			}
			
			default:
			{
				String feedback;
				// Stores the typed text on the activity so later steps can read it; only the exact
				// empty string counts as missing.
				activity.feedbackText = activity.feedbackEditText.getText().toString();
			
				if (activity.feedbackText.equals(""))
				{
					feedback = "Please Enter Feedback";
					
					Toast.makeText(activity, feedback, Toast.LENGTH_LONG).show();
				}
				else if (activity.radioGroup.getCheckedRadioButtonId() == -1)
				{
					feedback = "Please specify your preference";
					
					Toast.makeText(activity, feedback, Toast.LENGTH_LONG).show();
				}
				else
				{
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
					alertDialog.setCancelable(true);
					alertDialog.setInverseBackgroundForced(true);
					alertDialog.setTitle("Confirm");
					alertDialog.setMessage("Are you sure want to Submit ?");
		            // Yes and No both go to FeedbackSubmitListener, told apart by 0 and 1.
		            // Dismissing the cancelable dialog any other way calls neither.
		            alertDialog.setPositiveButton("Yes", new FeedbackSubmitListener(activity, 0));
		            alertDialog.setNegativeButton("No", new FeedbackSubmitListener(activity, 1));

		            final AlertDialog alertDialog1 = alertDialog.create();
		            alertDialog1.show();
				} 
			}
		}
	}
}
