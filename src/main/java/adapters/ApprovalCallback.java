package adapters;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.SelectableArrayAdapter;
import selectedValues.ResponseListener2;

/**
 * The reply to an approve-all request of the reporting manager's attendance list: shows the
 * server's message and, on success, clears the list's selection and loads the tabs' screen anew,
 * its badges' counts and its lists.
 */
public final class ApprovalCallback implements ResponseListener2 {

    public final int kind;
    public final SelectableArrayAdapter adapter;

    public ApprovalCallback(int kind, SelectableArrayAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        JSONObject authentication = response.getJSONObject("AuthenticationResponse");
        String responseCode = authentication.getString("ResponseCode");
        String message = authentication.getString("ResponseMessage");
        Toast.makeText(adapter.context, message, Toast.LENGTH_LONG).show();
        if (responseCode.equals("200")) {
            adapter.selectAll(false);
            android.app.Activity screen = (android.app.Activity) adapter.context;
            screen.startActivity(screen.getIntent());
            screen.finish();
        }
    }

    @Override
    public void onError(String message, String title) {
        Toast.makeText(adapter.context, message, Toast.LENGTH_LONG).show();
    }
}
