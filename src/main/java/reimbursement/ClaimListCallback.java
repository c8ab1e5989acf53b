/*
 * Handles the reply to the moduleId "15" request that ClaimDetailClickListener posts. On success
 * it rebuilds the adapter's claimList from requestDetails as JourneyItem objects and copies claim
 * fields into the adapter's public fields. It then posts a moduleId "16" request with the stored
 * expenseId as nId. That reply goes to a ResponseDispatcher holding this callback: code 8 for type
 * 0, code 9 for any other type. A non-200 code goes to JsonFieldHelper, and errors become a long
 * Toast.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.cache.JourneyItem;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import common.AppConstants;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ClaimListCallback implements ResponseListener2 {

    /**
     * Not read from the reply; it is passed on as nId in the follow-up request.
     */
    public final String expenseId;
    public final ClaimArrayAdapter adapter;
    /**
     * 0 or any other value; the two paths differ only in the ResponseDispatcher code of the
     * follow-up request.
     */
    public final int type;

    public ClaimListCallback(ClaimArrayAdapter adapter, String expenseId, int type) {
        this.type = type;
        this.adapter = adapter;
        this.expenseId = expenseId;
    }

    @Override
    public final void onError(String error, String code) {
        switch (this.type) {
            default:
                Toast.makeText(this.adapter.context, error, Toast.LENGTH_LONG).show();
                break;
            case 0:
                Toast.makeText(this.adapter.context, error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject json) throws JSONException {
        String expenseId = this.expenseId;
        JSONObject response;
        switch (this.type) {
            default:
                response = json.getJSONObject("authenticationResponse");
                String responseCode2 = response.getString("responseCode");
                String responseMessage2 = response.getString("responseMessage");
                String redirectScreen2 = response.getString("redirectScreen");

                // Only the exact string "200" counts as success; any other code goes to the error
                // path below.
                if (responseCode2.equals("200")) {
                    JSONArray requestDetails2 = json.getJSONArray("requestDetails");
                    // The list is cleared before parsing. If an entry lacks a required key, the
                    // JSONException leaves claimList holding only the entries read before it, and
                    // no follow-up request is sent.
                    this.adapter.claimList.clear();

                    for (int i = 0; i < requestDetails2.length(); i++) {
                        JSONObject item = requestDetails2.getJSONObject(i);
                        JsonFieldHelper.readStrings(item, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                        String dtPeriod = item.getString("dT_PERIOD_FROM").trim();
                        String dtPeriodTo = item.getString("dT_PERIOD_TO").trim();
                        String claimYear = item.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        String travelId = item.getString("n_TRAVEL_ID").trim();
                        String date = JsonFieldHelper.getTrimmedString(item, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                        // read only to require the fields; the values are not kept
                        item.getString("d_FROM_DATE");
                        item.getString("d_TO_DATE");
                        item.getString("paydatE_MONTH");
                        String description = item.getString("s_DESCRIPTION").trim();
                        String shortCode = item.getString("s_SHORT_CODE").trim();
                        String componentId = item.getString("n_COMPONENT_ID").trim();
                        String componentType = item.getString("s_COMPONENT_TYPE").trim();

                        // Each entry becomes one JourneyItem in reply order, with its values
                        // trimmed, so " 101 " is stored as "101".
                        JourneyItem jourhey = new JourneyItem();
                        jourhey.periodFrom = dtPeriod;
                        jourhey.periodTo = dtPeriodTo;
                        jourhey.yearOfEntitlement = claimYear;
                        jourhey.travelId = travelId;
                        jourhey.minDate = date;
                        jourhey.description = description;
                        jourhey.shortCode = shortCode;
                        jourhey.componentId = componentId;
                        jourhey.componentType = componentType;
                        this.adapter.claimList.add(jourhey);
                    }

                    // Each pass overwrites the same adapter fields, so afterwards they hold the
                    // last item's values. With travel ids "101" then "102", adapter.travelId ends
                    // as "102". An empty requestDetails leaves these fields as they were.
                    for (int i2 = 0; i2 < this.adapter.claimList.size(); i2++) {
                        this.adapter.travelId = ((JourneyItem) this.adapter.claimList.get(i2)).travelId;
                        this.adapter.startDate = ((JourneyItem) this.adapter.claimList.get(i2)).periodFrom;
                        this.adapter.endDate = ((JourneyItem) this.adapter.claimList.get(i2)).periodTo;
                        this.adapter.minDate = ((JourneyItem) this.adapter.claimList.get(i2)).minDate;
                        this.adapter.description = ((JourneyItem) this.adapter.claimList.get(i2)).description;
                        this.adapter.shortCode = ((JourneyItem) this.adapter.claimList.get(i2)).shortCode;
                        this.adapter.componentId = ((JourneyItem) this.adapter.claimList.get(i2)).componentId;
                        this.adapter.componentType = ((JourneyItem) this.adapter.claimList.get(i2)).componentType;
                        this.adapter.yearOfEntitlement = ((JourneyItem) this.adapter.claimList.get(i2)).yearOfEntitlement;
                    }

                    // Keys go into a fresh object once each. A JSONException is only printed, so
                    // the request can still go out with fewer keys.
                    String url2 = AppConstants.baseUrl + AppConstants.endpointPath;
                    Context context3 = this.adapter.context;
                    context3.getResources().getString(R.string.empty_json);
                    JSONObject payload2 = new JSONObject();

                    try {
                        payload2.accumulate("moduleId", "16");
                        payload2.accumulate("empId", this.adapter.employeeId);
                        payload2.accumulate("companyId", this.adapter.companyId);
                        payload2.accumulate("nId", expenseId);
                        payload2.accumulate("SessionKey", this.adapter.sessionKey);
                    }
                    catch (JSONException e2) {
                        e2.printStackTrace();
                    }

                    // Code 9 marks the type-1 path. ResponseDispatcher receives this callback, so
                    // its adapter and expenseId stay reachable through the public fields.
                    new ApiClient(this.adapter.context).postPinChange(url2, payload2, new ResponseDispatcher(9, this));
                }
                else if (JsonFieldHelper.showErrorAndCheckRedirect(this.adapter.context, responseMessage2, 1, redirectScreen2, "Login")) {
                    new SlidingDrawer().userLogout(this.adapter.context);
                }
                break;
            // Same steps as the default branch; only the follow-up request's dispatcher code, 8,
            // differs.
            case 0:
                response = json.getJSONObject("authenticationResponse");
                String responseCode = response.getString("responseCode");
                String responseMessage = response.getString("responseMessage");
                String redirectScreen = response.getString("redirectScreen");

                if (responseCode.equals("200")) {
                    JSONArray requestDetails = json.getJSONArray("requestDetails");
                    // As above, a failing entry leaves claimList partly rebuilt and sends no
                    // follow-up request.
                    this.adapter.claimList.clear();

                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject item = requestDetails.getJSONObject(i);
                        JsonFieldHelper.readStrings(item, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                        String dtPeriod = item.getString("dT_PERIOD_FROM").trim();
                        String dtPeriodTo = item.getString("dT_PERIOD_TO").trim();
                        String claimYear = item.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        String travelId = item.getString("n_TRAVEL_ID").trim();
                        String date = JsonFieldHelper.getTrimmedString(item, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                        // read only to require the fields; the values are not kept
                        item.getString("d_FROM_DATE");
                        item.getString("d_TO_DATE");
                        item.getString("paydatE_MONTH");
                        String description = item.getString("s_DESCRIPTION").trim();
                        String shortCode = item.getString("s_SHORT_CODE").trim();
                        String componentId = item.getString("n_COMPONENT_ID").trim();
                        String componentType = item.getString("s_COMPONENT_TYPE").trim();

                        JourneyItem jourhey = new JourneyItem();
                        jourhey.periodFrom = dtPeriod;
                        jourhey.periodTo = dtPeriodTo;
                        jourhey.yearOfEntitlement = claimYear;
                        jourhey.travelId = travelId;
                        jourhey.minDate = date;
                        jourhey.description = description;
                        jourhey.shortCode = shortCode;
                        jourhey.componentId = componentId;
                        jourhey.componentType = componentType;
                        this.adapter.claimList.add(jourhey);
                    }

                    // Leaves the adapter fields holding the last item's values, or unchanged when
                    // the list is empty.
                    for (int i2 = 0; i2 < this.adapter.claimList.size(); i2++) {
                        this.adapter.travelId = ((JourneyItem) this.adapter.claimList.get(i2)).travelId;
                        this.adapter.startDate = ((JourneyItem) this.adapter.claimList.get(i2)).periodFrom;
                        this.adapter.endDate = ((JourneyItem) this.adapter.claimList.get(i2)).periodTo;
                        this.adapter.minDate = ((JourneyItem) this.adapter.claimList.get(i2)).minDate;
                        this.adapter.description = ((JourneyItem) this.adapter.claimList.get(i2)).description;
                        this.adapter.shortCode = ((JourneyItem) this.adapter.claimList.get(i2)).shortCode;
                        this.adapter.componentId = ((JourneyItem) this.adapter.claimList.get(i2)).componentId;
                        this.adapter.componentType = ((JourneyItem) this.adapter.claimList.get(i2)).componentType;
                        this.adapter.yearOfEntitlement = ((JourneyItem) this.adapter.claimList.get(i2)).yearOfEntitlement;
                    }

                    String url = AppConstants.baseUrl + AppConstants.endpointPath;
                    JSONObject payload = new JSONObject();
                    Context context2 = this.adapter.context;
                    context2.getResources().getString(R.string.empty_json);

                    try {
                        payload.accumulate("moduleId", "16");
                        payload.accumulate("empId", this.adapter.employeeId);
                        payload.accumulate("companyId", this.adapter.companyId);
                        payload.accumulate("nId", expenseId);
                        payload.accumulate("SessionKey", this.adapter.sessionKey);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Code 8 marks the type-0 path, which ClaimArrayAdapter starts from the check
                    // icon.
                    new ApiClient(this.adapter.context).postPinChange(url, payload, new ResponseDispatcher(8, this));
                }
                else if (JsonFieldHelper.showErrorAndCheckRedirect(this.adapter.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(this.adapter.context);
                }
                break;
        }
    }
}
