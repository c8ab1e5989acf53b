/*
 * Handles dialog button presses for EvsaVioSubmissionActivity. One branch passes the press to the
 * activity's static handler with the button id, and the others close the dialog and start a new
 * instance of the same activity with a slide transition. The new instance gets only the two intent
 * extras from the current one, and this listener does not finish the current activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.DialogInterface;
import android.content.Intent;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Case 0 forwards to onDialogButtonClick. Case 1 and every other value do the same thing: they
 * start EvsaVioSubmissionActivity again with this instance's link_description and temp_value.
 */
public final class EvsaVioSubmissionDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final EvsaVioSubmissionActivity activity;

    public EvsaVioSubmissionDialogListener(EvsaVioSubmissionActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseIndex) {
            case 0:
                // i is the button id DialogInterface supplies, such as BUTTON_POSITIVE (-1),
                // passed through unchanged.
                EvsaVioSubmissionActivity.onDialogButtonClick(this.activity, dialogInterface, i);
                return;
            case 1:
                final EvsaVioSubmissionActivity evsaVioSubmissionActivity = this.activity;
                Intrinsics.checkNotNullParameter(evsaVioSubmissionActivity, "activity");
                // The dialog is dismissed first so it is not left showing over the old activity.
                dialogInterface.dismiss();
                Intent intent = new Intent(evsaVioSubmissionActivity, EvsaVioSubmissionActivity.class);
                // Both values are read at click time, so they reflect the activity's state when
                // the button is pressed, not when the listener was made.
                intent.putExtra("link_description", evsaVioSubmissionActivity.getLink_description());
                intent.putExtra("temp_value", evsaVioSubmissionActivity.getTemp_value());
                evsaVioSubmissionActivity.startActivity(intent);
                // Must follow startActivity to apply to that transition: the new screen slides in
                // from the right and the old one out to the left.
                evsaVioSubmissionActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                // Identical to case 1, so indexes 2, 5 or -1 relaunch the activity too.
                final EvsaVioSubmissionActivity evsaVioSubmissionActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(evsaVioSubmissionActivity2, "activity");
                dialogInterface.dismiss();
                Intent intent2 = new Intent(evsaVioSubmissionActivity2, EvsaVioSubmissionActivity.class);
                intent2.putExtra("link_description", evsaVioSubmissionActivity2.getLink_description());
                intent2.putExtra("temp_value", evsaVioSubmissionActivity2.getTemp_value());
                evsaVioSubmissionActivity2.startActivity(intent2);
                evsaVioSubmissionActivity2.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
        }
    }
}
