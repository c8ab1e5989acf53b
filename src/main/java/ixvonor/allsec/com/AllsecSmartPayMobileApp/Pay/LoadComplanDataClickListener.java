/*
 * Closes a dialog and, for action 0, reloads the complan data through the fragment held by the
 * owning response handler; any other action only closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class LoadComplanDataClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PayConfigResponseHandler owner;

    /**
     * Argument order here is owner first, then action.
     */
    public LoadComplanDataClickListener(PayConfigResponseHandler owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.action) {
            case 0: {
                dialog.dismiss();
                ComplanDetailsFragment fragment = this.owner.fragment;
                SharedPreferences preferences = ComplanDetailsFragment.sharedPrefs;
                // The reload starts after dismiss, so the dialog is already closed when loading
                // begins.
                fragment.loadComplanData();
                return;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
