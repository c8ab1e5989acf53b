/*
 * Parses JSON responses for the help-desk replied-details screen, with type selecting the request.
 * Types 0 and 1 show the server's message in a non-cancelable dialog. Type 2 loads the reply
 * history into the activity's list. Any other type loads the pending statuses that the status
 * popup shows. Every case first reads authenticationResponse and continues only when responseCode
 * is "200"; otherwise it toasts the message and logs out when redirectScreen is "Login". Results
 * go directly into the activity's fields, where the dialog and popup listeners read them later.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_RepliedDetailsActivity;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.ui.adapters.ItemListAdapter;
import model.HelpDeskItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ReplyResponseHandler implements selectedValues.ResponseListener2 {
    // Selects which request's response this handler processes
    public final int type;
    /**
     * The activity receives the parsed data and hosts the dialogs and toasts. The dialog listeners
     * also reach it through this handler's field.
     */
    public final HelpDesk_RepliedDetailsActivity activity;

    public ReplyResponseHandler(HelpDesk_RepliedDetailsActivity helpDesk_RepliedDetailsActivity, int i) {
        this.type = i;
        this.activity = helpDesk_RepliedDetailsActivity;
    }

    @Override // selectedValues.ResponseListener2
    public final void onError(String error, String message) {
    }

    @Override // selectedValues.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        // This ends up holding the redirectScreen of the last requestDetails entry. It stays empty
        // when the array has no entries, which selects the non-dashboard button.
        String redirectTarget = "";
        switch (this.type) {
            case 0: {
                // JSONObject getters throw JSONException for missing keys. A response lacking any
                // of these four fields therefore stops before any dialog or toast appears.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    // Each entry overwrites replyText and the redirect target. With three entries,
                    // only the third's message and target remain.
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject detail = details.getJSONObject(i);
                        this.activity.replyText = detail.getString("responseMessage").trim();
                        redirectTarget = detail.getString("redirectScreen").trim();
                    }
                    // The dialog cannot be cancelled, so the user must press OK, which runs
                    // ReplyDialogOpenListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle(this.activity.getResources().getString(R.string.response));
                    builder.setCancelable(false);
                    builder.setMessage(this.activity.replyText);
                    // "Dashboard" selects listener type 0, which navigates. Any other value,
                    // including an empty one, selects type 1.
                    if (redirectTarget.equals("Dashboard")) {
                        builder.setPositiveButton(this.activity.getResources().getString(R.string.ok), new ReplyDialogOpenListener(this, 0));
                    } else {
                        builder.setPositiveButton(this.activity.getResources().getString(R.string.ok), new ReplyDialogOpenListener(this, 1));
                    }
                    builder.create().show();
                    return;
                }
                // The toast uses the application context, so it does not depend on the activity's
                // window.
                Toast.makeText(this.activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    // A fresh SlidingDrawer instance is created just to call userLogout for this
                    // activity.
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            }
            case 1: {
                // Parsed the same way as type 0. The only difference is that the OK button uses
                // ReplyDialogButtonListener, whose non-dashboard type also dismisses the dialog.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject detail = details.getJSONObject(i);
                        this.activity.replyText = detail.getString("responseMessage").trim();
                        redirectTarget = detail.getString("redirectScreen").trim();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle(this.activity.getResources().getString(R.string.response));
                    builder.setCancelable(false);
                    builder.setMessage(this.activity.replyText);
                    if (redirectTarget.equals("Dashboard")) {
                        builder.setPositiveButton(this.activity.getResources().getString(R.string.ok), new ReplyDialogButtonListener(this, 0));
                    } else {
                        builder.setPositiveButton(this.activity.getResources().getString(R.string.ok), new ReplyDialogButtonListener(this, 1));
                    }
                    builder.create().show();
                    return;
                }
                Toast.makeText(this.activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            }
            case 2: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    // The list is cleared first, so a repeated load replaces earlier replies
                    // instead of appending to them.
                    this.activity.replyMessages.clear();
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject detail = details.getJSONObject(i);
                        // The employee value comes from JsonFieldHelper, using three keys of the
                        // entry.
                        String employeeName = JsonFieldHelper.getTrimmedString(detail, "n_EMPLOYEE_ID", "s_EMPLOYEE_CODE", "s_FIRST_NAME");
                        // Key lookups are case-sensitive, so these mixed-case spellings must match
                        // the response exactly.
                        String replyDate = detail.getString("replY_DATE").trim();
                        String repliedBy = detail.getString("repliedbY_BY").trim();
                        String query = detail.getString("s_QUERY").trim();
                        String reply = detail.getString("s_REPLY").trim();
                        String queryDate = detail.getString("d_QUERY_DATE").trim();
                        HelpDeskItem helpDeskItem = new HelpDeskItem();
                        helpDeskItem.employee = employeeName;
                        helpDeskItem.replyDate = replyDate;
                        helpDeskItem.repliedBy = repliedBy;
                        helpDeskItem.query = query;
                        helpDeskItem.queryDate = queryDate;
                        helpDeskItem.reply = reply;
                        this.activity.replyMessages.add(helpDeskItem);
                    }
                    ArrayList<HelpDeskItem> replyMessages = this.activity.replyMessages;
                    // The list is copied into a new array of the same size. For example, three
                    // replies give replyItems of length 3, filled at indexes 0 to 2 in list order.
                    this.activity.replyItems = new HelpDeskItem[replyMessages.size()];
                    int index = 0;
                    for (Object item : replyMessages) {
                        this.activity.replyItems[index] = (HelpDeskItem) item;
                        index++;
                    }
                    // When no replies arrive, no new adapter is created and the list view keeps
                    // whatever adapter it already had.
                    if (this.activity.replyItems.length > 0) {
                        HelpDesk_RepliedDetailsActivity detailsActivity = this.activity;
                        // A new adapter is built on each non-empty load, over the array rather
                        // than the list.
                        detailsActivity.itemHelper = new ItemListAdapter(detailsActivity, detailsActivity.replyItems);
                        this.activity.repliesList.setAdapter(this.activity.itemHelper);
                        replyMessages.add(0, null);
                        this.activity.itemHelper.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                Toast.makeText(this.activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            }
            default: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray details = response.getJSONArray("requestDetails");
                    // Cleared before filling, so the status popup shows only this response's
                    // statuses.
                    this.activity.pendingMessages.clear();
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject detail = details.getJSONObject(i);
                        // Only the trimmed vC_STATUS is kept. Each HelpDeskItem here has just its
                        // status set, which ReplyPopupClickListener later shows for indexes 0 to
                        // 3.
                        String status = detail.getString("vC_STATUS").trim();
                        // Required fields; their values are not used
                        detail.getString("s_SHORTCODE");
                        detail.getString("n_ORDER");
                        HelpDeskItem helpDeskItem = new HelpDeskItem();
                        helpDeskItem.status = status;
                        this.activity.pendingMessages.add(helpDeskItem);
                    }
                    // Success shows nothing on screen. The statuses wait in pendingMessages until
                    // the status popup is opened.
                    return;
                }
                Toast.makeText(this.activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            }
        }
    }
}
