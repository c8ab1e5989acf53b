/*
 * Handles a dialog button whose action is fixed by mode. Modes 0 and 1 close the dialog. Any other
 * mode starts a menu screen using the context and designVersion held by the ResponseHandler2
 * owner, then applies a transition on that context cast to Activity.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class AlertOkListener implements DialogInterface.OnClickListener
{
    public final ResponseHandler2 listener;

    public final int mode;
    public AlertOkListener(ResponseHandler2 listener, int mode)
    {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        // Mode is final, so each instance takes the same branch on every click.
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;

            case 1:
                dialog.dismiss();
                return;

            default:
                // Opens page 7 in the menu screen that matches the design version
                if (listener.owner.designVersion.equals("V1"))
                {
                    // designVersion is matched exactly and case-sensitively, so a value such as v1
                    // falls through to the last branch.
                    Intent intent1 = new Intent(listener.owner.context, Menu_Container_Activity.class);
                    intent1.putExtra("pageno", 7);
                    listener.owner.context.startActivity(intent1);
                } else
                if (listener.owner.designVersion.equals("V"))
                {
                    Intent autoLogIn = new Intent(listener.owner.context, SlidingDrawer.class);
                    autoLogIn.putExtra("pageno", 7);
                    listener.owner.context.startActivity(autoLogIn);
                } else
                {
                    // A designVersion other than exactly V1 or V starts nothing and returns before
                    // the transition override below.
                    return;
                }
                ((Activity)listener.owner.context).overridePendingTransition(0x7f010054, 0x7f010055);
                return;
        }
    }
}
