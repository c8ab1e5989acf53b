/*
 * Handles clicks for ERS_TRF_Employee_Perdeim_Form_Activity. Mode 0 opens one of two
 * sliding-drawer screens, chosen by the activity's appDesignVersion. Mode 1 finishes the activity.
 * Any other mode shows a dialog with the activity's unusedText and a custom title that carries
 * noteLabel and a close icon. The close icon is wired to DetailsActionListener only after the
 * dialog exists, because that listener takes the dialog reference.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DrataniaFormClickListener implements View.OnClickListener {

    public final int mode;
	public final ERS_TRF_Employee_Perdeim_Form_Activity activity;

    public DrataniaFormClickListener(ERS_TRF_Employee_Perdeim_Form_Activity form_Activity, int i) {
        this.mode = i;
        this.activity = form_Activity;
    }

    @Override
    public final void onClick(View view) {

		Intent intent;

        switch (this.mode) {
            case 0:
				// Only "V1" and "V" match; any other value makes this click do nothing.
				if(this.activity.appDesignVersion.equals("V1")) {
					intent = new Intent(this.activity,
						SlidingDrawer_New_K.class);
					this.activity.startActivity(intent);

					// The drawer slides in from the right while the form slides out to the left.
					this.activity.overridePendingTransition(
						R.anim.slide_in_right,
						R.anim.slide_out_left);

				}
				else if(this.activity.appDesignVersion.equals("V")) {
					intent = new Intent(this.activity,
						SlidingDrawer.class);
					this.activity.startActivity(intent);

					this.activity.overridePendingTransition(
						R.anim.slide_in_right,
						R.anim.slide_out_left);
				}
                return;
            case 1:
				this.activity.finish();
				return;

			default:

				SharedPreferences prefs_er = ERS_TRF_Employee_Perdeim_Form_Activity.prefs;
				LayoutInflater layoutInflater = (LayoutInflater)
					this.activity.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);

				View noteView = layoutInflater.inflate(
					R.layout.dialog_note_content, null, false);
				// Padding on the inflated root is set to zero so the note fills the dialog body.
				noteView.setPadding(0,
					0, 0, 0);

				AlertDialog.Builder builder = new AlertDialog.Builder(
					this.activity);

				TextView et = noteView.findViewById(R.id.noteText);
				WebView webView = (WebView) noteView.findViewById(R.id.webView);
				String unUseStr = this.activity.unusedText;

				// The same text is loaded into the WebView as HTML and set as plain text on the
				// TextView, so both views in the layout show it.
				webView.loadDataWithBaseURL(null, unUseStr, "text/html", "UTF-8", null);
				et.setText(unUseStr);
				View titleView = layoutInflater.inflate(
					R.layout.dialog_title_close, null);

				builder.setCustomTitle(titleView);
				ImageView close_img = (ImageView) titleView
					.findViewById(R.id.closeIcon);

				// Builds the dialog from the title text and the note view.
				AlertDialog alert = com.google.android.material.datepicker.ScreenSteps.showTitledDialog(
					(TextView) titleView.findViewById(R.id.dialogTitle),
					this.activity.noteLabel, builder, titleView, noteView);

				close_img.setOnClickListener(new DetailsActionListener(this.activity, alert, 2));
		}

    }
}
