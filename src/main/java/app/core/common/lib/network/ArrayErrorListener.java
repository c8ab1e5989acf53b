package app.core.common.lib.network;

import org.json.JSONObject;

import app.core.common.lib.callback.JsonArrayCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/** Reports a failed request to the JsonArrayCallback and posts it to the server's error log. */
public final class ArrayErrorListener extends NetworkCallbackErrorListener {

    public ArrayErrorListener(NetWorkRequest request, JsonArrayCallback listener, String url, JSONObject body) {
        super(request, listener::onError, url, body);
    }
}
