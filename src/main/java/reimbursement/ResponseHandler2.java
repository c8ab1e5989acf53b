/*
 * Turns each JSON reply from a reimbursement request into updates of one shared ClaimListAdapter,
 * with requestType, fixed at construction, picking the branch in onResponse. Every branch first
 * reads responseCode, responseMessage and redirectScreen from authenticationResponse, and only the
 * code "200" reaches the success path, which reads the requestDetails array. A success path
 * rebuilds one of the adapter's lists and copies entries into its scalar fields, shows a
 * non-cancelable alert whose OK listener depends on the message, or starts a follow-up screen or
 * request per entry. Any other code goes to JsonFieldHelper.showErrorAndCheckRedirect, and a true
 * result logs the user out; onError shows the message as a long toast.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementDependentActvity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;
import com.google.android.material.datepicker.ScreenSteps;

import app.attachment.DialogActionListener;
import app.attachment.DialogClickListener;
import app.cache.BillEntry;
import app.cache.JourneyItem;
import app.cache.ReimbursementModel;
import app.network2.ApiClient;
import selectedValues.ResponseListener2;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Handles server replies for several reimbursement requests by filling a ClaimListAdapter,
 * showing alerts, starting follow-up screens or logging the user out.
 */
public final class ResponseHandler2 implements ResponseListener2 {
    /**
     * Selects the onResponse and onError branch: 0 to 6 each have their own case, and any other
     * value takes the default branch, which posts follow-up requests.
     */
    public final int requestType;
    /**
     * Every branch reads and writes this adapter's context, lists and fields, and the dialog
     * listeners built here receive this handler so they can reach the same adapter.
     */
    public final ClaimListAdapter owner;

    /**
     * Stores both values unchanged; a null adapter fails only when a reply or error arrives and
     * owner.context is read.
     */
    public ResponseHandler2(ClaimListAdapter viewModel, int requestType) {
        this.requestType = requestType;
        this.owner = viewModel;
    }

    @Override
    public final void onResponse(JSONObject request) throws JSONException {
        String responseCode;
        String responseMessage;
        String redirectScreen;
        // All branches work on this one adapter; none creates or replaces it.
        ClaimListAdapter viewModel = this.owner;
        // requestType never changes, so each handler instance serves one kind of request for its
        // whole life.
        switch (this.requestType) {
            // Rebuilds the journey list from requestDetails. Each entry must carry every key read
            // below with getString, or the whole reply fails with JSONException.
            case 0: {
                JSONObject authenticationRequest = request.getJSONObject("authenticationResponse");
                responseCode = authenticationRequest.getString("responseCode");
                responseMessage = authenticationRequest.getString("responseMessage");
                redirectScreen = authenticationRequest.getString("redirectScreen");
                // responseCode is read as a string and must equal "200" exactly; anything else,
                // such as " 200" with a space, takes the error path.
                if (responseCode.equals("200")) {
                    JSONArray Array_data = request.getJSONArray("requestDetails");
                    // Clearing first means the list holds only this reply's entries. An empty
                    // array leaves it empty and leaves the adapter fields below untouched.
                    viewModel.journeys.clear();
                    // journeys is the adapter's own list, so entries added here are seen by
                    // anything else that holds that adapter.
                    ArrayList journeys = viewModel.journeys;
                    for (int i = 0; i < Array_data.length(); i++) {
                        JSONObject responseData = Array_data.getJSONObject(i);
                        JsonFieldHelper.readStrings(responseData, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                        String periodFrom = responseData.getString("dT_PERIOD_FROM").trim();
                        String periodTo = responseData.getString("dT_PERIOD_TO").trim();
                        String yearOfEntitlement = responseData.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                        String travelId = responseData.getString("n_TRAVEL_ID").trim();
                        String claimId = JsonFieldHelper.getTrimmedString(responseData, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                        responseData.getString("d_FROM_DATE").trim();
                        responseData.getString("d_TO_DATE").trim();
                        responseData.getString("paydatE_MONTH").trim();
                        String payelement = responseData.getString("s_DESCRIPTION").trim();
                        String shortname = responseData.getString("s_SHORT_CODE").trim();
                        String componentId = responseData.getString("n_COMPONENT_ID").trim();
                        // Each JourneyItem gets the two period dates, the entitlement year, travel
                        // id, claim id, pay element description, short code and component id, all
                        // trimmed.
                        JourneyItem journeyItem = new JourneyItem();
                        journeyItem.period_from = periodFrom;
                        journeyItem.period_to = periodTo;
                        journeyItem.year_of_entitlement = yearOfEntitlement;
                        journeyItem.travel_id = travelId;
                        journeyItem.claimId = claimId;
                        journeyItem.payelement = payelement;
                        journeyItem.shortname = shortname;
                        journeyItem.componentId = componentId;
                        journeys.add(journeyItem);
                    }
                    // Only the values of the last entry remain in the view model.
                    for (int j = 0; j < journeys.size(); j++) {
                        JourneyItem journeyItem = (JourneyItem) journeys.get(j);
                        // Unlike the default branch, this one posts no follow-up requests.
                        viewModel.travel_id = journeyItem.travel_id;
                        viewModel.year_of_entitlement = journeyItem.year_of_entitlement;
                        viewModel.from_date = journeyItem.period_from;
                        viewModel.to_date = journeyItem.period_to;
                        viewModel.claimId = journeyItem.claimId;
                        viewModel.payelement = journeyItem.payelement;
                        viewModel.shortname = journeyItem.shortname;
                        viewModel.componentId = journeyItem.componentId;
                    }
                    return;
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(viewModel.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(viewModel.context);
                    return;
                } else {
                    return;
                }
            }
            // Rebuilds the dependents list and opens ReimbursementDependentActvity once per
            // dependent. Each screen pairs that dependent's details with the journey fields that
            // an earlier type 0 or default reply left in the adapter.
            case 1: {
                JSONObject depenReqest = request.getJSONObject("authenticationResponse");
                responseCode = depenReqest.getString("responseCode");
                responseMessage = depenReqest.getString("responseMessage");
                redirectScreen = depenReqest.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray Array_dependent = request.getJSONArray("requestDetails");
                    // Like the journey list, dependents is cleared first so only this reply's
                    // entries remain, and an empty array starts no screen.
                    viewModel.dependents.clear();
                    ArrayList dependents = viewModel.dependents;
                    // Dependent values are stored untrimmed, unlike the journey values of type 0.
                    for (int i2 = 0; i2 < Array_dependent.length(); i2++) {
                        JSONObject depen_obj = Array_dependent.getJSONObject(i2);
                        String relationid = depen_obj.getString("n_RELATION_ID");
                        String name = depen_obj.getString("vC_NAME");
                        String age = depen_obj.getString("n_AGE");
                        String relamtionship = depen_obj.getString("n_RELATION");
                        depen_obj.getString("c_CHECKED");
                        String relation_text = depen_obj.getString("vC_RELATION");
                        // Dependents reuse JourneyItem, filling only its relation and dependent
                        // fields.
                        JourneyItem dependent = new JourneyItem();
                        dependent.relation_id = relationid;
                        dependent.realation_ship = relamtionship;
                        dependent.dependent_name = name;
                        dependent.relation_text = relation_text;
                        dependent.dependent_age = age;
                        dependents.add(dependent);
                    }
                    // Each pass overwrites the adapter's dependent fields and then starts a screen
                    // from them. Three dependents start three activities, each bundle holding that
                    // dependent's name, age and relation, while travel_id, claimId and the other
                    // journey values are the same in all of them.
                    for (int j2 = 0; j2 < dependents.size(); j2++) {
                        JourneyItem dependent = (JourneyItem) dependents.get(j2);
                        viewModel.dependent_name = dependent.dependent_name;
                        viewModel.dependent_age = dependent.dependent_age;
                        viewModel.realation_ship = dependent.realation_ship;
                        viewModel.relation_id = dependent.relation_id;
                        viewModel.relation_text = dependent.relation_text;
                        // This branch never sets year_of_entitlement, so YearofEntitlement is
                        // whatever the last journey reply stored.
                        String yearOfEntitlement = viewModel.year_of_entitlement;
                        Intent ltaclaimdetailsIntent = new Intent(viewModel.context, ReimbursementDependentActvity.class);
                        // A bundle value is found only under its exact key string, so spellings
                        // such as "realtionship", "realtion_id" and "fromdate_depen" must stay as
                        // they are unless the reading screen changes with them.
                        Bundle bundle = new Bundle();
                        bundle.putString("travel_id", viewModel.travel_id);
                        bundle.putString("claimId", viewModel.claimId);
                        bundle.putString("payelement", viewModel.payelement);
                        bundle.putString("shortname", viewModel.shortname);
                        bundle.putString("name", viewModel.dependent_name);
                        bundle.putString("fromdate_depen", viewModel.from_date);
                        bundle.putString("todate_depen", viewModel.to_date);
                        bundle.putString("age", viewModel.dependent_age);
                        bundle.putString("realtionship", viewModel.realation_ship);
                        bundle.putString("realtion_id", viewModel.relation_id);
                        bundle.putString("componentId", viewModel.componentId);
                        bundle.putString("realtion_text", viewModel.relation_text);
                        bundle.putString("YearofEntitlement", yearOfEntitlement);
                        // editable "1", icons_top "0" and non_lta_back 1 are fixed flags; the
                        // allowance screens of type 6 receive the same three.
                        bundle.putString("editable", "1");
                        bundle.putString("icons_top", "0");
                        bundle.putInt("non_lta_back", 1);
                        ltaclaimdetailsIntent.putExtras(bundle);
                        // The slide animation applies to the screen just started, and the cast
                        // needs viewModel.context to be an Activity.
                        viewModel.context.startActivity(ltaclaimdetailsIntent);
                        ((Activity) viewModel.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    return;
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(viewModel.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(viewModel.context);
                    return;
                } else {
                    return;
                }
            }
            // Shows the server's message in an alert whose OK button is a DialogClickHandler:
            // action 0 for "Attachment missing", 1 for "Submit was successful", which opens the
            // menu page, and 2 for any other text, which only dismisses.
            case 2: {
                JSONObject jsonObject = request.getJSONObject("authenticationResponse");
                responseCode = jsonObject.getString("responseCode");
                responseMessage = jsonObject.getString("responseMessage");
                redirectScreen = jsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray arr = request.getJSONArray("requestDetails");
                    // Only the last element's trimmed responseMessage survives in alert_msg; with
                    // an empty array alert_msg keeps whatever an earlier reply stored.
                    for (int i3 = 0; i3 < arr.length(); i3++) {
                        viewModel.alert_msg = arr.getJSONObject(i3).getString("responseMessage").trim();
                    }
                    AlertDialog.Builder attachmentMissing = new AlertDialog.Builder(viewModel.context);
                    attachmentMissing.setTitle("Reimbursement Alert");
                    // setCancelable(false) keeps back presses and outside taps from closing the
                    // alert, so the OK button is the way out.
                    attachmentMissing.setCancelable(false);
                    attachmentMissing.setMessage(viewModel.alert_msg);
                    // For example, entries "Attachment missing" then "Submit was successful" leave
                    // alert_msg as the latter, so the OK button gets action 1.
                    if (viewModel.alert_msg.equals("Attachment missing")) {
                        attachmentMissing.setPositiveButton("OK", new DialogClickHandler(this, 0));
                    } else if (viewModel.alert_msg.equals("Submit was successful")) {
                        attachmentMissing.setPositiveButton("OK", new DialogClickHandler(this, 1));
                    } else {
                        attachmentMissing.setPositiveButton("OK", new DialogClickHandler(this, 2));
                    }
                    // create().show() runs once per reply, after alert_msg is final, so only one
                    // alert appears however many entries came back.
                    attachmentMissing.create().show();
                    return;
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(viewModel.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(viewModel.context);
                    return;
                } else {
                    return;
                }
            }
            // Same pattern as type 2, but with AlertOkListener codes 0, 1 and 2 for "Attachment
            // missing", "Relation information missing" and "Submit was successful".
            case 3: {
                JSONObject submitResponse = request.getJSONObject("authenticationResponse");
                responseCode = submitResponse.getString("responseCode");
                responseMessage = submitResponse.getString("responseMessage");
                redirectScreen = submitResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray arr2 = request.getJSONArray("requestDetails");
                    // Same overwrite rule as type 2: only the last entry's message decides the
                    // button.
                    for (int i4 = 0; i4 < arr2.length(); i4++) {
                        viewModel.alert_msg = arr2.getJSONObject(i4).getString("responseMessage").trim();
                    }
                    AlertDialog.Builder attachmentMissing2 = new AlertDialog.Builder(viewModel.context);
                    attachmentMissing2.setTitle("Reimbursement Alert");
                    attachmentMissing2.setCancelable(false);
                    attachmentMissing2.setMessage(viewModel.alert_msg);
                    if (viewModel.alert_msg.equals("Attachment missing")) {
                        // AlertOkListener receives this handler, so its actions can reach the same
                        // adapter.
                        attachmentMissing2.setPositiveButton("OK", new AlertOkListener(this, 0));
                    } else if (viewModel.alert_msg.equals("Relation information missing")) {
                        attachmentMissing2.setPositiveButton("OK", new AlertOkListener(this, 1));
                    } else if (viewModel.alert_msg.equals("Submit was successful")) {
                        attachmentMissing2.setPositiveButton("OK", new AlertOkListener(this, 2));
                    } else {
                        // Any other message returns before create(), so no alert appears, although
                        // alert_msg has already been updated.
                        return;
                    }
                    attachmentMissing2.create().show();
                    return;
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(viewModel.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(viewModel.context);
                    return;
                } else {
                    return;
                }
            }
            // Rebuilds statusList with one ReimbursementModel per requestDetails entry and records
            // the last pay date; nothing is shown or started.
            case 4: {
                JSONObject jsonObject_payDate = request.getJSONObject("authenticationResponse");
                responseCode = jsonObject_payDate.getString("responseCode");
                responseMessage = jsonObject_payDate.getString("responseMessage");
                redirectScreen = jsonObject_payDate.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray Array_dependent2 = request.getJSONArray("requestDetails");
                    // statusList is cleared before filling, so it mirrors only this reply.
                    viewModel.statusList.clear();
                    ArrayList payItems = viewModel.statusList;
                    for (int i5 = 0; i5 < Array_dependent2.length(); i5++) {
                        JSONObject reimbursementModel = Array_dependent2.getJSONObject(i5);
                        // Each entry must carry s_STATUS, paydate, fromdate and todate. These keys
                        // are lower-case, unlike the prefixed keys of the other branches, and
                        // their values are trimmed before they are stored.
                        String statusResponse = reimbursementModel.getString("s_STATUS").trim();
                        String payDate = reimbursementModel.getString("paydate").trim();
                        String fromDate = reimbursementModel.getString("fromdate").trim();
                        String toDate = reimbursementModel.getString("todate").trim();
                        String description = JsonFieldHelper.getTrimmedString(reimbursementModel, "paydatE_MONTH", "s_DESCRIPTION");
                        // Each ReimbursementModel holds status, pay date, from and to dates, and a
                        // description taken through getTrimmedString.
                        ReimbursementModel selReimbursementModel = new ReimbursementModel();
                        selReimbursementModel.status = statusResponse;
                        selReimbursementModel.payDate = payDate;
                        selReimbursementModel.fromDate = fromDate;
                        selReimbursementModel.toDate = toDate;
                        selReimbursementModel.description = description;
                        payItems.add(selReimbursementModel);
                    }
                    // payDate ends as the last pay item's trimmed payDate. With an empty
                    // array it keeps its earlier value.
                    for (int j3 = 0; j3 < payItems.size(); j3++) {
                        viewModel.payDate = ((ReimbursementModel) payItems.get(j3)).payDate.trim();
                    }
                    return;
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(viewModel.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(viewModel.context);
                    return;
                } else {
                    return;
                }
            }
            // Handles a delete reply: like type 2, alert_msg becomes the last entry's message and
            // is shown in a non-cancelable alert.
            case 5: {
                JSONObject deleteJsonObject = request.getJSONObject("authenticationResponse");
                responseCode = deleteJsonObject.getString("responseCode");
                responseMessage = deleteJsonObject.getString("responseMessage");
                redirectScreen = deleteJsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray deleteArray = request.getJSONArray("requestDetails");
                    // With an empty deleteArray an alert still appears, showing the previous
                    // alert_msg.
                    for (int i6 = 0; i6 < deleteArray.length(); i6++) {
                        viewModel.alert_msg = deleteArray.getJSONObject(i6).getString("responseMessage").trim();
                    }
                    AlertDialog.Builder attachmentMissing3 = new AlertDialog.Builder(viewModel.context);
                    attachmentMissing3.setTitle("Reimbursement Alert");
                    attachmentMissing3.setCancelable(false);
                    attachmentMissing3.setMessage(viewModel.alert_msg);
                    if (viewModel.alert_msg.equals("Delete was successful")) {
                        // Only "Delete was successful" gets an OK button wired to
                        // DialogClickListener action 14. Any other text is still shown, with an
                        // OK button that only dismisses the dialog.
                        attachmentMissing3.setPositiveButton("OK", new DialogClickListener(14, this));
                    } else {
                        attachmentMissing3.setPositiveButton("OK", null);
                    }
                    attachmentMissing3.create().show();
                    return;
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(viewModel.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(viewModel.context);
                    return;
                } else {
                    return;
                }
            }
            // Rebuilds billEntries, one BillEntry per element holding its ids, dates, attributes 1
            // to 10, pay element, display attribute and component type.
            case 6: {
                JSONObject allowanceJsonObject = request.getJSONObject("authenticationResponse");
                responseCode = allowanceJsonObject.getString("responseCode");
                responseMessage = allowanceJsonObject.getString("responseMessage");
                redirectScreen = allowanceJsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray Array_dependent3 = request.getJSONArray("requestDetails");
                    // Clearing first keeps entries from an earlier reply out of the launch loop
                    // below.
                    viewModel.billEntries.clear();
                    for (int i7 = 0; i7 < Array_dependent3.length(); i7++) {
                        JSONObject billEntriesObject = Array_dependent3.getJSONObject(i7);
                        // Each element must carry every key read here, including s_ATTRIBUTE1 to
                        // s_ATTRIBUTE10 and s_COMPONENT_TYPE. Otherwise getString throws during
                        // parsing, before the launch loop, so no screen starts for any entry.
                        String id = billEntriesObject.getString("n_ID").trim();
                        String claimId = JsonFieldHelper.getTrimmedString(billEntriesObject, "n_EMPLOYEE_ID", "vC_CLAIM_ID");
                        String componentId = billEntriesObject.getString("n_COMPONENT_ID").trim();
                        String short_code = billEntriesObject.getString("vC_SHORT_CODE").trim();
                        String fromDate2 = JsonFieldHelper.getTrimmedString(billEntriesObject, "d_PAY_DATE", "d_FROM_DATE");
                        String toDate2 = billEntriesObject.getString("d_TO_DATE").trim();
                        String attr1 = JsonFieldHelper.getTrimmedString(billEntriesObject, "s_UPDATEDBY", "d_UPDATE_DATE", "s_ATTRIBUTE1");
                        String attr2 = billEntriesObject.getString("s_ATTRIBUTE2").trim();
                        String attr3 = billEntriesObject.getString("s_ATTRIBUTE3").trim();
                        String attr4 = billEntriesObject.getString("s_ATTRIBUTE4").trim();
                        String attr5 = billEntriesObject.getString("s_ATTRIBUTE5").trim();
                        String attr6 = billEntriesObject.getString("s_ATTRIBUTE6").trim();
                        String attr7 = billEntriesObject.getString("s_ATTRIBUTE7").trim();
                        String attr8 = billEntriesObject.getString("s_ATTRIBUTE8").trim();
                        String attr9 = billEntriesObject.getString("s_ATTRIBUTE9").trim();
                        String attr10 = billEntriesObject.getString("s_ATTRIBUTE10").trim();
                        JsonFieldHelper.readStrings(billEntriesObject, "vC_SUBMIT_FOR_APPROVAL", "n_CLEARED_AMOUNT", "n_REJECTED_AMOUNT",
                                "n_REJECTED_REMARKS");
                        String payElement = JsonFieldHelper.getTrimmedString(billEntriesObject, "s_ENTRY_TYPE", "s_DESCRIPTION");
                        String s_display_attr = billEntriesObject.getString("s_DISPLAY_ATTRIBUTE").trim();
                        String s_component_type = billEntriesObject.getString("s_COMPONENT_TYPE").trim();
                        BillEntry billEntry = new BillEntry();
                        billEntry.id = id;
                        billEntry.claimId = claimId;
                        billEntry.componentId = componentId;
                        billEntry.shortCode = short_code;
                        billEntry.fromDate = fromDate2;
                        billEntry.toDate = toDate2;
                        billEntry.attribute1 = attr1;
                        billEntry.attribute2 = attr2;
                        billEntry.attribute3 = attr3;
                        billEntry.attribute4 = attr4;
                        billEntry.attribute5 = attr5;
                        billEntry.attribute6 = attr6;
                        billEntry.attribute7 = attr7;
                        billEntry.attribute8 = attr8;
                        billEntry.attribute9 = attr9;
                        billEntry.attribute10 = attr10;
                        billEntry.payElement = payElement;
                        billEntry.displayAttribute = s_display_attr;
                        billEntry.componentType = s_component_type;
                        // Entries are added to the adapter's list as they are parsed, so a failure
                        // midway leaves the earlier ones in billEntries.
                        viewModel.billEntries.add(billEntry);
                    }
                    // One ReimbursementAllowanceDynamicActivity is started for every entry of this
                    // reply in viewModel.billEntries, each with its own bundle.
                    int j4 = 0;
                    while (j4 < viewModel.billEntries.size()) {
                        BillEntry billEntry = (BillEntry) viewModel.billEntries.get(j4);
                        Intent reimbursementallowanceIntent = new Intent(viewModel.context, ReimbursementAllowanceDynamicActivity.class);
                        // The bundle starts with componentId and claimId from bundleOfStrings, and the
                        // remaining keys are added to it below.
                        Bundle bundle2 = ScreenSteps.bundleOfStrings("componentId", billEntry.componentId, "claimId", billEntry.claimId);
                        bundle2.putString("n_id", billEntry.id);
                        bundle2.putString("att1", billEntry.attribute1);
                        bundle2.putString("att2", billEntry.attribute2);
                        bundle2.putString("att3", billEntry.attribute3);
                        bundle2.putString("att4", billEntry.attribute4);
                        bundle2.putString("att5", billEntry.attribute5);
                        bundle2.putString("att6", billEntry.attribute6);
                        bundle2.putString("att7", billEntry.attribute7);
                        bundle2.putString("att8", billEntry.attribute8);
                        bundle2.putString("att9", billEntry.attribute9);
                        bundle2.putString("att10", billEntry.attribute10);
                        bundle2.putString("display_attributes", billEntry.displayAttribute);
                        bundle2.putString("payelement", billEntry.payElement);
                        bundle2.putString("component_type", billEntry.componentType.trim());
                        bundle2.putString("shortname", billEntry.shortCode);
                        // saveaddbtnvisible "true" is passed only to this screen, not to the
                        // dependent screen of type 1.
                        bundle2.putString("editable", "1");
                        bundle2.putString("icons_top", "0");
                        bundle2.putInt("non_lta_back", 1);
                        bundle2.putString("saveaddbtnvisible", "true");
                        reimbursementallowanceIntent.putExtras(bundle2);
                        viewModel.context.startActivity(reimbursementallowanceIntent);
                        ((Activity) viewModel.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        j4++;
                    }
                    return;
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(viewModel.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(viewModel.context);
                    return;
                } else {
                    return;
                }
            }
            // Covers any requestType outside 0 to 6. An empty requestDetails array shows a fixed
            // "LTA page is closed" alert; otherwise the journey list is rebuilt as in type 0 and a
            // request is posted per journey.
            default: {
                JSONObject authenticationResponse = request.getJSONObject("authenticationResponse");
                responseCode = authenticationResponse.getString("responseCode");
                responseMessage = authenticationResponse.getString("responseMessage");
                redirectScreen = authenticationResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray journeyArray = request.getJSONArray("requestDetails");
                    // This is the only branch that checks the length before parsing; types 0, 1, 4
                    // and 6 treat an empty array as a plain success with no entries.
                    if (journeyArray.length() == 0) {
                        AlertDialog.Builder lta_pageClosed = new AlertDialog.Builder(viewModel.context);
                        lta_pageClosed.setTitle("Reimbursement Alert");
                        lta_pageClosed.setCancelable(false);
                        lta_pageClosed.setMessage("LTA page is closed");
                        // The reply's redirectScreen is handed to the listener along with code 11
                        // and this handler.
                        lta_pageClosed.setPositiveButton("OK", new DialogActionListener(11, this, redirectScreen));
                        lta_pageClosed.create().show();
                    } else {
                        viewModel.journeys.clear();
                        ArrayList journeys = viewModel.journeys;
                        for (int i8 = 0; i8 < journeyArray.length(); i8++) {
                            JSONObject journeyObject = journeyArray.getJSONObject(i8);
                            JsonFieldHelper.readStrings(journeyObject, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                            String period_from = journeyObject.getString("dT_PERIOD_FROM").trim();
                            String period_to = journeyObject.getString("dT_PERIOD_TO").trim();
                            String year_of_entitlement = journeyObject.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                            String travel_id2 = journeyObject.getString("n_TRAVEL_ID").trim();
                            String claim_id = JsonFieldHelper.getTrimmedString(journeyObject, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                            journeyObject.getString("d_FROM_DATE").trim();
                            journeyObject.getString("d_TO_DATE").trim();
                            journeyObject.getString("paydatE_MONTH").trim();
                            String pay_element = journeyObject.getString("s_DESCRIPTION").trim();
                            String short_name = journeyObject.getString("s_SHORT_CODE").trim();
                            String componentId3 = journeyObject.getString("n_COMPONENT_ID").trim();
                            JourneyItem journeyItem = new JourneyItem();
                            journeyItem.period_from = period_from;
                            journeyItem.period_to = period_to;
                            journeyItem.year_of_entitlement = year_of_entitlement;
                            journeyItem.travel_id = travel_id2;
                            journeyItem.claimId = claim_id;
                            journeyItem.payelement = pay_element;
                            journeyItem.shortname = short_name;
                            journeyItem.componentId = componentId3;
                            journeys.add(journeyItem);
                        }
                        // Unlike type 0, each journey both overwrites the adapter fields and posts
                        // its own request, so two journeys post two requests. Each
                        // TravelResponseCallback gets that journey's values, captured in local
                        // strings before the next pass overwrites the adapter fields.
                        for (int j5 = 0; j5 < journeys.size(); j5++) {
                            JourneyItem journeyItem = (JourneyItem) journeys.get(j5);
                            viewModel.travel_id = journeyItem.travel_id;
                            viewModel.year_of_entitlement = journeyItem.year_of_entitlement;
                            viewModel.from_date = journeyItem.period_from;
                            viewModel.to_date = journeyItem.period_to;
                            viewModel.claimId = journeyItem.claimId;
                            viewModel.payelement = journeyItem.payelement;
                            viewModel.shortname = journeyItem.shortname;
                            // The chained assignment stores componentId in the adapter and keeps
                            // the same value locally for the callback.
                            String strComponentId = viewModel.componentId = journeyItem.componentId;
                            String strTravelId = viewModel.travel_id;
                            String strYearOfEntitlement = viewModel.year_of_entitlement;
                            String strFromDate = viewModel.from_date;
                            String strToDate = viewModel.to_date;
                            String strClaimId = viewModel.claimId;
                            String strShortName = viewModel.shortname;
                            // Every request goes to the same URL, baseUrl followed by
                            // reimbursementPath.
                            String url = AppConstants.baseUrl + AppConstants.reimbursementPath;
                            JSONObject jsonObjectRequest = new JSONObject();
                            Context requestContext = viewModel.context;
                            requestContext.getResources().getString(R.string.empty_json);
                            // The body holds moduleId "17", nId "0" and the adapter's employee,
                            // company and session values. A JSONException from accumulate is only
                            // printed, so the request is still posted with whatever keys were
                            // added before the failure.
                            try {
                                jsonObjectRequest.accumulate("moduleId", "17");
                                jsonObjectRequest.accumulate("empId", viewModel.employeeId);
                                jsonObjectRequest.accumulate("companyId", viewModel.companyId);
                                jsonObjectRequest.accumulate("nId", "0");
                                jsonObjectRequest.accumulate("SessionKey", viewModel.sessionKey);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The ApiClient is built on the adapter's context, and the reply goes
                            // to a TravelResponseCallback holding this journey's values and the
                            // code 0.
                            new ApiClient(requestContext).postPinChange(url, jsonObjectRequest, new TravelResponseCallback(viewModel, strTravelId, strYearOfEntitlement, strClaimId, strShortName, strFromDate, strToDate, strComponentId, 0));
                        }
                    }
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(viewModel.context, responseMessage, 1, redirectScreen, "Login")) {
                    // On a non-200 code the default branch logs out only when
                    // showErrorAndCheckRedirect returns true, as the other branches do.
                    new SlidingDrawer().userLogout(viewModel.context);
                }
                return;
            }
        }
    }

    /**
     * Every request type, including the default, shows message as a long toast on the adapter's
     * context and changes no adapter state; the branches differ only in their case label.
     */
    @Override
    public final void onError(String message, String error) {
        switch (this.requestType) {
            case 0:
                Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
                return;
            case 6:
                Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.owner.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
