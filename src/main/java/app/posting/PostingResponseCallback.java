/*
 * Handles server replies for the posting screen, chosen by mode: 0 appends another page of items,
 * 1 replaces the items and their side tables on a fresh load, and any other mode shows the outcome
 * messages of a bulk submission. Every mode first reads AuthenticationResponse; a code other than
 * "200" shows the server message as a toast and, when RedirectScreen is "Login", logs the user
 * out. Results are written straight into the activity's shared lists, flags and adapter, which the
 * scroll and dialog listeners also read. Errors in any mode are shown as a long toast.
 */
package app.posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import approval.ApprovalAdapter;

import app.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class PostingResponseCallback implements ResponseListener2 {
    public final PostingActivity activity;


    @Override
    public final void onError(String s, String s1) {


        switch(this.mode) {
            case 0: {
                Toast.makeText(this.activity, s, Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                Toast.makeText(this.activity, s, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                Toast.makeText(this.activity, s, Toast.LENGTH_LONG).show();
            }
        }
    }

    public final int mode;

    @Override
    public final void onResponse(JSONObject response) throws JSONException {


        switch(this.mode) {
            case 0: {
                // getJSONObject and getString throw JSONException when a key is missing, and that
                // exception leaves through the throws clause instead of being handled here.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("Table")) {
                        JSONArray array = requestDetails.getJSONArray("Table");

                        JSONObject obj;
                        // The index advances by the value StringUtils.addJsonItem returns, called
                        // with the current object, postingItems, the index and 1; each object gets
                        // its "Action" key before that call.
                        for(int i = 0; i < array.length(); i = StringUtils.addJsonItem(obj, this.activity.postingItems, i, 1)) {
                            obj = array.getJSONObject(i);
                            obj.accumulate("Action", "Action");
                        }
                        // an empty page means there is nothing more to load
                        if (array.length() == 0) {
                            // With loading set, PostingScrollListener returns early on every later
                            // scroll, so no further pages are requested.
                            this.activity.loading = true;
                        }

                        // Only a reply with Table triggers an adapter refresh; a reply without it
                        // still stops the refresh spinner below.
                        this.activity.postingAdapter.notifyDataSetChanged();
                    }

                    this.activity.swipeRefresh.setRefreshing(false);
                } else {
                    Toast.makeText(this.activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        (new SlidingDrawer()).userLogout(this.activity);
                    }
                }
                break;
            }
            case 1: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // All three lists are emptied so a reload replaces them rather than extending them.
                    this.activity.postingItems.clear();
                    this.activity.secondItems.clear();
                    this.activity.thirdItems.clear();
                    // obj is shared by the Table and TBLDisplayOrder loops because each loop's
                    // update step reads the object fetched in its body.
                    JSONObject obj;
                    if (requestDetails.has("Table")) {
                        JSONArray array = requestDetails.getJSONArray("Table");

                        for(int i = 0; i < array.length(); i = StringUtils.addJsonItem(obj, this.activity.postingItems, i, 1)) {
                            obj = array.getJSONObject(i);
                            obj.accumulate("Action", "Action");
                            // Rows from a full load carry both "Action" and "ActionApproveReject"
                            // keys, while rows appended by mode 0 carry only "Action".
                            obj.accumulate("ActionApproveReject", "ActionApproveReject");
                        }
                    }

                    if (requestDetails.has("Table1")) {

                        JSONArray table1 = requestDetails.getJSONArray("Table1");
                        // Only the first row of Table1 is used, its LETTER_DISPLAY_STATUS becoming
                        // the single entry of secondItems; an empty Table1 leaves secondItems
                        // empty.
                        if (table1.length() > 0) {
                            JSONObject result = table1.getJSONObject(0);
                            String letterStatus = result.getString("LETTER_DISPLAY_STATUS");
                            this.activity.secondItems.add(letterStatus);
                        }
                    }

                    if (requestDetails.has("TBLDisplayOrder")) {

                        JSONArray displayOrder = requestDetails.getJSONArray("TBLDisplayOrder");

                        // JsonFieldHelper.addDisplayOrder receives each row's TableName and
                        // DisplaySequence, thirdItems, the index and 1, and its return value
                        // becomes the next index.
                        for(int i = 0; i < displayOrder.length(); i = JsonFieldHelper.addDisplayOrder(obj.getString("TableName"),
                                obj.getString("DisplaySequence"), this.activity.thirdItems, i, 1)) {
                            obj = displayOrder.getJSONObject(i);
                        }
                    }

                    // With at least one item the list is shown and the empty text hidden; with
                    // none it is the other way round.
                    if (this.activity.postingItems.size() > 0) {
                        this.activity.emptyText.setVisibility(View.GONE);
                        this.activity.swipeRefresh.setVisibility(View.VISIBLE);

                        this.activity.postingAdapter.notifyDataSetChanged();

                        ApprovalAdapter adapter = this.activity.postingAdapter;

                        // give every item a default unchecked, pending state
                        if (adapter.items.size() != adapter.checkedStates.size()) {

                            // Each slot is inserted at index i; for example, with 4 items and
                            // empty lists, indices 0 to 3 each get false, "P" and an empty remark,
                            // a state PostingDialogClickListener will not submit.
                            for(int i = 0; i < adapter.items.size(); ++i) {
                                adapter.checkedStates.add(i, Boolean.FALSE);
                                adapter.actionTypes.add(i, "P");
                                adapter.remarkTexts.add(i, "");
                            }

                            // The adapter is refreshed again so rows bind with the new default
                            // states.
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        this.activity.emptyText.setVisibility(View.VISIBLE);
                        this.activity.swipeRefresh.setVisibility(View.GONE);
                    }
                    // The spinner stops on every successful reply, whether or not items came back.
                    this.activity.swipeRefresh.setRefreshing(false);
                } else {
                    Toast.makeText(this.activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        (new SlidingDrawer()).userLogout(this.activity);
                    }
                }

                break;
            }
            default: {
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // Unlike Table in the other modes, ActionStatus is read without a has check,
                    // so a reply lacking it throws JSONException.
                    JSONArray actionStatus = requestDetails.getJSONArray("ActionStatus");

                    // An empty ActionStatus shows nothing.
                    if (actionStatus.length() > 0) {
                        ArrayList<String> messages = new ArrayList<>();

                        // One Message per ActionStatus row is collected, in server order, as one
                        // line of the dialog.
                        for(int i = 0; i < actionStatus.length(); ++i) {
                            JSONObject obj = actionStatus.getJSONObject(i);
                            String message = obj.getString("Message");
                            messages.add(message);
                        }

                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
                        // The null listener attaches no action to the message rows.
                        dialogBuilder.setItems(messages.toArray(new String[messages.size()]), (DialogInterface.OnClickListener)null);

                        // OK is handled by DialogClickHandler tagged 6, which receives this
                        // callback and through it the activity.
                        dialogBuilder.setPositiveButton("OK", new DialogClickHandler(6, this));
                        AlertDialog alert = dialogBuilder.create();
                        alert.show();
                    }
                } else {
                    Toast.makeText(this.activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        (new SlidingDrawer()).userLogout(this.activity);
                    }
                }
            }


        }
    }

    public PostingResponseCallback(PostingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
