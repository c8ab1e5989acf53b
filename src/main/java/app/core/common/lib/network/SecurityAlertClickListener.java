package app.core.common.lib.network;

import android.app.Activity;
import android.content.DialogInterface;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/**
 * OK of the security alert: the connection could not be trusted, so the screen that sent the
 * request and the screens below it are closed.
 */
public final class SecurityAlertClickListener implements DialogInterface.OnClickListener {
    public final NetWorkRequest request;

    public SecurityAlertClickListener(NetWorkRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (request.context instanceof Activity) {
            ((Activity) request.context).finishAffinity();
        }
    }
}
