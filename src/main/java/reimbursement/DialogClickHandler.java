/*
 * Handles the OK press on the reimbursement alert that ResponseHandler2 shows for request type 2.
 * A fixed action code decides what happens: the dialog is dismissed, or a menu screen opens at
 * page 7, picked by the adapter's design version.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * ResponseHandler2 passes 0, 1 or 2. Action 1 navigates, and every other value, including 0
     * and 2, dismisses the dialog.
     */
    public final int action;
    public final ResponseHandler2 handler;

    public DialogClickHandler(ResponseHandler2 handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent attachBackNavigation;
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1: {
                // Both navigation paths cast the adapter's context to Activity for the slide
                // animation, so that context must be an Activity or a ClassCastException follows.
                ClaimListAdapter viewModel = this.handler.owner;
                if (viewModel.designVersion.equals("V1")) {
                    Intent menuToNavigateIntent = new Intent(viewModel.context, Menu_Container_Activity.class);
                    menuToNavigateIntent.putExtra("pageno", 7);
                    viewModel.context.startActivity(menuToNavigateIntent);
                    ((Activity) viewModel.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (viewModel.designVersion.equals("V")) {
                    attachBackNavigation = new Intent(viewModel.context, SlidingDrawer.class);
                    attachBackNavigation.putExtra("pageno", 7);
                    viewModel.context.startActivity(attachBackNavigation);
                    ((Activity) viewModel.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    // Any other design version leaves without starting a screen and without
                    // calling dismiss.
                    return;
                }
            }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
