/*
 * Reacts to a press on one of the edit screen's dialog buttons, choosing its behaviour by the id
 * fixed at construction. Id 0 hands the dialog and the pressed button to EvsaVio_EditActivity's
 * static confirmation handler, and passes the activity explicitly because that handler has no
 * instance of its own.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.DialogInterface;
import android.content.Intent;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class EvsaVioDialogClickListener implements DialogInterface.OnClickListener {
    public final EvsaVio_EditActivity activity;
    public final int id;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int id = this.id;
        EvsaVio_EditActivity activity = this.activity;

        switch (id) {
            case 0: {
                DialogInterface dialog2 = dialog;

                EvsaVio_EditActivity.onAddConfirmationDialogClick(activity, dialog2, which);
                break;
            }
            // Other ids close the dialog and open EvsaVioSubmissionActivity, carrying
            // link_description and temp_value.
            default: {
                dialog.dismiss();
                Intent intent = new Intent(activity, EvsaVioSubmissionActivity.class);
                intent.putExtra("link_description", activity.getLink_description());
                intent.putExtra("temp_value", activity.getTemp_value());
                // The flag is added before startActivity so that the launch uses it. finish then
                // removes the edit screen, and overridePendingTransition is called after both so
                // the slide animations replace the default transition.
                intent.addFlags(67108864);
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }
        }
    }

    public EvsaVioDialogClickListener(EvsaVio_EditActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }
}
