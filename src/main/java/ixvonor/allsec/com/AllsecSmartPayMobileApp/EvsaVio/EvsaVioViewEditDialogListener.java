/*
 * Handles button or item presses in dialogs of the view and edit screen, either handing the press
 * to ViewModelObserver or leaving for the submission screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.DialogInterface;
import android.content.Intent;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Case 0 forwards to the dropdown handler. Any other value opens EvsaVioSubmissionActivity,
 * carrying link_description and temp_value from this screen.
 */
public final class EvsaVioViewEditDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final EvsaVio_ViewEdit_Activity activity;

    public EvsaVioViewEditDialogListener(EvsaVio_ViewEdit_Activity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseIndex) {
            case 0:
                // i is the button id or item position as DialogInterface supplies it, passed
                // through unchanged.
                ViewModelObserver.onDropDownItemClick(this.activity, dialogInterface, i);
                return;
            default:
                final EvsaVio_ViewEdit_Activity this_obj = this.activity;
                Intrinsics.checkNotNullParameter(this_obj, "activity");
                // The dialog is closed first so it is not left showing over the old screen.
                dialogInterface.dismiss();
                Intent intent = new Intent(this_obj, EvsaVioSubmissionActivity.class);
                // Values are read at click time, so they reflect this screen's state when the
                // button is pressed.
                intent.putExtra("link_description", this_obj.getLink_description());
                intent.putExtra("temp_value", this_obj.getTemp_value());
                // The two extras are the only state passed on; this listener does not finish the
                // view and edit activity.
                this_obj.startActivity(intent);
                // Must follow startActivity to apply: the new screen slides in from the right and
                // the old one out to the left.
                this_obj.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
        }
    }
}
