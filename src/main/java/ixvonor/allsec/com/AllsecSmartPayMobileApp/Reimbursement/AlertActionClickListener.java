/*
 * Handles button presses on alert dialogs shown over ReimbursementAllowanceDynamicActivity, which
 * it reaches through the response handler passed in. The action code picks what happens: 0 leaves
 * for a menu screen, 2 resets the entry form, and every other code only closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AlertActionClickListener
        implements DialogInterface.OnClickListener {

    public final ReimbursementSaveResponseHandler holder;
    /**
     * Set once when the listener is built. Only 0 and 2 do more than dismiss the dialog.
     */
    public final int action;

    public AlertActionClickListener(ReimbursementSaveResponseHandler holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReimbursementAllowanceDynamicActivity activity = this.holder.activity;
        switch (action) {
            case 0:
                dialog.dismiss();

                // The stored design version picks the menu screen, and both screens get pageno 7.
                // A version other than "V1" or "V" closes the dialog without navigating.
                if (activity.appDesignVersion.equals("V1")) {
                    Intent intent1 = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                    intent1.putExtra("pageno", 7);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else if (activity.appDesignVersion.equals("V")) {
                    Intent intent1 = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    intent1.putExtra("pageno", 7);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }


                break;
            case 2:
                dialog.dismiss();

                // Each input field is cast to EditText, so the activity's list must hold only
                // EditText views.
                for (int i = 0; i < activity.inputFields.size(); i++) {
                    ((EditText) activity.inputFields.get(i)).setText("");
                }
                activity.fileNameView.setText("");
                activity.previewImage.setImageDrawable(null);

                break;
            default:
                dialog.dismiss();
        }

    }
}
