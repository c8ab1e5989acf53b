/*
 * Parses the server replies for the raise-query screen and writes the results back into that
 * activity. The requestType fixed at construction picks which reply is expected: 0 is the
 * submission result, 1 to 3 and the default case each refill one pair of parallel lists, and 4
 * decides which form sections are shown. Every case first reads authenticationResponse. Only the
 * code "200" processes the body; any other code shows responseMessage as a toast and logs the user
 * out when redirectScreen is "Login". Missing keys throw JSONException to the caller.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_NewQueryRaiseActivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.attachment.DialogActionListener;

import items.KeyValueItem;

import model.QueryCategoryItem;
import model.QueryFieldFlags;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class QueryRaiseResponseHandler implements selectedValues.ResponseListener2 {
    /**
     * 0 handles the submission result; 1, 2, 3 and any value above 4 fill lists; 4 applies the
     * field flags.
     */
    public final int requestType;
    public final HelpDesk_NewQueryRaiseActivity activity;

    public QueryRaiseResponseHandler(HelpDesk_NewQueryRaiseActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onError(String error, String result) {
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        String getresponseCode;
        switch (requestType) {
            case 0:
                // getString and getJSONObject throw when a key is missing. A reply without the
                // three authentication keys therefore aborts before any case logic runs.
                JSONObject jSONObjectauthenticationResponse1 = response.getJSONObject("authenticationResponse");
                String getresponseCode1 = jSONObjectauthenticationResponse1.getString("responseCode");
                String getresponseMessage = jSONObjectauthenticationResponse1.getString("responseMessage");
                String getRedirect_Screen = jSONObjectauthenticationResponse1.getString("redirectScreen");
                if (getresponseCode1.equals("200")) {
                    String statuscode = "";
                    JSONArray jSONArraydetailsArray = response.getJSONArray("requestDetails");
                    // Each record overwrites the last, so only the final record's message and
                    // redirect code survive. With an empty array, pendingValue keeps its earlier
                    // value and statuscode stays "".
                    for (int i = 0; i < jSONArraydetailsArray.length(); i++) {
                        JSONObject rec = jSONArraydetailsArray.getJSONObject(i);
                        activity.pendingValue = rec.getString("responseMessage").trim();
                        statuscode = rec.getString("redirectScreen").trim();
                    }
                    // The dialog cannot be cancelled, so the only way out is the OK button. Its
                    // shared listener (code 20) receives this handler and the final statuscode.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle(activity.getResources().getString(R.string.response));
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setMessage(activity.pendingValue);

                    dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogActionListener(20, this, statuscode));

                    dialogBuilder.create().show();
                    return;
                }
                // A failed submission only toasts. No dialog is built, and on a "Login" redirect
                // the user is logged out through a new SlidingDrawer instance.
                Toast.makeText(activity.getApplicationContext(), getresponseMessage, Toast.LENGTH_LONG).show();
                if (getRedirect_Screen.equals("Login")) {
                    new SlidingDrawer().userLogout(activity);
                    return;
                }
                return;
            case 1:
                JSONObject jSONObjectauthenticationResponse2 = response.getJSONObject("authenticationResponse");
                String getresponseCode2 = jSONObjectauthenticationResponse2.getString("responseCode");
                String getresponseMessage2 = jSONObjectauthenticationResponse2.getString("responseMessage");
                String getRedirect_Screen2 = jSONObjectauthenticationResponse2.getString("redirectScreen");
                if (getresponseCode2.equals("200")) {
                    JSONArray jSONArraydetailsArray1 = response.getJSONArray("requestDetails");
                    // Both lists are cleared before refilling so that a repeated response does not
                    // append duplicates.
                    activity.categories.clear();
                    activity.categoryItems.clear();
                    for (int i2 = 0; i2 < jSONArraydetailsArray1.length(); i2++) {
                        JSONObject rec2 = jSONArraydetailsArray1.getJSONObject(i2);
                        String getreason = rec2.getString("n_QUERY_CATEGORY_ID").trim();
                        activity.categoryItems.add(rec2.getString("s_DESCRIPTION").trim());
                        // Inserting at i2 keeps categories aligned with categoryItems. The
                        // description shown at position n in the picker and the id stored at n
                        // refer to the same record.
                        activity.categories.add(i2, new QueryCategoryItem(getreason));
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), getresponseMessage2, Toast.LENGTH_LONG).show();
                    if (getRedirect_Screen2.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            case 2 :

                JSONObject jSONObjectauthenticationResponse3 = response.getJSONObject("authenticationResponse");
                getresponseCode = jSONObjectauthenticationResponse3.getString("responseCode");
                String getresponseMessage3 = jSONObjectauthenticationResponse3.getString("responseMessage");
                String getRedirect_Screen3 = jSONObjectauthenticationResponse3.getString("redirectScreen");
                if (getresponseCode.equals("200")) {
                    JSONArray jSONArraydetailsArray2 = response.getJSONArray("requestDetails");
                    // Here subjectItems holds the descriptions and priorities holds the ids,
                    // index-aligned in the same way as case 1.
                    activity.priorities.clear();
                    activity.subjectItems.clear();
                    for (int i3 = 0; i3 < jSONArraydetailsArray2.length(); i3++) {
                        JSONObject rec3 = jSONArraydetailsArray2.getJSONObject(i3);
                        String getreason2 = rec3.getString("n_QUERY_CATEGORY_ID").trim();
                        activity.subjectItems.add(rec3.getString("s_DESCRIPTION").trim());
                        activity.priorities.add(i3, new QueryCategoryItem(getreason2));
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), getresponseMessage3, Toast.LENGTH_LONG).show();
                    if (getRedirect_Screen3.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            case 3:
                JSONObject jSONObjectauthenticationResponse4 = response.getJSONObject("authenticationResponse");
                getresponseCode = jSONObjectauthenticationResponse4.getString("responseCode");
                String getresponseMessage4 = jSONObjectauthenticationResponse4.getString("responseMessage");
                String getRedirect_Screen4 = jSONObjectauthenticationResponse4.getString("redirectScreen");
                if (getresponseCode.equals("200")) {
                    // A saved-data alert from the server replaces the list
                    String alertMessage = "";
                    // Only the last savedData entry decides alertMessage. A literal "null" string
                    // is treated as no alert. For example, [{"value":"null"}] gives "", so the
                    // list below is loaded.
                    if (response.has("alertMessage")) {
                        JSONObject jsonObject5 = response.getJSONObject("alertMessage");
                        if (jsonObject5.has("savedData")) {
                            JSONArray jSONArraydetailsArray3 = jsonObject5.getJSONArray("savedData");
                            for (int i4 = 0; i4 < jSONArraydetailsArray3.length(); i4++) {
                                JSONObject rec4 = jSONArraydetailsArray3.getJSONObject(i4);
                                alertMessage = rec4.getString("value").trim();
                                if (alertMessage.equals("null")) {
                                    alertMessage = "";
                                }
                            }
                        }
                    }
                    // When there is no alert, priorityItems and statuses are refilled as parallel
                    // lists. When there is an alert, both lists keep their earlier contents and
                    // only the dialog appears.
                    if (alertMessage.equals("")) {
                        JSONArray jSONArraydetailsArray4 = response.getJSONArray("requestDetails");
                        activity.priorityItems.clear();
                        activity.statuses.clear();
                        for (int i5 = 0; i5 < jSONArraydetailsArray4.length(); i5++) {
                            JSONObject rec5 = jSONArraydetailsArray4.getJSONObject(i5);
                            String getreason3 = rec5.getString("n_QUERY_CATEGORY_ID").trim();
                            String getdesc = rec5.getString("s_DESCRIPTION").trim();
                            activity.priorityItems.add(getdesc);
                            activity.statuses.add(i5, new QueryCategoryItem(getreason3));
                        }
                    } else {
                        AlertDialog.Builder serverDialog = new AlertDialog.Builder(activity);
                        // The dialog cannot be cancelled. Its OK button is the shared handler with
                        // code 17, which receives this handler.
                        serverDialog.setCancelable(false);
                        serverDialog.setMessage(alertMessage);
                        serverDialog.setInverseBackgroundForced(true);
                        serverDialog.setPositiveButton("Ok", new DialogClickHandler(17, this));
                        serverDialog.create().show();
                    }
                    return;
                }
                // Like the other cases, a non-"200" code toasts the server message and logs out on
                // a "Login" redirect.
                Toast.makeText(activity.getApplicationContext(), getresponseMessage4, Toast.LENGTH_LONG).show();
                if (getRedirect_Screen4.equals("Login")) {
                    new SlidingDrawer().userLogout(activity);
                    return;
                }
                return;
            case 4:
                JSONObject jSONObjectauthenticationResponse5 = response.getJSONObject("authenticationResponse");
                getresponseCode = jSONObjectauthenticationResponse5.getString("responseCode");
                String getresponseMessage5 = jSONObjectauthenticationResponse5.getString("responseMessage");
                String getRedirect_Screen5 = jSONObjectauthenticationResponse5.getString("redirectScreen");
                if (getresponseCode.equals("200")) {
                    // attachments is replaced by one flag set per record. If requestDetails is
                    // empty, attachments.get(0) below throws IndexOutOfBoundsException.
                    JSONArray jSONArraydetailsArray5 = response.getJSONArray("requestDetails");
                    activity.attachments.clear();
                    for (int i6 = 0; i6 < jSONArraydetailsArray5.length(); i6++) {
                        JSONObject rec6 = jSONArraydetailsArray5.getJSONObject(i6);
                        String getreason4 = rec6.getString("s_CATEGORY").trim();
                        String gettype = rec6.getString("s_TYPE").trim();
                        String getdetails = rec6.getString("s_DETAILS").trim();
                        String getPriority = rec6.getString("s_PRIORITY").trim();
                        String getSubject = rec6.getString("s_SUBJECT").trim();
                        QueryFieldFlags queryFieldFlags = new QueryFieldFlags();
                        queryFieldFlags.category = getreason4;
                        queryFieldFlags.type = gettype;
                        queryFieldFlags.details = getdetails;
                        queryFieldFlags.priority = getPriority;
                        queryFieldFlags.subject = getSubject;
                        // Only the first record's flags are consulted, so any later records are
                        // stored but have no effect on the form.
                        activity.attachments.add(i6, queryFieldFlags);
                    }
                    // "Y" marks a field that is shown on the form
                    if (activity.attachments.get(0).category.equals("Y")) {
                        // The category flag shows categoryLayout, type shows subjectLayout,
                        // details shows priorityLayout, priority shows descriptionLayout and
                        // subject shows attachmentLayout. Flags other than "Y" leave a layout's
                        // visibility unchanged rather than hiding it.
                        activity.categoryLayout.setVisibility(View.VISIBLE);
                    }
                    if (activity.attachments.get(0).type.equals("Y")) {
                        activity.subjectLayout.setVisibility(View.VISIBLE);
                    }
                    if (activity.attachments.get(0).details.equals("Y")) {
                        activity.priorityLayout.setVisibility(View.VISIBLE);
                    }
                    if (activity.attachments.get(0).priority.equals("Y")) {
                        activity.descriptionLayout.setVisibility(View.VISIBLE);
                    }
                    if (activity.attachments.get(0).subject.equals("Y")) {
                        activity.attachmentLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), getresponseMessage5, Toast.LENGTH_LONG).show();
                    if (getRedirect_Screen5.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            default:
                JSONObject jSONObjectauthenticationResponse6 = response.getJSONObject("authenticationResponse");
                getresponseCode = jSONObjectauthenticationResponse6.getString("responseCode");
                String getresponseMessage6 = jSONObjectauthenticationResponse6.getString("responseMessage");
                String getRedirect_Screen6 = jSONObjectauthenticationResponse6.getString("redirectScreen");
                // Requests types above 4 land here. statusItems gets each record's display text
                // and departments gets its value at the same index.
                if (getresponseCode.equals("200")) {
                    JSONArray jSONArraydetailsArray6 = response.getJSONArray("requestDetails");
                    activity.statusItems.clear();
                    activity.departments.clear();
                    // Index alignment lets a picker position in statusItems be mapped to the
                    // matching value in departments.
                    for (int i7 = 0; i7 < jSONArraydetailsArray6.length(); i7++) {
                        JSONObject rec7 = jSONArraydetailsArray6.getJSONObject(i7);
                        String gettex = rec7.getString("texT_FILED").trim();
                        String getval = rec7.getString("valuE_FILED").trim();
                        activity.statusItems.add(gettex);
                        KeyValueItem keyValueItem = new KeyValueItem();
                        keyValueItem.value = getval;
                        activity.departments.add(i7, keyValueItem);
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), getresponseMessage6, Toast.LENGTH_LONG).show();
                    // The success path falls through the switch's end, while both error outcomes
                    // return explicitly. Either way the method ends here.
                    if (getRedirect_Screen6.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                        return;
                    }
                    return;
                }
        }
    }
}
