/*
 * Handles the JSON replies for an ExpandableClaimAdapter, and the mode fixed at construction
 * decides how each reply is read. Every mode first checks authenticationResponse. On code 200 it
 * clears one of the owner's lists and refills it from requestDetails; otherwise it shows the
 * message and may log the user out. Mode 0 and the default mode open one screen per parsed row,
 * and mode 1 only stores status rows. Mode 2 posts one follow-up request per journey row, and mode
 * 3 keeps the last journey row in owner fields, which the default mode's screens then read.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementDependentActvity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;
import com.google.android.material.datepicker.ScreenSteps;

import app.cache.BillEntry;
import app.cache.JourneyItem;
import app.cache.ReimbursementModel;
import app.network2.ApiClient;
import common.AppConstants;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ReimbursementResponseHandler implements ResponseListener2 {

    // Selects which request's response this handler processes
    public final int mode;
    public final ExpandableClaimAdapter owner;

    /**
     * Results land in the adapter's lists and fields, not in the handler, which keeps only the
     * mode and the owner reference.
     */
    public ReimbursementResponseHandler(ExpandableClaimAdapter expandableClaimAdapter, int mode) {

        this.mode = mode;

        this.owner = expandableClaimAdapter;
    }


    @Override
    public final void onError(String message, String url) {
        // Every mode, including unknown ones, shows the server message as a long toast on the
        // owner's context.
        switch (mode) {
        case 0:
            Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
            break;
        case 1:
            Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
            break;
        case 2:
            Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
            break;
        case 3:
            Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
            break;
        default:
            Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {

        // Any key missing from the reply makes getString throw JSONException out of this method
        // and stops the parse. Rows already added to the cleared list stay there, and nothing
        // after the failing row runs.
        switch (mode) {
        case 0: {

            // authenticationResponse and its responseCode, responseMessage and redirectScreen must
            // all exist even on success, because each getString throws when a key is absent.
            JSONObject value2 = response.getJSONObject("authenticationResponse");

            String responseCode = value2.getString("responseCode");
            String responseMessage = value2.getString("responseMessage");
            String redirectScreen = value2.getString("redirectScreen");

            // The code is compared as the exact text 200. Any other value takes the error branch.
            if (responseCode.equals("200")) {

                // On 200, requestDetails must be an array; a missing key or a value of another
                // type throws JSONException.
                JSONArray jsonArray4 = response.getJSONArray("requestDetails");
                // Cleared first so the list holds only this reply's bills. An empty requestDetails
                // leaves it empty and opens no screen.
                owner.claimbillsnonlta.clear();
                for (int i = 0; i < jsonArray4.length(); i++) {

                    JSONObject jsonObject5 = jsonArray4.getJSONObject(i);
                    String travelId = jsonObject5.getString("n_ID").trim();
                    // Claim id, pay date and attribute1 come from JsonFieldHelper over the listed
                    // keys. The other fields are read directly and trimmed.
                    String claimId = JsonFieldHelper.getTrimmedString(jsonObject5, "n_EMPLOYEE_ID", "vC_CLAIM_ID");
                    String componentId = jsonObject5.getString("n_COMPONENT_ID").trim();
                    String payElement = jsonObject5.getString("vC_SHORT_CODE").trim();
                    String shortname = JsonFieldHelper.getTrimmedString(jsonObject5, "d_PAY_DATE", "d_FROM_DATE");
                    String payElement1 = jsonObject5.getString("d_TO_DATE").trim();
                    String moduleName = JsonFieldHelper.getTrimmedString(jsonObject5, "s_UPDATEDBY", "d_UPDATE_DATE", "s_ATTRIBUTE1");

                    // s_ATTRIBUTE2 to s_ATTRIBUTE10 are required keys, read with getString and
                    // trimmed into attribute2 through attribute10.
                    String value = jsonObject5.getString("s_ATTRIBUTE2").trim();
                    String value3 = jsonObject5.getString("s_ATTRIBUTE3").trim();
                    String value4 = jsonObject5.getString("s_ATTRIBUTE4").trim();
                    String value5 = jsonObject5.getString("s_ATTRIBUTE5").trim();
                    String value6 = jsonObject5.getString("s_ATTRIBUTE6").trim();
                    String value7 = jsonObject5.getString("s_ATTRIBUTE7").trim();
                    String value8 = jsonObject5.getString("s_ATTRIBUTE8").trim();
                    String value9 = jsonObject5.getString("s_ATTRIBUTE9").trim();
                    String value10 = jsonObject5.getString("s_ATTRIBUTE10").trim();

                    JsonFieldHelper.readStrings(jsonObject5, "vC_SUBMIT_FOR_APPROVAL", "n_CLEARED_AMOUNT", "n_REJECTED_AMOUNT",
                            "n_REJECTED_REMARKS");

                    String value15 = JsonFieldHelper.getTrimmedString(jsonObject5, "s_ENTRY_TYPE", "s_DESCRIPTION");

                    BillEntry billEntry = new BillEntry();
                    billEntry.id = travelId;
                    billEntry.claimId = claimId;
                    billEntry.componentId = componentId;
                    // The local named payElement holds vC_SHORT_CODE and goes into shortCode. The
                    // entry's payElement field instead gets value15, built from s_ENTRY_TYPE and
                    // s_DESCRIPTION.
                    billEntry.shortCode = payElement;
                    billEntry.payDate = shortname;
                    billEntry.toDate = payElement1;
                    billEntry.attribute1 = moduleName;
                    billEntry.attribute2 = value;
                    billEntry.attribute3 = value3;
                    billEntry.attribute4 = value4;
                    billEntry.attribute5 = value5;
                    billEntry.attribute6 = value6;
                    billEntry.attribute7 = value7;
                    billEntry.attribute8 = value8;
                    billEntry.attribute9 = value9;
                    billEntry.attribute10 = value10;
                    billEntry.payElement = value15;

                    // claimbillsnonlta is cleared before filling, so the loop below opens a screen
                    // only for the bills from this reply.
                    owner.claimbillsnonlta.add(billEntry);
                }

                // The second loop reads back the bills just stored. claimbillsnonlta belongs to
                // the owner, so the bills stay there after this method returns.
                for (int i = 0; i < owner.claimbillsnonlta.size(); i++)
                {
                    String componentId = ((BillEntry) owner.claimbillsnonlta.get(i)).componentId;
                    String claimId = ((BillEntry) owner.claimbillsnonlta.get(i)).claimId;
                    String n_id = ((BillEntry) owner.claimbillsnonlta.get(i)).id;
                    String shortname = ((BillEntry) owner.claimbillsnonlta.get(i)).shortCode;
                    String payelement = ((BillEntry) owner.claimbillsnonlta.get(i)).payElement;
                    String update1 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute1;
                    String update2 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute2;
                    String update3 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute3;
                    String update4 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute4;
                    String update5 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute5;
                    String update6 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute6;
                    String update7 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute7;
                    String update8 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute8;
                    String update9 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute9;
                    String update10 = ((BillEntry) owner.claimbillsnonlta.get(i)).attribute10;

                    // One screen is started per bill, so a reply with three bills launches three
                    // screens in sequence. Each gets its bill's ids, ten attributes, pay element
                    // and short code.
                    Intent intent = new Intent(owner.context, ReimbursementAllowanceDynamicActivity.class);
                    // componentId and claimId go in through ScreenSteps.bundleOfStrings, and the
                    // remaining extras are added to that same bundle.
                    Bundle extras = ScreenSteps.bundleOfStrings("componentId", componentId, "claimId", claimId);
                    extras.putString("n_id", n_id);

                    extras.putString("att1", update1);
                    extras.putString("att2", update2);
                    extras.putString("att3", update3);
                    extras.putString("att4", update4);
                    extras.putString("att5", update5);
                    extras.putString("att6", update6);
                    extras.putString("att7", update7);
                    extras.putString("att8", update8);
                    extras.putString("att9", update9);
                    extras.putString("att10", update10);

                    extras.putString("payelement", payelement);
                    extras.putString("shortname", shortname);

                    // editable and non_lta_back are fixed values here, the same ones the dependent
                    // screens receive in the default mode.
                    extras.putString("editable", "0");
                    extras.putInt("non_lta_back", 2);

                    intent.putExtras(extras);

                    owner.context.startActivity(intent);
                    ((Activity) owner.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            } else if (JsonFieldHelper.showErrorAndCheckRedirect(owner.context, responseMessage, 1, redirectScreen, "Login")) {

                SlidingDrawer userProfile = new SlidingDrawer();
                userProfile.userLogout(owner.context);
            }

            break;
        }

        case 1: {

            JSONObject value3 = response.getJSONObject("authenticationResponse");

            String responseCode1 = value3.getString("responseCode");
            String responseMessage1 = value3.getString("responseMessage");
            String redirectScreen1 = value3.getString("redirectScreen");

            if (responseCode1.equals("200")) {

                JSONArray jsonArray4 = response.getJSONArray("requestDetails");
                // Mode 1 only refreshes statusItems; it starts no screen and sends no request.
                owner.statusItems.clear();

                for (int i = 0; i < jsonArray4.length(); i++)
                {
                    JSONObject jsonObject5 = jsonArray4.getJSONObject(i);

                    String id = jsonObject5.getString("s_STATUS").trim();
                    String label = jsonObject5.getString("paydate").trim();
                    String compId = jsonObject5.getString("fromdate").trim();
                    String source = jsonObject5.getString("todate").trim();
                    // Keys must match the server's case exactly, e.g. paydatE_MONTH, because
                    // JSONObject lookups are case-sensitive.
                    String ref = JsonFieldHelper.getTrimmedString(jsonObject5, "paydatE_MONTH", "s_DESCRIPTION");

                    ReimbursementModel reimbursementModel = new ReimbursementModel();

                    reimbursementModel.status = id;
                    reimbursementModel.payDate = label;
                    reimbursementModel.fromDate = compId;
                    reimbursementModel.toDate = source;
                    reimbursementModel.description = ref;

                    owner.statusItems.add(reimbursementModel);
                }

            }
            else if (JsonFieldHelper.showErrorAndCheckRedirect(owner.context, responseMessage1, 1, redirectScreen1, "Login")) {

                SlidingDrawer userProfile = new SlidingDrawer();
                userProfile.userLogout(owner.context);
            }

            break;
        }

        case 2: {

            JSONObject value21 = response.getJSONObject("authenticationResponse");

            String responseCode11 = value21.getString("responseCode");
            String responseMessage11 = value21.getString("responseMessage");
            String redirectScreen11 = value21.getString("redirectScreen");

            if (responseCode11.equals("200")) {

                JSONArray jsonArray4 = response.getJSONArray("requestDetails");
                // Cleared first, so claimItems ends up holding only this reply's journeys, and the
                // second loop runs once per journey.
                owner.claimItems.clear();
                for (int i = 0; i < jsonArray4.length(); i++)
                {
                    JSONObject jsonObject5 = jsonArray4.getJSONObject(i);

                    JsonFieldHelper.readStrings(jsonObject5, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");

                    String name = jsonObject5.getString("dT_PERIOD_FROM").trim();
                    String description = jsonObject5.getString("dT_PERIOD_TO").trim();
                    String ooPending = jsonObject5.getString("vC_YEAR_OF_ENTITLEMENT").trim();

                    String courier = jsonObject5.getString("n_TRAVEL_ID").trim();

                    String closed = JsonFieldHelper.getTrimmedString(jsonObject5, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");

                    // These three reads are discarded but still require the keys. A missing one
                    // throws JSONException and halts the reply.
                    jsonObject5.getString("d_FROM_DATE");
                    jsonObject5.getString("d_TO_DATE");
                    jsonObject5.getString("paydatE_MONTH");

                    String payable = jsonObject5.getString("s_DESCRIPTION").trim();
                    String type = jsonObject5.getString("s_SHORT_CODE").trim();
                    String availlableAmount = jsonObject5.getString("n_COMPONENT_ID").trim();

                    JourneyItem journeyItem = new JourneyItem();

                    journeyItem.periodFrom = name;
                    journeyItem.periodTo = description;
                    journeyItem.yearOfEntitlement = ooPending;
                    journeyItem.travelId = courier;
                    journeyItem.claimId = closed;
                    journeyItem.description = payable;
                    journeyItem.shortCode = type;

                    journeyItem.componentId = availlableAmount;

                    owner.claimItems.add(journeyItem);
                }

                for (int i = 0; i < owner.claimItems.size(); i++)
                {
                    // Owner fields take journey values exactly as assigned here, e.g. statusText
                    // from travelId, employeeName from yearOfEntitlement and departmentName from
                    // claimId. The default mode later reads them under those owner names, so
                    // changing one side means changing both.
                    owner.statusText = ((JourneyItem) owner.claimItems.get(i)).travelId;
                    owner.employeeName = ((JourneyItem) owner.claimItems.get(i)).yearOfEntitlement;

                    owner.locationName = ((JourneyItem) owner.claimItems.get(i)).periodFrom;
                    owner.yearOfEntitlement = ((JourneyItem) owner.claimItems.get(i)).periodTo;
                    owner.departmentName = ((JourneyItem) owner.claimItems.get(i)).claimId;

                    // moduleName takes the description and payDate takes the short code. The
                    // default mode sends them as payelement and shortname.
                    owner.moduleName = ((JourneyItem) owner.claimItems.get(i)).description;

                    owner.payDate = ((JourneyItem) owner.claimItems.get(i)).shortCode;

                    // submitDate and the local componentId get the same component id in one
                    // chained assignment.
                    String componentId = owner.submitDate = ((JourneyItem) owner.claimItems.get(i)).componentId;

                    // Values are copied to locals before the request. Each TravelResponseCallback
                    // therefore keeps its own journey's values, even though the next iteration
                    // overwrites the owner fields.
                    String status = owner.statusText;
                    String emplyoee_name = owner.employeeName;
                    String pay_location = owner.locationName;
                    String entitle = owner.yearOfEntitlement;
                    String depart_name = owner.departmentName;
                    String pay_date = owner.payDate;
                    // Every follow-up goes to baseUrl plus apiPath from AppConstants.
                    String apiPath = AppConstants.baseUrl + AppConstants.apiPath;

                    Context contextMenuContext = owner.context;
                    contextMenuContext.getResources().getString(R.string.empty_json);

                    // The request body holds moduleId 17, the owner's employee id, company id and
                    // session key, and nId 0. accumulate on a new object with distinct keys stores
                    // each one as a single value, as put would.
                    JSONObject requestObject = new JSONObject();
                    try {
                        requestObject.accumulate("moduleId", "17");
                        requestObject.accumulate("empId", owner.employeeId);
                        requestObject.accumulate("companyId", owner.companyId);
                        requestObject.accumulate("nId", "0");
                        requestObject.accumulate("SessionKey", owner.sessionKey);
                    } catch (JSONException e) {
                        // A JSONException here is only printed, and the request is still sent with
                        // whatever keys were added.
                        e.printStackTrace();
                    }
                    // One request is posted per journey row, all to the same apiPath with the same
                    // body. Only the callback's arguments differ.
                    new ApiClient(contextMenuContext).postPinChange(apiPath, requestObject,
                            new TravelResponseCallback(owner, status, emplyoee_name, depart_name, pay_date, pay_location, entitle, componentId, 1));
                }

            }
            else if (JsonFieldHelper.showErrorAndCheckRedirect(owner.context, responseMessage11, 1, redirectScreen11, "Login")) {

                SlidingDrawer userProfile = new SlidingDrawer();
                userProfile.userLogout(owner.context);
            }
            break;
        }

        case 3: {

            JSONObject value32 = response.getJSONObject("authenticationResponse");

            String responseCode12 = value32.getString("responseCode");
            String responseMessage12 = value32.getString("responseMessage");
            String redirectScreen12 = value32.getString("redirectScreen");

            if (responseCode12.equals("200")) {

                JSONArray jsonArray4 = response.getJSONArray("requestDetails");
                // Same parse as mode 2, but no request is sent. After the loop the owner fields
                // hold the last journey's values, and an empty array leaves them as they were.
                owner.claimItems.clear();

                for (int i = 0; i < jsonArray4.length(); i++)
                {
                    JSONObject jsonObject5 = jsonArray4.getJSONObject(i);

                    JsonFieldHelper.readStrings(jsonObject5, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");

                    String name = jsonObject5.getString("dT_PERIOD_FROM").trim();
                    String description = jsonObject5.getString("dT_PERIOD_TO").trim();
                    String ooPending = jsonObject5.getString("vC_YEAR_OF_ENTITLEMENT").trim();

                    String courier = jsonObject5.getString("n_TRAVEL_ID").trim();

                    String closed = JsonFieldHelper.getTrimmedString(jsonObject5, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");

                    jsonObject5.getString("d_FROM_DATE");
                    jsonObject5.getString("d_TO_DATE");
                    jsonObject5.getString("paydatE_MONTH");

                    String payable = jsonObject5.getString("s_DESCRIPTION").trim();
                    String type = jsonObject5.getString("s_SHORT_CODE").trim();
                    String availlableAmount = jsonObject5.getString("n_COMPONENT_ID").trim();

                    JourneyItem journeyItem = new JourneyItem();

                    journeyItem.periodFrom = name;
                    journeyItem.periodTo = description;
                    journeyItem.yearOfEntitlement = ooPending;
                    journeyItem.travelId = courier;
                    journeyItem.claimId = closed;
                    journeyItem.description = payable;
                    journeyItem.shortCode = type;

                    journeyItem.componentId = availlableAmount;

                    owner.claimItems.add(journeyItem);
                }

                for (int i = 0; i < owner.claimItems.size(); i++)
                {
                    owner.statusText = ((JourneyItem) owner.claimItems.get(i)).travelId;
                    owner.employeeName = ((JourneyItem) owner.claimItems.get(i)).yearOfEntitlement;

                    owner.locationName = ((JourneyItem) owner.claimItems.get(i)).periodFrom;
                    owner.yearOfEntitlement = ((JourneyItem) owner.claimItems.get(i)).periodTo;
                    owner.departmentName = ((JourneyItem) owner.claimItems.get(i)).claimId;

                    owner.moduleName = ((JourneyItem) owner.claimItems.get(i)).description;

                    owner.payDate = ((JourneyItem) owner.claimItems.get(i)).shortCode;

                    owner.submitDate = ((JourneyItem) owner.claimItems.get(i)).componentId;
                    // claimType also takes yearOfEntitlement, the same value as employeeName. The
                    // default mode sends it as YearofEntitlement.
                    owner.claimType = ((JourneyItem) owner.claimItems.get(i)).yearOfEntitlement;
                }

            }
            else if (JsonFieldHelper.showErrorAndCheckRedirect(owner.context, responseMessage12, 1, redirectScreen12, "Login")) {

                SlidingDrawer userProfile = new SlidingDrawer();
                userProfile.userLogout(owner.context);
            }

            break;
        }
        default: {

            JSONObject value31 = response.getJSONObject("authenticationResponse");

            String responseCode31 = value31.getString("responseCode");
            String responseMessage31 = value31.getString("responseMessage");
            String redirectScreen31 = value31.getString("redirectScreen");

            // On success the default mode treats requestDetails as dependents, each with relation
            // id, name, age, relation and relation text.
            if (responseCode31.equals("200")) {

                JSONArray jsonArray4 = response.getJSONArray("requestDetails");
                // Cleared first so dependentItems holds only this reply's dependents.
                owner.dependentItems.clear();
                for (int i = 0; i < jsonArray4.length(); i++)
                {
                    JSONObject jsonObject5 = jsonArray4.getJSONObject(i);

                    // Dependent values are stored untrimmed, unlike the other modes. c_CHECKED
                    // must be present even though its value is dropped.
                    String id = jsonObject5.getString("n_RELATION_ID");
                    String label = jsonObject5.getString("vC_NAME");
                    String compId = jsonObject5.getString("n_AGE");
                    String source = jsonObject5.getString("n_RELATION");
                    jsonObject5.getString("c_CHECKED");
                    String ref = jsonObject5.getString("vC_RELATION");

                    JourneyItem dependentItem = new JourneyItem();

                    dependentItem.relationId = id;
                    dependentItem.relation = source;
                    dependentItem.name = label;
                    dependentItem.relationText = ref;
                    dependentItem.age = compId;

                    owner.dependentItems.add(dependentItem);
                }

                for (int i = 0; i < owner.dependentItems.size(); i++)
                {
                    // Each dependent's values are written to the owner and read straight back into
                    // the intent, so each screen gets its own dependent's data. After the loop the
                    // owner holds the last dependent.
                    owner.name = ((JourneyItem) owner.dependentItems.get(i)).name;
                    owner.age = ((JourneyItem) owner.dependentItems.get(i)).age;

                    owner.relationship = ((JourneyItem) owner.dependentItems.get(i)).relation;

                    owner.relationId = ((JourneyItem) owner.dependentItems.get(i)).relationId;

                    owner.relationText = ((JourneyItem) owner.dependentItems.get(i)).relationText;

                    Intent intent = new Intent(owner.context, ReimbursementDependentActvity.class);
                    Bundle extras = new Bundle();
                    // Journey values come from the owner fields set by mode 2 or 3. Every
                    // dependent screen therefore gets the same travel id, claim id, pay element,
                    // short code, component id and entitlement year.
                    extras.putString("travel_id", owner.statusText);
                    extras.putString("claimId", owner.departmentName);
                    extras.putString("payelement", owner.moduleName);
                    extras.putString("shortname", owner.payDate);

                    extras.putString("name", owner.name);
                    extras.putString("age", owner.age);
                    // Bundle keys match exactly, so realtionship, realtion_id and realtion_text
                    // must stay spelled as here for any lookup that uses these keys.
                    extras.putString("realtionship", owner.relationship);

                    extras.putString("realtion_id", owner.relationId);

                    extras.putString("componentId", owner.submitDate);

                    extras.putString("realtion_text", owner.relationText);

                    extras.putString("YearofEntitlement", owner.claimType);

                    extras.putString("editable", "0");

                    extras.putInt("non_lta_back", 2);

                    intent.putExtras(extras);

                    // As in mode 0, this needs owner.context to be an Activity and opens one
                    // screen per dependent.
                    owner.context.startActivity(intent);
                    ((Activity) owner.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }
            else if (JsonFieldHelper.showErrorAndCheckRedirect(owner.context, responseMessage31, 1, redirectScreen31, "Login")) {

                SlidingDrawer userProfile = new SlidingDrawer();
                userProfile.userLogout(owner.context);
            }

            break;
        }
        }
    }
}
