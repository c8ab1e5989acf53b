/*
 * Processes the reply to a module data request for a JourneyAdapter and chains a second request
 * per returned entry. On a "200" response code it rebuilds displayNames from requestDetails, one
 * JourneyItem per element. It then copies each item's fields into the adapter and posts a moduleId
 * "17" request whose reply goes to a JourneyResponseHandler built from that item. Any other code
 * is passed to JsonFieldHelper, whose result decides whether the user is logged out. The type
 * field only picks the JourneyResponseHandler type; both branches otherwise run the same steps.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JourneyItem;
import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ModuleResponseHandler implements selectedValues.ResponseListener2 {
    // Selects which journey response handler variant is used.
    public final int type;
    public final JourneyAdapter adapter;
    public final String requestId;

    public ModuleResponseHandler(JourneyAdapter journeyAdapter, String str, int i) {
        this.type = i;
        this.adapter = journeyAdapter;
        this.requestId = str;
    }

    @Override
    public final void onError(String str, String str2) {
        int type = this.type;
        JourneyAdapter journeyAdapter = this.adapter;
        switch (type) {
            case 0:
                Toast.makeText(journeyAdapter.context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(journeyAdapter.context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        String str2 = this.requestId;
        int type = this.type;
        JourneyAdapter journeyAdapter = this.adapter;
        switch (type) {
            case 0: {
                JSONObject jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                String string = jSONObject2.getString("responseCode");
                String string2 = jSONObject2.getString("responseMessage");
                String string3 = jSONObject2.getString("redirectScreen");
                // The code is compared as a string, so only exactly "200" counts as success.
                if (string.equals("200")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("requestDetails");
                    // Cleared before refilling, so each successful reply replaces the previous
                    // list rather than appending to it; an empty requestDetails array leaves it
                    // empty and sends no follow-up requests.
                    journeyAdapter.displayNames.clear();
                    int i = 0;
                    ArrayList arrayList;
                    while (true) {
                        // Length is re-read on each pass, and arrayList ends up pointing at
                        // displayNames, so the second loop walks the list just filled.
                        int length = jSONArray.length();
                        arrayList = journeyAdapter.displayNames;
                        if (i >= length) {
                            break;
                        }
                        // A missing key in any element throws partway through this loop, leaving
                        // displayNames with only the elements read before it and sending none of
                        // the follow-up requests.
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                        JsonFieldHelper.readStrings(jSONObject4, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                        String trim = jSONObject4.getString("dT_PERIOD_FROM").trim();
                        String trim2 = jSONObject4.getString("dT_PERIOD_TO").trim();
                        String trim3 = jSONObject4.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        String trim4 = jSONObject4.getString("n_TRAVEL_ID").trim();
                        // minDate is whatever JsonFieldHelper.getTrimmedString returns for
                        // miN_DATE, n_SUBMIT_FLAG and vC_CLAIMID; how it uses those keys is
                        // decided inside that helper.
                        String trim5 = JsonFieldHelper.getTrimmedString(jSONObject4, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                        // These values are discarded, but getString still throws when a key is
                        // absent, so d_FROM_DATE, d_TO_DATE and paydatE_MONTH must be present in
                        // every element.
                        jSONObject4.getString("d_FROM_DATE").getClass();
                        jSONObject4.getString("d_TO_DATE").getClass();
                        jSONObject4.getString("paydatE_MONTH").getClass();
                        String trim6 = jSONObject4.getString("s_DESCRIPTION").trim();
                        String trim7 = jSONObject4.getString("s_SHORT_CODE").trim();
                        String trim8 = jSONObject4.getString("n_COMPONENT_ID").trim();
                        String trim9 = jSONObject4.getString("s_COMPONENT_TYPE").trim();
                        // Fields map as dT_PERIOD_FROM to periodFrom, dT_PERIOD_TO to periodTo,
                        // vC_YEAR_OF_ENTITLEMENT to yearOfEntitlement, n_TRAVEL_ID to travelId,
                        // s_DESCRIPTION to description, s_SHORT_CODE to shortCode, n_COMPONENT_ID
                        // to componentId and s_COMPONENT_TYPE to componentType.
                        JourneyItem journeyItem = new JourneyItem();
                        journeyItem.periodFrom = trim;
                        journeyItem.periodTo = trim2;
                        journeyItem.yearOfEntitlement = trim3;
                        journeyItem.travelId = trim4;
                        journeyItem.minDate = trim5;
                        journeyItem.description = trim6;
                        journeyItem.shortCode = trim7;
                        journeyItem.componentId = trim8;
                        journeyItem.componentType = trim9;
                        arrayList.add(journeyItem);
                        i++;
                    }
                    // Each pass overwrites the adapter's fields with one item, so with three items
                    // three requests are posted and the adapter ends up holding the third item's
                    // values.
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        // Adapter fields take item values under other names: remarks from
                        // travelId, amountClaimed from yearOfEntitlement, currency from minDate,
                        // purpose from shortCode and status from componentId; payElement and
                        // componentType are set on the adapter but not passed to the handler.
                        journeyAdapter.remarks = ((JourneyItem) arrayList.get(i2)).travelId;
                        journeyAdapter.amountClaimed = ((JourneyItem) arrayList.get(i2)).yearOfEntitlement;
                        journeyAdapter.fromDate = ((JourneyItem) arrayList.get(i2)).periodFrom;
                        journeyAdapter.toDate = ((JourneyItem) arrayList.get(i2)).periodTo;
                        journeyAdapter.currency = ((JourneyItem) arrayList.get(i2)).minDate;
                        journeyAdapter.payElement = ((JourneyItem) arrayList.get(i2)).description;
                        journeyAdapter.purpose = ((JourneyItem) arrayList.get(i2)).shortCode;
                        journeyAdapter.status = ((JourneyItem) arrayList.get(i2)).componentId;
                        journeyAdapter.componentType = ((JourneyItem) arrayList.get(i2)).componentType;
                        String str4 = journeyAdapter.remarks;
                        String str5 = journeyAdapter.amountClaimed;
                        String str6 = journeyAdapter.fromDate;
                        String str7 = journeyAdapter.toDate;
                        String str8 = journeyAdapter.currency;
                        String str9 = journeyAdapter.purpose;
                        String str10 = journeyAdapter.status;
                        Context context2 = journeyAdapter.context;
                        context2.getResources().getString(R.string.empty_json);
                        String str11 = AppConstants.baseUrl + AppConstants.moduleDataPath;
                        JSONObject jSONObject3 = new JSONObject();
                        try {
                            // nId is the requestId given to this handler, so every item's request
                            // carries the same body; only the values captured by each
                            // JourneyResponseHandler differ.
                            jSONObject3.accumulate("moduleId", "17");
                            jSONObject3.accumulate("empId", journeyAdapter.periodToValue);
                            jSONObject3.accumulate("companyId", journeyAdapter.periodFromValue);
                            jSONObject3.accumulate("nId", str2);
                            jSONObject3.accumulate("SessionKey", journeyAdapter.shortNameValue);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Handler arguments are travelId, yearOfEntitlement, minDate, shortCode,
                        // periodFrom, periodTo and componentId, in that order, then type 0.
                        new ApiClient(context2).postRequest(str11, jSONObject3, new JourneyResponseHandler(journeyAdapter, str4, str5, str8, str9, str6, str7, str10, 0));
                    }
                    return;
                }
                // On any other code the helper gets the message, 1, redirectScreen and "Login";
                // only when it returns true is the user logged out through SlidingDrawer.
                if (JsonFieldHelper.showErrorAndCheckRedirect(journeyAdapter.context, string2, 1, string3, "Login")) {
                    new SlidingDrawer().userLogout(journeyAdapter.context);
                }
                return;
            }
            // Used for every type other than 0; the steps match case 0 except that the follow-up
            // handlers get type 1.
            default: {
                JSONObject jSONObject5 = jSONObject.getJSONObject("authenticationResponse");
                String string4 = jSONObject5.getString("responseCode");
                String string5 = jSONObject5.getString("responseMessage");
                String string6 = jSONObject5.getString("redirectScreen");
                if (string4.equals("200")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("requestDetails");
                    journeyAdapter.displayNames.clear();
                    int i3 = 0;
                    ArrayList arrayList2;
                    while (true) {
                        int length2 = jSONArray2.length();
                        arrayList2 = journeyAdapter.displayNames;
                        if (i3 >= length2) {
                            break;
                        }
                        JSONObject jSONObject7 = jSONArray2.getJSONObject(i3);
                        JsonFieldHelper.readStrings(jSONObject7, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                        String trim10 = jSONObject7.getString("dT_PERIOD_FROM").trim();
                        String trim11 = jSONObject7.getString("dT_PERIOD_TO").trim();
                        String trim12 = jSONObject7.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        String trim13 = jSONObject7.getString("n_TRAVEL_ID").trim();
                        String trim14 = JsonFieldHelper.getTrimmedString(jSONObject7, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                        jSONObject7.getString("d_FROM_DATE").getClass();
                        jSONObject7.getString("d_TO_DATE").getClass();
                        jSONObject7.getString("paydatE_MONTH").getClass();
                        String trim15 = jSONObject7.getString("s_DESCRIPTION").trim();
                        String trim16 = jSONObject7.getString("s_SHORT_CODE").trim();
                        String trim17 = jSONObject7.getString("n_COMPONENT_ID").trim();
                        String trim18 = jSONObject7.getString("s_COMPONENT_TYPE").trim();
                        JourneyItem journeyItem2 = new JourneyItem();
                        journeyItem2.periodFrom = trim10;
                        journeyItem2.periodTo = trim11;
                        journeyItem2.yearOfEntitlement = trim12;
                        journeyItem2.travelId = trim13;
                        journeyItem2.minDate = trim14;
                        journeyItem2.description = trim15;
                        journeyItem2.shortCode = trim16;
                        journeyItem2.componentId = trim17;
                        journeyItem2.componentType = trim18;
                        arrayList2.add(journeyItem2);
                        i3++;
                    }
                    for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                        journeyAdapter.remarks = ((JourneyItem) arrayList2.get(i4)).travelId;
                        journeyAdapter.amountClaimed = ((JourneyItem) arrayList2.get(i4)).yearOfEntitlement;
                        journeyAdapter.fromDate = ((JourneyItem) arrayList2.get(i4)).periodFrom;
                        journeyAdapter.toDate = ((JourneyItem) arrayList2.get(i4)).periodTo;
                        journeyAdapter.currency = ((JourneyItem) arrayList2.get(i4)).minDate;
                        journeyAdapter.payElement = ((JourneyItem) arrayList2.get(i4)).description;
                        journeyAdapter.purpose = ((JourneyItem) arrayList2.get(i4)).shortCode;
                        journeyAdapter.status = ((JourneyItem) arrayList2.get(i4)).componentId;
                        journeyAdapter.componentType = ((JourneyItem) arrayList2.get(i4)).componentType;
                        String str13 = journeyAdapter.remarks;
                        String str14 = journeyAdapter.amountClaimed;
                        String str15 = journeyAdapter.fromDate;
                        String str16 = journeyAdapter.toDate;
                        String str17 = journeyAdapter.currency;
                        String str18 = journeyAdapter.purpose;
                        String str19 = journeyAdapter.status;
                        String str20 = AppConstants.baseUrl + AppConstants.moduleDataPath;
                        JSONObject jSONObject6 = new JSONObject();
                        Context context3 = journeyAdapter.context;
                        context3.getResources().getString(R.string.empty_json);
                        try {
                            jSONObject6.accumulate("moduleId", "17");
                            jSONObject6.accumulate("empId", journeyAdapter.periodToValue);
                            jSONObject6.accumulate("companyId", journeyAdapter.periodFromValue);
                            jSONObject6.accumulate("nId", str2);
                            jSONObject6.accumulate("SessionKey", journeyAdapter.shortNameValue);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Same argument order as in case 0, with type 1.
                        new ApiClient(context3).postRequest(str20, jSONObject6, new JourneyResponseHandler(journeyAdapter, str13, str14, str17, str18, str15, str16, str19, 1));
                    }
                    return;
                }
                // Failure handling is the same as in case 0.
                if (JsonFieldHelper.showErrorAndCheckRedirect(journeyAdapter.context, string5, 1, string6, "Login")) {
                    new SlidingDrawer().userLogout(journeyAdapter.context);
                }
                return;
            }
        }
    }
}
