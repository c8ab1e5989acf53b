/*
 * Parses server replies for ReimbursementDependentActvity, with the mode fixed at construction
 * choosing the reply shape: 0 fills the dependent list, 1 the pay periods, 2 the relationship
 * choices, and any other mode the attachment list. Every branch reads authenticationResponse first
 * and reads requestDetails only when responseCode is the string "200". Otherwise it toasts
 * responseMessage and, when redirectScreen is "Login", calls userLogout on a new SlidingDrawer.
 * Results go straight into the activity's lists, arrays, adapters and views, so those fields must
 * already exist and the call must come on the UI thread.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.adapters.AttachmentAdapter;
import app.boxes.AppUtils;
import app.cache.JourneyItem;
import app.cache.ReimbursementModel;
import app.cache.Token;
import reimbursement.ClaimArrayAdapter;
import savedAttachmentList.AttachmentItem;
import selectedValues.ResponseListener2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReimbursementResponseListener3 implements ResponseListener2 {
    /**
     * Fixed for the listener's lifetime, so each kind of request needs its own instance.
     */
    public final int mode;
    /**
     * The screen that every branch reads from and writes into.
     */
    public final ReimbursementDependentActvity activity;

    public ReimbursementResponseListener3(ReimbursementDependentActvity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * A missing key makes getJSONObject, getString or getJSONArray throw JSONException, which
     * leaves this method uncaught and stops the branch at that point, possibly after the
     * activity's list was already cleared.
     */
    @Override
    public void onResponse(JSONObject Response) throws JSONException {
        switch (mode) {
            case 0:
                JSONObject responseObject = Response.getJSONObject("authenticationResponse");
                String responseCode = responseObject.getString("responseCode");
                String responseMessage = responseObject.getString("responseMessage");
                String redirectScreen = responseObject.getString("redirectScreen");

                // The code is compared as a string, so a responseCode of "200 " or any other text
                // takes the failure branch.
                if (responseCode.equals("200")) {

                    JSONArray details = Response.getJSONArray("requestDetails");
                    // This is the activity's own journeyRowItems, not a copy, so clearing it drops
                    // the previous reply's rows and each add grows the activity's list directly.
                    ArrayList<JourneyItem> dependentList = activity.journeyRowItems;
                    dependentList.clear();

                    for (int i = 0; i < details.length(); i++) {

                        JSONObject recordObject = details.getJSONObject(i); // !!! Pass the index!

                        JourneyItem dependents = new JourneyItem();

                        // Each value is trimmed before it is stored, so " 12 " is kept as "12".
                        String relationId = recordObject.getString("n_RELATION_ID").trim();
                        String name = recordObject.getString("vC_NAME").trim();
                        String age = recordObject.getString("n_AGE").trim();
                        String relation = recordObject.getString("n_RELATION").trim();
                        String checked = JsonFieldHelper.getTrimmedString(recordObject, "c_CHECKED", "vC_RELATION");
                        String travelId = recordObject.getString("n_TRAVEL_ID").trim();


                        dependents.relationId = relationId;
                        dependents.name = name;
                        // the family list's row (ClaimArrayAdapter) shows the item's title
                        dependents.title = name;
                        dependents.age = age;
                        dependents.relation = relation;
                        dependents.checked = checked;
                        dependents.travelId = travelId;

                        dependentList.add(dependents);
                    }

                    // The list is copied into a new array of the same size that holds the same
                    // JourneyItem objects. For example, three records make journeyItems length 3
                    // with indexes 0 to 2, and zero records give an empty array, which routes to
                    // the no-data branch.
                    activity.journeyItems = new JourneyItem[dependentList.size()];

                    int j = 0;
                    for (JourneyItem record : dependentList) {
                        activity.journeyItems[j] = record;
                        j++;
                    }

                    if (activity.journeyItems.length > 0) {
                        JourneyItem[] dependentArray = activity.journeyItems;
                        String currency = activity.editable;
                        ClaimArrayAdapter claimAdapter = new ClaimArrayAdapter(activity, R.layout.reimbursement_claimed_row, dependentArray);
                        claimAdapter.items = null;
                        claimAdapter.filteredList = UiHelper.createArrayList();
                        // claimList starts as a new empty list each time the adapter is rebuilt
                        // for a reply.
                        claimAdapter.claimList = new ArrayList<>();
                        claimAdapter.layoutResId = R.layout.reimbursement_claimed_row;
                        claimAdapter.context = activity;
                        claimAdapter.items = dependentArray;
                        claimAdapter.currency = currency;
                        // prefs is static, so this assignment is shared by every
                        // ClaimArrayAdapter.
                        ClaimArrayAdapter.prefs = AppUtils.getEncryptedPrefs(activity, "mypre");
                        ClaimArrayAdapter.prefs.edit();
                        ClaimArrayAdapter.prefs.getString("mobileUserName", "");
                        // Session values come from the encrypted "mypre" preferences, where absent
                        // keys give empty strings and designVersion falls back to "V".
                        claimAdapter.sessionKey = ClaimArrayAdapter.prefs.getString("sessionKey", "");
                        claimAdapter.companyId = ClaimArrayAdapter.prefs.getString("companyId", "");
                        claimAdapter.employeeId = ClaimArrayAdapter.prefs.getString("employeeId", "");
                        ClaimArrayAdapter.prefs.getString("COMPANYCODE", "");
                        claimAdapter.userId = ClaimArrayAdapter.prefs.getString("mobileUserId", "");
                        claimAdapter.designVersion = ClaimArrayAdapter.prefs.getString("app_design_version", "V");
                        activity.claimAdapter = claimAdapter;
                        activity.familyListView.setAdapter(claimAdapter);
                        // notifyDataSetChanged follows setAdapter on the same adapter, so the list
                        // redraws from the new array.
                        activity.claimAdapter.notifyDataSetChanged();
                    } else {
                        // With no records the family list is hidden and noDataTextView is shown;
                        // the attachment branch uses the same text view.
                        activity.familyListView.setVisibility(View.GONE);
                        activity.noDataTextView.setVisibility(View.VISIBLE);
                    }

                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer objSlider = new SlidingDrawer();
                        objSlider.userLogout(activity);
                    }
                }
                break;
            case 1:
                JSONObject responseObject1 = Response.getJSONObject("authenticationResponse");
                String responseCode1 = responseObject1.getString("responseCode");
                String responseMessage1 = responseObject1.getString("responseMessage");
                String redirectScreen1 = responseObject1.getString("redirectScreen");

                if (responseCode1.equals("200")) {

                    JSONArray details1 = Response.getJSONArray("requestDetails");
                    // As in the dependent branch, this alias of activity.resultData1 is cleared
                    // and refilled in place.
                    ArrayList<ReimbursementModel> payPeriodList = activity.resultData1;
                    payPeriodList.clear();

                    for (int i = 0; i < details1.length(); i++) {

                        JSONObject recordObject = details1.getJSONObject(i); // !!! Pass the index!

                        String status = recordObject.getString("s_STATUS").trim();
                        String payDate = recordObject.getString("paydate").trim();
                        String fromDate = recordObject.getString("fromdate").trim();
                        String toDate = recordObject.getString("todate").trim();
                        String payDescription = JsonFieldHelper.getTrimmedString(recordObject, "paydatE_MONTH", "s_DESCRIPTION");

                        // Preferences are rewritten and committed once per record through the
                        // static ReimbursementDependentActvity.sharedPreferences, so after the
                        // loop "paydate", "fromdate" and "todate" hold the last record's values.
                        // That static field must be set before this reply arrives, or edit()
                        // throws NullPointerException.
                        activity.prefsEditor = ReimbursementDependentActvity.sharedPreferences.edit();
                        activity.prefsEditor.putString("paydate", payDate);
                        activity.prefsEditor.putString("fromdate", fromDate);
                        activity.prefsEditor.putString("todate", toDate);
                        activity.prefsEditor.commit();

                        ReimbursementModel payperiod = new ReimbursementModel();

                        payperiod.status = status;
                        payperiod.payDate = payDate;
                        payperiod.fromDate = fromDate;
                        payperiod.toDate = toDate;
                        payperiod.payDescription = payDescription;

                        payPeriodList.add(payperiod);
                    }

                    // the last pay period in the list wins
                    for (int i = 0; i < payPeriodList.size(); i++) {
                        // Each pass overwrites the same four activity fields, so periods A then B
                        // leave B's dates and description. An empty requestDetails skips the loop
                        // and the activity keeps its earlier values.
                        activity.payDate = payPeriodList.get(i).payDate.trim();
                        activity.fromDate = payPeriodList.get(i).fromDate.trim();
                        activity.toDate = payPeriodList.get(i).toDate.trim();
                        activity.periodDescription = payPeriodList.get(i).payDescription.trim();
                    }

                } else {
                    Toast.makeText(activity, responseMessage1, Toast.LENGTH_LONG).show();
                    if (redirectScreen1.equals("Login")) {
                        SlidingDrawer objSlider = new SlidingDrawer();
                        objSlider.userLogout(activity);
                    }
                }
                break;
            case 2:
                JSONObject responseObject2 = Response.getJSONObject("authenticationResponse");
                String responseCode2 = responseObject2.getString("responseCode");
                String responseMessage2 = responseObject2.getString("responseMessage");
                String redirectScreen2 = responseObject2.getString("redirectScreen");

                if (responseCode2.equals("200")) {

                    JSONArray details2 = Response.getJSONArray("requestDetails");
                    // Both lists are cleared together and grow by one entry per record, so index i
                    // of relationships (the display text) pairs with index i of dependentTokens
                    // (the value), and add(i, ...) lands at the end. This branch fills the data
                    // only and builds no adapter.
                    activity.relationships.clear();
                    activity.dependentTokens.clear();

                    for (int i = 0; i < details2.length(); i++) {
                        JSONObject recordObject = details2.getJSONObject(i); // !!! Pass the index!

                        String dispayText = recordObject.getString("dispayText").trim();
                        String value = recordObject.getString("value").trim();

                        activity.relationships.add(dispayText);
                        activity.dependentTokens.add(i, new Token(value));
                    }

                } else {
                    Toast.makeText(activity, responseMessage2, Toast.LENGTH_LONG).show();
                    if (redirectScreen2.equals("Login")) {
                        SlidingDrawer objSlider = new SlidingDrawer();
                        objSlider.userLogout(activity);
                    }
                }
                break;
            default:
                JSONObject responseObject3 = Response.getJSONObject("authenticationResponse");
                String responseCode3 = responseObject3.getString("responseCode");
                String responseMessage3 = responseObject3.getString("responseMessage");
                String redirectScreen3 = responseObject3.getString("redirectScreen");

                if (responseCode3.equals("200")) {

                    JSONArray details3 = Response.getJSONArray("requestDetails");
                    // This aliases activity.rowItems, so the previous reply's attachments are
                    // dropped before the list is refilled.
                    ArrayList<AttachmentItem> attachmentList = activity.rowItems;
                    attachmentList.clear();

                    for (int i = 0; i < details3.length(); i++) {

                        JSONObject recordObject = details3.getJSONObject(i); // !!! Pass the index!

                        String id = recordObject.getString("n_ID").trim();
                        String fileName = recordObject.getString("vC_FILE_NAME").trim();
                        String filePath = JsonFieldHelper.getTrimmedString(recordObject, "vC_FILE_PATH", "i_FILE_SIZE");

                        AttachmentItem attachmentdetails = new AttachmentItem();

                        attachmentdetails.id = id;
                        attachmentdetails.fileName = fileName;
                        attachmentdetails.fileSize = filePath;

                        attachmentList.add(attachmentdetails);
                    }

                    // Copied into a fresh array as in the dependent branch, so
                    // activity.attachmentItems is replaced on each reply and an empty reply gives
                    // length 0, which hides the attachment list and shows noDataTextView.
                    activity.attachmentItems = new AttachmentItem[attachmentList.size()];
                    int j = 0;
                    for (AttachmentItem record : attachmentList) {
                        activity.attachmentItems[j] = record;
                        j++;
                    }

                    if (activity.attachmentItems.length > 0) {
                        AttachmentAdapter attachmentAdapter = new AttachmentAdapter(activity, activity.attachmentItems, activity.editable, activity);
                        activity.attachmentAdapter = attachmentAdapter;
                        activity.attachmentListView.setAdapter(attachmentAdapter);
                        activity.attachmentAdapter.notifyDataSetChanged();
                    } else {
                        activity.attachmentListView.setVisibility(View.GONE);
                        activity.noDataTextView.setVisibility(View.VISIBLE);
                    }

                } else {
                    Toast.makeText(activity, responseMessage3, Toast.LENGTH_LONG).show();
                    if (redirectScreen3.equals("Login")) {
                        SlidingDrawer objSlider = new SlidingDrawer();
                        objSlider.userLogout(activity);
                    }
                }
                break;
        }
    }

    /**
     * Only modes 0, 1 and 2 show errorMessage. The attachment mode, being any other value, has no
     * case here and shows nothing.
     */
    @Override
    public void onError(String errorMessage, String authkey) {
        switch (mode) {
            case 0:
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
