package app.core.common.lib.callback;

import org.json.JSONException;
import org.json.JSONObject;

/** Receives the JSON reply of NetWorkRequest.postJsonWithDialog, or the message and title of its failure. */
public interface DownloadResponseCallback {

    void onSuccess(JSONObject response) throws JSONException;

    void onError(String message, String title);
}
