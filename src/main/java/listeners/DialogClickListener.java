package listeners;

import android.view.View;
import android.widget.Toast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.QRCodeScanning.QRCodeScanner;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

/**
 * Replies to the QR code scanner's requests. Kind 1 is the request sent when the screen opens,
 * kind 0 the post of a scanned code. On success the server's message is shown in the status
 * text; after a scan the scanner gives way to the status layout. Any other code shows the message
 * and, when the server asks for the login screen, signs the user out.
 */
public final class DialogClickListener implements ResponseListener2 {
    public final QRCodeScanner activity;
    public final int kind;

    public DialogClickListener(QRCodeScanner activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        if (!responseCode.equals("200")) {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
            return;
        }
        activity.statusView.setText(responseMessage);
        if (kind == 0) {
            activity.scanFlag = "Y";
            activity.frameLayout.setVisibility(View.GONE);
            activity.relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message, String title) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
