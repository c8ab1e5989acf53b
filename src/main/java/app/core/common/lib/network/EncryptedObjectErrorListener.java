package app.core.common.lib.network;

import org.json.JSONObject;

import app.core.common.lib.callback.ResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/** Reports a failed request to the ResponseCallback and posts it to the server's error log. */
public final class EncryptedObjectErrorListener extends NetworkCallbackErrorListener {

    public EncryptedObjectErrorListener(NetWorkRequest request, ResponseCallback listener, String url, JSONObject body) {
        super(request, listener::onError, url, body);
    }
}
