package app.core.common.lib.network;

import org.json.JSONObject;

import app.core.common.lib.callback.NetworkCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/** Reports a failed request to the NetworkCallback and posts it to the server's error log. */
public final class UserCodeErrorListener extends NetworkCallbackErrorListener {

    public UserCodeErrorListener(NetWorkRequest request, NetworkCallback listener, String url, JSONObject body) {
        super(request, listener::onError, url, body);
    }
}
