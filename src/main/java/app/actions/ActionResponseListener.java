/*
 * Handles the server reply to a cancel or delete request made through a RequestAdapter: action 0
 * is the cancel reply and any other value the delete reply. Both paths first read the
 * AuthenticationResponse block. On code "200", the first ActionStatus entry decides between a
 * success toast that opens the menu activity and a toast of the server's ResultMessage. Any other
 * code goes to JsonFieldHelper, and a true result from it logs the user out. Toasts, screen
 * changes and logout all run against the adapter's context.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionResponseListener implements ResponseListener2 {
    /**
     * Picks the branch in both callbacks: 0 for the cancel reply, anything else for the delete
     * reply.
     */
    public final int action;
    /**
     * Supplies the context used for every toast, activity start and logout in this listener.
     */
    public final RequestAdapter presenter;

    public ActionResponseListener(RequestAdapter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void onError(String responseMessage, String requestType) {
        int action2 = this.action;
        RequestAdapter response = this.presenter;
        switch (action2) {
            default:
                Toast.makeText(response.context, responseMessage, Toast.LENGTH_LONG).show();
                return;
            case 0:
                Toast.makeText(response.context, responseMessage, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // Keys and expected values used by the delete branch; the cancel branch spells the same
        // keys inline.
        String str = "NoOfRecords";
        String str2 = "ResultMessage";
        String str3 = "Login";
        String str4 = "RedirectScreen";
        String str5 = "200";
        String str6 = "ResponseMessage";
        String str7 = "ResponseCode";
        int action2 = this.action;
        RequestAdapter response2 = this.presenter;
        switch (action2) {
            case 0:
                // org.json getJSONObject and getString throw JSONException when a key is missing,
                // so a reply without AuthenticationResponse, ResponseCode, ResponseMessage or
                // RedirectScreen reaches the caller as an exception before any toast.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Only the exact string "200" counts as success; every other code, including an
                // empty one, takes the error path below.
                if (responseCode.equals("200")) {
                    JSONArray actionStatus = response.getJSONObject("RequestDetails").getJSONArray("ActionStatus");
                    // An empty ActionStatus array ends the handler with no toast and no
                    // navigation.
                    if (actionStatus.length() > 0) {
                        JSONObject actionStatusDetails = (JSONObject) actionStatus.getJSONObject(0);
                        String resultMessage = actionStatusDetails.getString(str2);
                        actionStatusDetails.getString(str);
                        // An empty ResultMessage means success; a non-empty one carries the
                        // server's reason and is shown as it is.
                        if (resultMessage.equals("")) {
                            Toast.makeText(response2.context, "Cancelled Successfully", Toast.LENGTH_LONG).show();
                            Context context = response2.context;
                            Intent intent = new Intent(context, Menu_Container_Activity.class);
                            // Both success paths send the same pageno extra, 18, so cancel and
                            // delete lead to the same menu page.
                            intent.putExtra("pageno", 18);
                            context.startActivity(intent);
                            return;
                        }
                        Context context2 = response2.context;
                        Toast.makeText(context2, resultMessage, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(response2.context, responseMessage, 1, redirectScreen, str3)) {
                    new SlidingDrawer().userLogout(response2.context);
                    return;
                } else {
                    return;
                }
            default:
                // Follows the cancel branch key for key; only the success toast text differs.
                JSONObject authResponse2 = response.getJSONObject("AuthenticationResponse");
                String responseCode2 = authResponse2.getString(str7);
                String responseMessage2 = authResponse2.getString(str6);
                String redirectScreen2 = authResponse2.getString(str4);
                if (responseCode2.equals(str5)) {
                    JSONArray actionStatus2 = response.getJSONObject("RequestDetails").getJSONArray("ActionStatus");
                    if (actionStatus2.length() > 0) {
                        JSONObject actionStatusDetails2 = actionStatus2.getJSONObject(0);
                        String resultMessage2 = actionStatusDetails2.getString(str2);
                        actionStatusDetails2.getString(str);
                        if (resultMessage2.equals("")) {
                            Toast.makeText(response2.context, "Delete was Successful", Toast.LENGTH_LONG).show();
                            Context context3 = response2.context;
                            Intent intent2 = new Intent(context3, Menu_Container_Activity.class);
                            intent2.putExtra("pageno", 18);
                            context3.startActivity(intent2);
                            return;
                        }
                        Context context4 = response2.context;
                        Toast.makeText(context4, resultMessage2, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(response2.context, responseMessage2, 1, redirectScreen2, str3)) {
                    new SlidingDrawer().userLogout(response2.context);
                    return;
                } else {
                    return;
                }
        }
    }
}
