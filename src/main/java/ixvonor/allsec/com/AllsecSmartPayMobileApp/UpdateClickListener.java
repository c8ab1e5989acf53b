/*
 * Dialog button listener for ConfigResponseListener's version dialog: indices 0 and 1 open the
 * app's store page through the owner's activity, and any other index does nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateClickListener implements DialogInterface.OnClickListener {
    /**
     * Set by ConfigResponseListener: 0 for the update button when mode is "M", 1 for update when
     * mode is "O", 2 for continue.
     */
    public final int buttonIndex;
    public final ConfigResponseListener owner;

    public UpdateClickListener(ConfigResponseListener owner, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument isn't consulted, so the action depends only on buttonIndex.
        switch (buttonIndex) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.allsec.AlsSmartPay"));
                owner.activity.startActivity(intent);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_NEW_DOCUMENT + Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                break;
            case 1:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.allsec.AlsSmartPay"));
                owner.activity.startActivity(intent);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_NEW_DOCUMENT + Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                break;
        }
    }
}
