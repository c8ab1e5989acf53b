/*
 * Turns the JSON responses of the reimbursement screens' requests into fragment state, alert
 * dialogs, a list of claim rows and new activities, choosing the handling by the request code
 * fixed at construction. Every branch of onResponse first reads authenticationResponse: a
 * responseCode of "200" leads into the branch's own work, and any other code shows responseMessage
 * as a long toast and logs the user out when redirectScreen is "Login". Results are written into
 * public fields and lists of ReimbursementListFragment2, which later branches and click listeners
 * read back, so call order matters: code 5 reads the periods that code 4 stored in
 * fragment.children, and handleDependentList reads the travel fields that the travel-list handling
 * set. Code 4 and the default branch chain further requests through ApiClient.postPinChange, code
 * 4 passing a fresh handler with code 5. onError answers every code with a long toast of the
 * message.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;
import com.google.android.material.datepicker.ScreenSteps;

import selectedValues.ResponseListener2;

import savedAttachmentList.ClaimChild;
import savedAttachmentList.ClaimGroup;

import common.AppConstants;


import app.cache.BillEntry;
import entity.ClaimDetail;
import app.cache.JourneyItem;
import app.cache.ReimbursementModel;

import app.network2.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reimbursement.SubmitClaimClickListener;
import reimbursement.SubmitClickListener;
import reimbursement.TravelResponseCallback;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

/**
 * One instance serves one request: the network layer calls onResponse or onError, and requestCode
 * picks the branch. Nothing is cached in the handler itself; all parsed data goes into the
 * fragment, so a handler can be created per request and dropped after its callback.
 */
public final class ReimbursementResponseHandler implements ResponseListener2 {

    /**
     * Selects the branch in both onResponse and onError: 0 travel list, 1 dependents, 2 submit
     * alert, 3 alert with three follow-up actions, 4 claim periods, 5 claim list, 6 delete result,
     * 7 bill entries, and any other value the open travel period check.
     */
    public final int requestCode;
    /**
     * Owner of all shared state: the lists, the scalar fields the branches overwrite, the views
     * the claim list is drawn into, and the activity used for dialogs, toasts and intents.
     */
    public final ReimbursementListFragment2 fragment;

    /**
     * Code 4 builds its follow-up handler through this constructor with code 5 and the same
     * fragment, so both steps of that chain write into one fragment.
     */
    public ReimbursementResponseHandler(ReimbursementListFragment2 fragment, int requestCode) {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    /**
     * Any missing key read with getString or getJSONObject throws JSONException out of this
     * method, before any toast or dialog of that branch appears; the three authenticationResponse
     * keys are required in every branch, even when the code is not "200".
     */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // Codes 0 to 2 delegate to the private helpers at the end of the class; codes 3 to 7 and
        // the default are handled inline.
        switch (requestCode) {

            case 0: {
                handleTravelList(response);
                return;
            }

            case 1: {
                handleDependentList(response);
                return;
            }

            case 2: {
                showAlertMessage(response);
                return;
            }

            case 3: {
                // Same status check as in the other branches: the response must carry
                // authenticationResponse with responseCode, responseMessage and redirectScreen,
                // and responseCode is compared as the text "200", not as a number.
                JSONObject authResponse =
                        response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray responseArray =
                            response.getJSONArray("requestDetails");

                    // Each entry overwrites fragment.alertMessage, so with three entries the
                    // dialog shows the third entry's message; with an empty array the value from
                    // an earlier response is kept.
                    for (int i = 0; i < responseArray.length(); i++) {

                        JSONObject reimbursementObject =
                                responseArray.getJSONObject(i);

                        fragment.alertMessage =
                                reimbursementObject.getString("responseMessage")
                                        .trim();
                    }

                    AlertDialog.Builder alertDialogBuilder =
                            new AlertDialog.Builder(fragment.getActivity());

                    // title
                    alertDialogBuilder.setTitle(
                            "Reimbursement Alert");

                    // The dialog cannot be dismissed by back press or an outside touch, so the OK
                    // button and its listener are the way out.
                    alertDialogBuilder.setCancelable(false);

                    alertDialogBuilder
                            .setMessage(fragment.alertMessage);

                    // The text must match one of three exact messages; the listener's second
                    // argument (0, 1 or 2) tells it which case it was built for.
                    if (fragment.alertMessage.equals(
                            "Attachment missing")) {

                        alertDialogBuilder.setPositiveButton(
                                "OK",

                                new ReimbursementMenuOrDismissListener(this, 0));

                    } else if (fragment.alertMessage.equals(
                            "Relation information missing")) {

                        alertDialogBuilder.setPositiveButton(
                                "OK",

                                new ReimbursementMenuOrDismissListener(this, 1));

                    } else if (fragment.alertMessage.equals(
                            "Submit was successful")) {

                        alertDialogBuilder.setPositiveButton(
                                "OK",

                                new ReimbursementMenuOrDismissListener(this, 2));
                    } else {
                        // Any other message leaves the builder unused and returns from onResponse,
                        // so no dialog appears at all for unmatched text.
                        return;
                    }

                    AlertDialog alertDialog =
                            alertDialogBuilder.create();

                    alertDialog.show();

                } else {

                    // Non-"200" path, identical in every branch: the server's responseMessage is
                    // shown as a long toast.
                    Toast.makeText(fragment.getActivity(),
                            responseMessage,
                            Toast.LENGTH_LONG).show();

                    // A redirectScreen of "Login" makes the toast be followed by a logout through
                    // a new SlidingDrawer.
                    if (redirectScreen.equals("Login")) {

                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }

                return;
            }

            // Code 4 reads the claim periods, stores them as ReimbursementModel entries in
            // fragment.children, then requests the claim list for one period with module 7; that
            // response comes back to a new handler with code 5.
            case 4: {
                JSONObject authResponse =
                        response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray responseArray =
                            response.getJSONArray("requestDetails");

                    // Cleared before filling so the list holds just this response's periods; code
                    // 5 reads fragment.children.get(0).status to decide which row buttons are
                    // shown.
                    fragment.children.clear();

                    for (int i = 0; i < responseArray.length(); i++) {

                        JSONObject reimbursementObject =
                                responseArray.getJSONObject(i);

                        String status =
                                reimbursementObject.getString("s_STATUS").trim();
                        String paydate =
                                reimbursementObject.getString("paydate").trim();
                        String fromDate =
                                reimbursementObject.getString("fromdate").trim();
                        String toDate =
                                reimbursementObject.getString("todate").trim();
                        String info =
                                JsonFieldHelper.getTrimmedString(reimbursementObject, "paydatE_MONTH", "s_DESCRIPTION");

                        // A new editor is taken and committed in each iteration; commit writes
                        // synchronously, and the stored paydate, fromdate and todate end up as the
                        // last entry's values.
                        fragment.prefsEditor =
                                ReimbursementListFragment2.prefs.edit();

                        fragment.prefsEditor.putString("paydate", paydate);
                        fragment.prefsEditor.putString("fromdate", fromDate);
                        fragment.prefsEditor.putString("todate", toDate);
                        fragment.prefsEditor.commit();

                        ReimbursementModel model =
                                new ReimbursementModel();

                        model.status = status;
                        model.payDate = paydate;
                        model.fromDate = fromDate;
                        model.toDate = toDate;
                        model.description = info;

                        fragment.children.add(model);
                    }

                    // Each pass overwrites the three fragment fields, so after the loop they hold
                    // the last period; with periods A then B the request below asks for B's
                    // payDate, fromDate and toDate. With no periods the fields keep their earlier
                    // values.
                    for (int i = 0; i < fragment.children.size(); i++) {

                        fragment.payDate = fragment.children.get(i)
                                .payDate
                                .trim();

                        fragment.fromDate = fragment.children.get(i)
                                .fromDate
                                .trim();

                        fragment.toDate = fragment.children.get(i)
                                .toDate
                                .trim();
                    }

                    // Both claim requests in this class post to the same endpoint; the moduleId in
                    // the body selects the server operation.
                    String url =
                            AppConstants.baseUrl
                                    + AppConstants.requestPath;

                    String errorMessage =
                            fragment.getResources()
                                    .getString(R.string.error_message);

                    // accumulate on a fresh object with distinct keys stores plain values, the
                    // same as put; a repeated key would turn into a JSON array.
                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.accumulate("moduleId", "7");
                        jsonObject.accumulate("empId",
                                fragment.employeeId);
                        jsonObject.accumulate("companyId",
                                fragment.companyId);

                        jsonObject.accumulate("payDate", fragment.payDate);
                        jsonObject.accumulate("fromDate", fragment.fromDate);
                        jsonObject.accumulate("toDate", fragment.toDate);
                        jsonObject.accumulate(
                                "submitted", "N");
                        jsonObject.accumulate(
                                "SessionKey",
                                fragment.sessionKey);

                    } catch (JSONException e) {
                        // A JSONException here is only printed, and the request is still sent with
                        // whatever keys were added before it.
                        e.printStackTrace();
                    }

                    ApiClient pinChange =
                            new ApiClient(fragment.getActivity());

                    // The follow-up handler gets code 5, so the claim list response is parsed by
                    // the case 5 branch with the period fields set just above.
                    pinChange.postPinChange(url,
                            jsonObject,
                            new ReimbursementResponseHandler(fragment, 5));
                } else {

                    Toast.makeText(fragment.getActivity(),
                            responseMessage,
                            Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {

                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }

                return;
            }

            // Code 5 rebuilds the claim list: each requestDetails entry becomes a ClaimGroup of
            // ClaimChild rows, then the container is refilled with one inflated group view per
            // group and one row view per child, with click listeners bound to that row's trimmed
            // values.
            case 5: {
                JSONObject authResponse =
                        response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray responseArray =
                            response.getJSONArray("requestDetails");

                    // Both lists are emptied first so a repeated response replaces the list
                    // instead of appending to it.
                    fragment.headers.clear();
                    fragment.groups.clear();

                    for (int i = 0; i < responseArray.length(); i++) {

                        JSONObject reimbursementObject =
                                responseArray.getJSONObject(i);

                        // A fresh list per group, handed to that group's ClaimGroup, so rows never
                        // leak from one pay element into the next.
                        ArrayList<ClaimChild> children1 = new ArrayList<>();

                        String s_Pay_Element =
                                reimbursementObject.getString("s_Pay_Element");
                        String s_SHORT_CODE =
                                reimbursementObject.getString("s_SHORT_CODE");
                        String s_ICON =
                                reimbursementObject.getString("s_ICON");

                        JSONArray s_ClaimDetails =
                                reimbursementObject.getJSONArray("s_ClaimDetails");

                        // Cleared at the start of each group, so after the loop fragment.headers
                        // holds the ClaimDetail entries of the last group.
                        fragment.headers.clear();

                        for (int j = 0; j < s_ClaimDetails.length(); j++) {

                            JSONObject object =
                                    s_ClaimDetails.getJSONObject(j);

                            // These fragment fields are overwritten per claim detail and then
                            // copied into the row objects; after parsing they hold the last detail
                            // of the last group.
                            fragment.currentClaimId =
                                    object.getString("vc_CLAIM_ID");

                            // The value is dropped, but getString still throws when n_Total_Claim
                            // is absent, so the key is required; the same holds for d_PAY_DATE
                            // below.
                            object.getString("n_Total_Claim");
                            fragment.billCount =
                                    object.getString("n_Noofbills");

                            String s_View_Edit =
                                    object.getString("s_View_Edit");
                            String s_Action =
                                    object.getString("s_Action");
                            String s_Status =
                                    object.getString("s_Status");
                            String n_EMPLOYEE_ID =
                                    object.getString("n_EMPLOYEE_ID");

                            object.getString("d_PAY_DATE");
                            fragment.claimFromDate = object.getString("d_FROM_DATE");
                            fragment.claimToDate = object.getString("d_TO_DATE");
                            fragment.claimComponentId = object.getString("n_COMPONENT_ID");
                            fragment.activeFlag = object.getString("s_ACTIVE_FLAG");
                            fragment.type = object.getString("s_TYPE");

                            fragment.leaveFrom = object.getString("dT_LEAVE_FROM");
                            fragment.leaveTo = object.getString("dT_LEAVE_TO");
                            fragment.claimTravelId = object.getString("n_TRAVEL_ID");
                            fragment.componentType = object.getString("s_COMPONENT_TYPE");

                            // The header model copies most of the detail fields; fromDate, leaveTo
                            // and claimId are not set on it.
                            ClaimDetail model = new ClaimDetail();

                            model.billCount = fragment.billCount;
                            model.viewEdit = s_View_Edit;
                            model.action = s_Action;
                            model.status = s_Status;
                            model.employeeId = n_EMPLOYEE_ID;
                            model.toDate = fragment.claimToDate;
                            model.componentId = fragment.claimComponentId;
                            model.type = fragment.type;
                            model.leaveFrom = fragment.leaveFrom;
                            model.travelId = fragment.claimTravelId;
                            model.componentType = fragment.componentType;

                            fragment.headers.add(model);

                            // Argument order matters: the second value is billCount (n_Noofbills),
                            // which the row later shows in the amount view, and s_SHORT_CODE comes
                            // from the enclosing group, not from the detail.
                            children1.add(new ClaimChild(
                                    fragment.currentClaimId,
                                    fragment.billCount,
                                    fragment.claimComponentId,
                                    s_SHORT_CODE,
                                    fragment.claimFromDate,
                                    fragment.claimToDate,
                                    fragment.activeFlag,
                                    fragment.type,
                                    fragment.leaveFrom,
                                    fragment.leaveTo,
                                    fragment.claimTravelId,
                                    fragment.componentType,
                                    s_Status));
                        }

                        // The group's componentType is the last detail's s_COMPONENT_TYPE; with an
                        // empty s_ClaimDetails it is whatever the fragment field held before.
                        fragment.groups.add(new ClaimGroup(
                                s_Pay_Element,
                                fragment.componentType,
                                s_ICON,
                                children1));
                    }

                    // With at least one group the list is redrawn; with none the placeholder text
                    // replaces the scroll view.
                    if (fragment.groups.size() > 0) {

                        // Old group views are removed before drawing, so a second response
                        // replaces rather than duplicates the list.
                        fragment.container.removeAllViews();

                        // Without an activity there is no inflater, so nothing is drawn and the
                        // container stays empty after the removal above.
                        if (fragment.getActivity() != null) {

                            for (int i = 0; i < fragment.groups.size(); i++) {

                                // Inflated with a null parent, so the view is attached explicitly
                                // by container.addView at the end of the group.
                                View groupView = fragment.getActivity()
                                        .getLayoutInflater()
                                        .inflate(R.layout.support__savedattachmentlist,
                                                null);

                                TextView tvHeader = groupView.findViewById(R.id.s_header_name);

                                String header_name = fragment.groups.get(i).payElement;
                                String component_type = fragment.groups.get(i).componentType;

                                tvHeader.setText(header_name);

                                String icon = fragment.groups.get(i).icon;
                                int iconResource;

                                // The server's icon code picks a theme attribute, resolved to a
                                // drawable resource for the current theme; ICN_CAR_EXP and
                                // ICN_CAR_MAINT share the car icon, and unknown codes fall back to
                                // icn_dash_more.
                                switch (icon) {

                                    case "ICN_PROF_ATTIRE_REIMB":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_dress);
                                        break;
                                    case "ICN_CAR_EXP":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_car);
                                        break;
                                    case "ICN_TELEPHONE":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_telephone);
                                        break;
                                    case "ICN_INTERNET":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_internet_traveling);
                                        break;
                                    case "ICN_CAR_MAINT":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_car);
                                        break;
                                    case "ICN_FUEL":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_oil);
                                        break;
                                    case "ICN_PDF":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.ic_pdf);
                                        break;
                                    case "ICN_BOOK":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_book);
                                        break;
                                    case "ICN_MEDICAL":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.pharmacy);
                                        break;
                                    case "ICN_CONV":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_bus);
                                        break;
                                    case "ICN_ENTERTAINMENT":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_entertainment);
                                        break;
                                    case "ICN_GYM":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_dumbeller);
                                        break;
                                    case "ICN_DRIVER":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_driver);
                                        break;
                                    case "ICN_LTA":
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.aps_travel);
                                        break;
                                    default:
                                        iconResource = ThemeUtils.resolveResourceId(fragment.getActivity(), R.attr.icn_dash_more);
                                        break;
                                }

                                // Zero for top, right and bottom means no drawable on those sides.
                                tvHeader.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0); // set drawableLeft

                                LinearLayout llList = groupView.findViewById(R.id.llList);

                                // Clears any rows the inflated layout already holds before the
                                // claim rows are added.
                                llList.removeAllViews();

                                for (int row = 0; row < fragment.groups.get(i).children.size(); row++) {

                                    View rowView = fragment.getActivity()
                                            .getLayoutInflater()
                                            .inflate(R.layout.support__viewediteif,
                                                    null);

                                    ImageView add = rowView.findViewById(R.id.show1);
                                    ImageView edit = rowView.findViewById(R.id.s_edit);
                                    ImageView delete = rowView.findViewById(R.id.edit_pen);

                                    TextView headerName = rowView.findViewById(R.id.s_card_header_name);
                                    TextView info = rowView.findViewById(R.id.tvSubtitle);
                                    TextView amount = rowView.findViewById(R.id.s_amount);
                                    TextView dates = rowView.findViewById(R.id.tvTime);
                                    ImageView actionIcon = rowView.findViewById(R.id.ivActionIcon);
                                    TextView actionText = rowView.findViewById(R.id.s_view_details);

                                    // Raw values are read from the ClaimChild and trimmed below;
                                    // the trimmed copies feed the listeners, while the header and
                                    // amount texts trim again from the raw ones.
                                    ClaimChild data = fragment.groups.get(i).children.get(row);

                                    String claimId = data.claimId;
                                    String amountValue = data.billCount;
                                    String component_id = data.componentId;
                                    String short_code = data.shortCode;
                                    String from_date = data.fromDate;
                                    String to_date = data.toDate;
                                    String active_flag = data.activeFlag;
                                    String types = data.type;
                                    String leave_from = data.leaveFrom;
                                    String leave_to = data.leaveTo;
                                    String travelID = data.travelId;
                                    String child_component_type = data.componentType;
                                    String s_Status = data.status;

                                    String claim_id = claimId.trim();
                                    String amount_value = amountValue.trim();
                                    String componentId = component_id.trim();
                                    String shortCode = short_code.trim();
                                    String fromDate = from_date.trim();
                                    String toDate = to_date.trim();
                                    String activeFlag = active_flag.trim();
                                    String type = types.trim();
                                    String leaveFrom = leave_from.trim();
                                    String leaveTo = leave_to.trim();
                                    String id = travelID.trim();
                                    String componentType = child_component_type.trim();
                                    String statuses = s_Status.trim();

                                    // LTA groups use a two-row layout: row 0 shows the claim
                                    // summary, row 1 an action row; rows from index 2 on get no
                                    // text or visibility changes and keep the layout's defaults.
                                    if (component_type.equals("LTA")) {

                                        // The first LTA row shows claim id and amount, with the
                                        // action views hidden and the delete icon shown.
                                        if (row == 0) {

                                            headerName.setText(claimId.trim());

                                            // Only a trailing ".0" is removed, so "1500.0" is shown
                                            // as "1500" and "1500.05" stays.
                                            amount.setText(amount_value.trim().replaceAll("\\.0$", ""));

                                            actionIcon.setVisibility(View.GONE);
                                            actionText.setVisibility(View.GONE);

                                            headerName.setVisibility(View.VISIBLE);
                                            info.setVisibility(View.VISIBLE);
                                            amount.setVisibility(View.VISIBLE);
                                            dates.setVisibility(View.VISIBLE);
                                            delete.setVisibility(View.VISIBLE);

                                            // Add and edit depend on the first period from code 4:
                                            // "OPEN" shows them, "CLOSED" hides them, and any
                                            // other status leaves the layout default; with no
                                            // periods nothing changes.
                                            if (fragment.children.size() > 0) {

                                                if (fragment.children.get(0).status.equals("OPEN")) {
                                                    add.setVisibility(View.VISIBLE);
                                                    edit.setVisibility(View.VISIBLE);

                                                } else if (fragment.children.get(0).status.equals("CLOSED")) {

                                                    add.setVisibility(View.GONE);
                                                    edit.setVisibility(View.GONE);
                                                }

                                            }
                                        } else if (row == 1) {

                                            // A row with active flag "N" and type "R" becomes an
                                            // action row; the icon is shown for an "OPEN" first
                                            // period and hidden for "CLOSED".
                                            if (activeFlag.equals("N") && type.equals("R")) {

                                                if (fragment.children.size() > 0) {

                                                    if (fragment.children.get(0).status.equals("OPEN")) {

                                                        actionIcon.setVisibility(View.VISIBLE);

                                                    } else if (fragment.children.get(0).status.equals("CLOSED")) {

                                                        actionIcon.setVisibility(View.GONE);
                                                    }

                                                    actionText.setVisibility(View.VISIBLE);

                                                    headerName.setVisibility(View.GONE);
                                                    info.setVisibility(View.GONE);
                                                    amount.setVisibility(View.GONE);
                                                    dates.setVisibility(View.GONE);

                                                    add.setVisibility(View.GONE);
                                                    edit.setVisibility(View.GONE);
                                                    delete.setVisibility(View.GONE);


                                                    // Mode 0 of ClaimActionClickListener gets the
                                                    // component id, travel id, claim id and leave dates;
                                                    // the add listener below uses mode 1 with a
                                                    // different argument set.
                                                    actionIcon.setOnClickListener(new ClaimActionClickListener(
                                                            fragment,
                                                            componentId,
                                                            id,
                                                            claim_id,
                                                            leaveFrom,
                                                            leaveTo,
                                                            0
                                                    ));
                                                }
                                            } else {

                                                // Any other second row shows the action text only,
                                                // with the delete icon following the first period's
                                                // status.
                                                actionIcon.setVisibility(View.GONE);
                                                actionText.setVisibility(View.VISIBLE);

                                                headerName.setVisibility(View.GONE);
                                                info.setVisibility(View.GONE);

                                                dates.setVisibility(View.GONE);
                                                amount.setVisibility(View.GONE);

                                                add.setVisibility(View.GONE);
                                                edit.setVisibility(View.GONE);

                                                if (fragment.children.size() > 0) {

                                                    if (fragment.children.get(0).status.equals("OPEN")) {
                                                        delete.setVisibility(View.VISIBLE);

                                                    } else if (fragment.children.get(0).status.equals("CLOSED")) {

                                                        delete.setVisibility(View.GONE);
                                                    }
                                                }

                                            }
                                        }
                                    } else {
                                        // Non-LTA rows all show the full summary, and add, edit
                                        // and delete start visible.
                                        headerName.setText(claimId.trim());

                                        // The amount text is the row's billCount with a trailing
                                        // ".0" stripped, as in the LTA first row.
                                        amount.setText(amount_value.trim().replaceAll("\\.0$", ""));

                                        actionIcon.setVisibility(View.GONE);
                                        actionText.setVisibility(View.GONE);

                                        headerName.setVisibility(View.VISIBLE);
                                        info.setVisibility(View.VISIBLE);
                                        amount.setVisibility(View.VISIBLE);
                                        dates.setVisibility(View.VISIBLE);

                                        add.setVisibility(View.VISIBLE);
                                        edit.setVisibility(View.VISIBLE);
                                        delete.setVisibility(View.VISIBLE);

                                        // Only a "CLOSED" first period hides add and edit again;
                                        // "OPEN" keeps them, and no periods or another status
                                        // leaves them visible.
                                        if (fragment.children.size() > 0) {

                                            if (fragment.children.get(0).status.equals("OPEN")) {
                                                add.setVisibility(View.VISIBLE);
                                                edit.setVisibility(View.VISIBLE);

                                            } else if (fragment.children.get(0).status.equals("CLOSED")) {

                                                add.setVisibility(View.GONE);
                                                edit.setVisibility(View.GONE);
                                            }

                                        }
                                    }

                                    // Listeners are bound on every row whether or not the views
                                    // are visible; a hidden view receives no taps, so visibility
                                    // decides which actions can be used.
                                    add.setOnClickListener(new ClaimActionClickListener(
                                            fragment,
                                            claim_id,
                                            componentId,
                                            shortCode,
                                            fromDate,
                                            toDate,
                                            1
                                    ));
                                    // The delete listener gets the row index as well, so it can
                                    // tell the LTA summary row (0) from the action row.
                                    delete.setOnClickListener(new SubmitClaimClickListener(
                                            fragment,
                                            component_type,
                                            claim_id,
                                            componentId,
                                            shortCode,
                                            fromDate,
                                            toDate,
                                            componentType,
                                            row));
                                    // Edit gets the group's component type together with the row's
                                    // trimmed claim values.
                                    edit.setOnClickListener(new SubmitClickListener(
                                            fragment,
                                            component_type,
                                            claim_id,
                                            componentId,
                                            shortCode,
                                            fromDate,
                                            toDate));

                                    // The row joins its group's list, and the group joins the
                                    // container after all its rows are added, so groups appear in
                                    // response order.
                                    llList.addView(rowView);
                                }
                                fragment.container.addView(groupView);
                            }
                        }
                    } else {

                        // Shown in place of the list when requestDetails produced no groups.
                        fragment.totalText.setVisibility(View.VISIBLE);

                        fragment.scrollView.setVisibility(View.GONE);
                    }
                } else {

                    Toast.makeText(fragment.getActivity(),
                            responseMessage,
                            Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {

                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }

                return;
            }

            // Code 6 handles the result of a delete: the last entry's responseMessage becomes the
            // dialog text.
            case 6: {
                JSONObject authResponse =
                        response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray responseArray =
                            response.getJSONArray("requestDetails");

                    // As in code 3, each entry overwrites alertMessage, so the last one wins and
                    // an empty array keeps the earlier message.
                    for (int i = 0; i < responseArray.length(); i++) {

                        JSONObject reimbursementObject =
                                responseArray.getJSONObject(i);

                        fragment.alertMessage =
                                reimbursementObject.getString("responseMessage")
                                        .trim();
                    }

                    AlertDialog.Builder alertDialogBuilder =
                            new AlertDialog.Builder(fragment.getActivity());

                    // title
                    alertDialogBuilder.setTitle(
                            "Reimbursement Alert");

                    alertDialogBuilder.setCancelable(false);

                    alertDialogBuilder
                            .setMessage(fragment.alertMessage);

                    // Only "Delete was successful" gets an OK button wired to DialogClickHandler
                    // with code 17; any other text gets an OK button that only closes the dialog.
                    if (fragment.alertMessage.equals(
                            "Delete was successful")) {

                        alertDialogBuilder.setPositiveButton(
                                "OK",

                                new DialogClickHandler(
                                        17,
                                        this));
                    } else {
                        // A null listener still gives a button; pressing it just closes the
                        // non-cancelable dialog.
                        alertDialogBuilder.setPositiveButton("OK", null);
                    }

                    AlertDialog alertDialog =
                            alertDialogBuilder.create();

                    alertDialog.show();

                } else {

                    Toast.makeText(fragment.getActivity(),
                            responseMessage,
                            Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {

                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }

                return;
            }

            // Code 7 turns bill entries into BillEntry models, then opens
            // ReimbursementAllowanceDynamicActivity for each stored model with its attributes in
            // the bundle.
            case 7: {
                JSONObject authResponse =
                        response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray responseArray =
                            response.getJSONArray("requestDetails");

                    for (int i = 0; i < responseArray.length(); i++) {

                        JSONObject reimbursementObject =
                                responseArray.getJSONObject(i);

                        // Keys read with getString are required; a missing one throws
                        // JSONException before the entry is added.
                        String n_Id =
                                reimbursementObject.getString("n_ID").trim();
                        String vc_Claimid =
                                JsonFieldHelper.getTrimmedString(reimbursementObject, "n_EMPLOYEE_ID", "vC_CLAIM_ID");
                        String n_componentId =
                                reimbursementObject.getString("n_COMPONENT_ID").trim();
                        String vc_short_code =
                                reimbursementObject.getString("vC_SHORT_CODE").trim();
                        String d_bill_date =
                                JsonFieldHelper.getTrimmedString(reimbursementObject, "d_PAY_DATE", "d_FROM_DATE");
                        String d_to_date =
                                reimbursementObject.getString("d_TO_DATE").trim();
                        String s_updated_by =
                                JsonFieldHelper.getTrimmedString(reimbursementObject, "s_UPDATEDBY", "d_UPDATE_DATE", "s_ATTRIBUTE1");
                        // s_ATTRIBUTE2 to s_ATTRIBUTE10 land in named model fields and come back
                        // out as att2 to att10 in the bundle; att1 is the value stored in
                        // s_updated_by.
                        String s_submit_for_approval =
                                reimbursementObject.getString("s_ATTRIBUTE2").trim();
                        String s_date_entered =
                                reimbursementObject.getString("s_ATTRIBUTE3").trim();
                        String n_city_transaction_id =
                                reimbursementObject.getString("s_ATTRIBUTE4").trim();
                        String n_night_stay =
                                reimbursementObject.getString("s_ATTRIBUTE5").trim();
                        String n_from_destination =
                                reimbursementObject.getString("s_ATTRIBUTE6").trim();
                        String n_latter_destination =
                                reimbursementObject.getString("s_ATTRIBUTE7").trim();
                        String n_mode_travel =
                                reimbursementObject.getString("s_ATTRIBUTE8").trim();
                        String n_from_date =
                                reimbursementObject.getString("s_ATTRIBUTE9").trim();
                        String n_to_date =
                                reimbursementObject.getString("s_ATTRIBUTE10").trim();
                        JsonFieldHelper.readStrings(reimbursementObject, "vC_SUBMIT_FOR_APPROVAL", "n_CLEARED_AMOUNT",
                                "n_REJECTED_AMOUNT", "n_REJECTED_REMARKS");
                        String vc_payelement =
                                JsonFieldHelper.getTrimmedString(reimbursementObject, "s_ENTRY_TYPE", "s_DESCRIPTION");
                        String vc_Display_Attributes =
                                reimbursementObject.getString("s_DISPLAY_ATTRIBUTE").trim();
                        String vc_ComponentType =
                                reimbursementObject.getString("s_COMPONENT_TYPE").trim();

                        // The model is the carrier between the parse loop and the launch loop
                        // below.
                        BillEntry model = new BillEntry();

                        model.n_Id = n_Id;
                        model.vc_Claimid = vc_Claimid;
                        model.n_componentId = n_componentId;
                        model.vc_short_code = vc_short_code;
                        model.d_bill_date = d_bill_date;
                        model.d_to_date = d_to_date;
                        model.s_updated_by = s_updated_by;
                        model.s_submit_for_approval = s_submit_for_approval;
                        model.s_date_entered = s_date_entered;
                        model.n_city_transaction_id = n_city_transaction_id;
                        model.n_night_stay = n_night_stay;
                        model.n_from_destination = n_from_destination;
                        model.n_latter_destination = n_latter_destination;
                        model.n_mode_travel = n_mode_travel;
                        model.n_from_date = n_from_date;
                        model.n_to_date = n_to_date;
                        model.vc_payelement = vc_payelement;
                        model.vc_Display_Attributes = vc_Display_Attributes;
                        model.vc_ComponentType = vc_ComponentType;

                        // Entries are appended to whatever fragment.listeners already holds; this
                        // branch does not clear it.
                        fragment.listeners.add(model);
                    }

                    // The loop runs over the whole list and starts one activity per entry, so two
                    // entries open two stacked activities.
                    for (int i = 0; i < fragment.listeners.size(); i++) {

                        String components_id =
                                fragment.listeners.get(i).n_componentId;

                        String claimid =
                                fragment.listeners.get(i).vc_Claimid;

                        String ids =
                                fragment.listeners.get(i).n_Id;

                        String n_short_code =
                                fragment.listeners.get(i).vc_short_code;

                        String pay_element =
                                fragment.listeners.get(i).vc_payelement;

                        String att1 =
                                fragment.listeners.get(i).s_updated_by;

                        String att2 =
                                fragment.listeners.get(i).s_submit_for_approval;

                        String att3 =
                                fragment.listeners.get(i).s_date_entered;

                        String att4 =
                                fragment.listeners.get(i).n_city_transaction_id;

                        String att5 =
                                fragment.listeners.get(i).n_night_stay;

                        String att6 =
                                fragment.listeners.get(i).n_from_destination;

                        String att7 =
                                fragment.listeners.get(i).n_latter_destination;

                        String att8 =
                                fragment.listeners.get(i).n_mode_travel;

                        String att9 =
                                fragment.listeners.get(i).n_from_date;

                        String att10 =
                                fragment.listeners.get(i).n_to_date;

                        String disp_attribute =
                                fragment.listeners.get(i).vc_Display_Attributes;

                        String component_type =
                                fragment.listeners.get(i).vc_ComponentType
                                        .trim();

                        // A detached fragment has no activity, and the launch is skipped for that
                        // entry.
                        if (fragment.getActivity() != null) {

                            Intent intent = new Intent(fragment.getActivity(), ReimbursementAllowanceDynamicActivity.class);
                            // componentId and claimId seed the bundle; the remaining values are
                            // added one by one below.
                            Bundle bundle = ScreenSteps.bundleOfStrings("componentId", components_id, "claimId", claimid);
                            bundle.putString("n_id", ids);
                            bundle.putString("att1", att1);
                            bundle.putString("att2", att2);
                            bundle.putString("att3", att3);
                            bundle.putString("att4", att4);
                            bundle.putString("att5", att5);
                            bundle.putString("att6", att6);
                            bundle.putString("att7", att7);
                            bundle.putString("att8", att8);
                            bundle.putString("att9", att9);
                            bundle.putString("att10", att10);
                            bundle.putString("display_attributes", disp_attribute);
                            bundle.putString("payelement", pay_element);
                            bundle.putString("component_type", component_type);
                            bundle.putString("shortname", n_short_code);
                            // These fixed flags open the screen in editable mode with save and add
                            // enabled; the receiving activity reads them under these exact keys.
                            bundle.putString("editable", "1");
                            bundle.putString("icons_top", "0");
                            bundle.putInt("non_lta_back", 1);
                            bundle.putString("saveaddbtnvisible", "true");
                            intent.putExtras(bundle);
                            fragment.getActivity().startActivity(intent);
                            // Called right after startActivity so the fade animations apply to
                            // this transition.
                            fragment.getActivity().overridePendingTransition(
                                    R.anim.mainfadein,
                                    R.anim.splashfadeout);
                        }
                    }
                } else {

                    Toast.makeText(fragment.getActivity(),
                            responseMessage,
                            Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {

                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }

                return;
            }

            // Any code other than 0 to 7 lands here: it lists the open travel periods and sends
            // one follow-up request per period, or shows a closed-page dialog when the list is
            // empty.
            default: {
                JSONObject authResponse =
                        response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    JSONArray responseArray =
                            response.getJSONArray("requestDetails");

                    // A non-empty list sends the requests and returns before the dialog code; an
                    // empty list falls through to the "LTA page is closed" dialog.
                    if (responseArray.length() != 0) {

                        // Cleared so the list holds only the periods of this response.
                        fragment.selectedValues.clear();

                        for (int i = 0; i < responseArray.length(); i++) {

                            JSONObject reimbursementObject =
                                    responseArray.getJSONObject(i);

                            JsonFieldHelper.readStrings(reimbursementObject, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                            String fromdate = reimbursementObject.getString("dT_PERIOD_FROM").trim();
                            String todate = reimbursementObject.getString("dT_PERIOD_TO").trim();
                            String year = reimbursementObject.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                            String components_id = reimbursementObject.getString("n_TRAVEL_ID").trim();
                            String id = JsonFieldHelper.getTrimmedString(reimbursementObject, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                            // These values are dropped, but the calls make d_FROM_DATE, d_TO_DATE
                            // and paydatE_MONTH required keys.
                            reimbursementObject.getString("d_FROM_DATE");
                            reimbursementObject.getString("d_TO_DATE");
                            reimbursementObject.getString("paydatE_MONTH");
                            String pay_element = reimbursementObject.getString("s_DESCRIPTION").trim();
                            String short_code = reimbursementObject.getString("s_SHORT_CODE").trim();
                            String n_index_limit_value = reimbursementObject.getString("n_COMPONENT_ID").trim();

                            JourneyItem item = new JourneyItem();
                            item.periodFrom = fromdate;
                            item.periodTo = todate;
                            item.yearOfEntitlement = year;
                            item.travelId = components_id;
                            item.claimId = id;
                            item.description = pay_element;
                            item.shortCode = short_code;
                            item.componentId = n_index_limit_value;

                            fragment.selectedValues.add(item);
                        }

                        // One request per period: with three periods, three requests go out, each
                        // with its own TravelResponseCallback, and the fragment fields end with
                        // the third period's values.
                        for (int i = 0; i < fragment.selectedValues.size(); i++) {

                            fragment.travelId = fragment.selectedValues.get(i).travelId;
                            fragment.entitlementYear = fragment.selectedValues.get(i).yearOfEntitlement;
                            fragment.periodFrom = fragment.selectedValues.get(i).periodFrom;
                            fragment.periodTo = fragment.selectedValues.get(i).periodTo;
                            fragment.claimId = fragment.selectedValues.get(i).claimId;
                            fragment.payElement = fragment.selectedValues.get(i).description;
                            fragment.shortName = fragment.selectedValues.get(i).shortCode;
                            fragment.componentId = fragment.selectedValues.get(i).componentId;

                            // Local copies are captured for the callback, so later iterations
                            // overwriting the fragment fields do not change what an earlier
                            // callback receives.
                            String componentId = fragment.componentId;
                            String travelId = fragment.travelId;
                            String year = fragment.entitlementYear;
                            String periodFrom = fragment.periodFrom;
                            String periodTo = fragment.periodTo;
                            String claimId = fragment.claimId;
                            String shortName = fragment.shortName;

                            String url =
                                    AppConstants.baseUrl
                                            + AppConstants.requestPath;

                            JSONObject jsonObject = new JSONObject();

                            // Without an activity the fragment is detached, and no request is sent.
                            if (fragment.getActivity() == null) {
                                return;
                            }
                            fragment.getActivity().getResources()
                                    .getString(R.string.error_message);

                            try {
                                // Module 17 with nId "0"; unlike code 4 no dates are sent, and the
                                // period values travel in the callback instead.
                                jsonObject.accumulate("moduleId", "17");
                                jsonObject.accumulate("empId",
                                        fragment.employeeId);
                                jsonObject.accumulate("companyId",
                                        fragment.companyId);
                                jsonObject.accumulate("nId", "0");
                                jsonObject.accumulate(
                                        "SessionKey",
                                        fragment.sessionKey);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The callback receives the period values with mode 2; its behaviour
                            // is defined in TravelResponseCallback.
                            new ApiClient(fragment.getActivity()).postPinChange(url,
                                    jsonObject,
                                    new TravelResponseCallback(fragment, travelId, year, claimId, shortName,
                                            periodFrom, periodTo, componentId, 2));
                        }

                        // Returns from onResponse so the closed-page dialog below is skipped once
                        // requests were sent.
                        return;
                    }

                    // no open travel period
                    AlertDialog.Builder alertDialogBuilder =
                            new AlertDialog.Builder(fragment.getActivity());

                    alertDialogBuilder.setTitle(
                            "Reimbursement Alert");

                    alertDialogBuilder.setCancelable(false);

                    alertDialogBuilder
                            .setMessage("LTA page is closed");

                    // DialogClickHandler action 19 only dismisses the dialog.
                    alertDialogBuilder.setPositiveButton(
                            "OK",

                            new DialogClickHandler(19, this));

                    // Reached with a "200" code and an empty requestDetails array.
                    AlertDialog alertDialog =
                            alertDialogBuilder.create();

                    alertDialog.show();

                } else {

                    Toast.makeText(fragment.getActivity(),
                            responseMessage,
                            Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {

                        new SlidingDrawer().userLogout(fragment.getActivity());
                    }
                }

                return;
            }

        }
    }

    /**
     * Every request code gets the same reaction: the message as a long toast on the fragment's
     * activity; requestId plays no part in the choice.
     */
    @Override
    public void onError(String message, String requestId) {
        // The cases are separate but identical, so a change to one code's error handling needs
        // only its own case edited.
        switch (requestCode) {

            case 0: {

                Toast.makeText(
                        fragment.getActivity(),
                        message,
                        Toast.LENGTH_LONG).show();

                return;
            }

            case 1: {

                Toast.makeText(
                        fragment.getActivity(),
                        message,
                        Toast.LENGTH_LONG).show();

                return;
            }

            case 2: {

                Toast.makeText(
                        fragment.getActivity(),
                        message,
                        Toast.LENGTH_LONG).show();

                return;
            }

            case 3: {

                Toast.makeText(
                        fragment.getActivity(),
                        message,
                        Toast.LENGTH_LONG).show();

                return;
            }

            case 4: {

                Toast.makeText(
                        fragment.getActivity(),
                        message,
                        Toast.LENGTH_LONG).show();

                return;
            }

            case 5: {

                Toast.makeText(
                        fragment.getActivity(),
                        message,
                        Toast.LENGTH_LONG).show();

                return;
            }

            case 6: {

                Toast.makeText(
                        fragment.getActivity(),
                        message,
                        Toast.LENGTH_LONG).show();

                return;
            }

            case 7: {

                Toast.makeText(
                        fragment.getActivity(),
                        message,
                        Toast.LENGTH_LONG).show();

                return;
            }

            default: {

                Toast.makeText(
                        fragment.getActivity(),
                        message,
                        Toast.LENGTH_LONG).show();

                return;
            }
        }
    }

    /**
     * Code 0: stores the travel periods in fragment.selectedValues and copies one period into the
     * fragment's travel fields; nothing is shown on success.
     */
    private void handleTravelList(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");

        if (responseCode.equals("200")) {

            JSONArray responseArray = response.getJSONArray("requestDetails");

            // Cleared first, so selectedValues reflects only this response.
            fragment.selectedValues.clear();

            for (int i = 0; i < responseArray.length(); i++) {

                JSONObject reimbursementObject = responseArray.getJSONObject(i);

                JsonFieldHelper.readStrings(reimbursementObject, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                String fromdate = reimbursementObject.getString("dT_PERIOD_FROM").trim();
                String todate = reimbursementObject.getString("dT_PERIOD_TO").trim();
                String year = reimbursementObject.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                String components_id = reimbursementObject.getString("n_TRAVEL_ID").trim();
                String id = JsonFieldHelper.getTrimmedString(reimbursementObject, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                reimbursementObject.getString("d_FROM_DATE");
                reimbursementObject.getString("d_TO_DATE");
                reimbursementObject.getString("paydatE_MONTH");
                String pay_element = reimbursementObject.getString("s_DESCRIPTION").trim();
                String short_code = reimbursementObject.getString("s_SHORT_CODE").trim();
                String n_index_limit_value = reimbursementObject.getString("n_COMPONENT_ID").trim();

                JourneyItem item = new JourneyItem();
                item.periodFrom = fromdate;
                item.periodTo = todate;
                item.yearOfEntitlement = year;
                item.travelId = components_id;
                item.claimId = id;
                item.description = pay_element;
                item.shortCode = short_code;
                item.componentId = n_index_limit_value;

                fragment.selectedValues.add(item);
            }

            // Each pass overwrites the fields, so they end with the last period's values, which
            // handleDependentList puts into its bundle; an empty array leaves the earlier values.
            // This method fills yearOfEntitlement, while the default branch fills entitlementYear.
            for (int i = 0; i < fragment.selectedValues.size(); i++) {
                fragment.travelId = fragment.selectedValues.get(i).travelId;
                fragment.periodFrom = fragment.selectedValues.get(i).periodFrom;
                fragment.periodTo = fragment.selectedValues.get(i).periodTo;
                fragment.claimId = fragment.selectedValues.get(i).claimId;
                fragment.payElement = fragment.selectedValues.get(i).description;
                fragment.shortName = fragment.selectedValues.get(i).shortCode;
                fragment.componentId = fragment.selectedValues.get(i).componentId;
                fragment.yearOfEntitlement = fragment.selectedValues.get(i).yearOfEntitlement;

            }

        } else {

            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

            if (redirectScreen.equals("Login")) {

                new SlidingDrawer().userLogout(fragment.getActivity());

            }

        }
    }

    /**
     * Code 1: stores the dependents, then opens ReimbursementDependentActvity once per dependent,
     * combining that dependent's data with the travel fields set earlier by the travel-list
     * handling.
     */
    private void handleDependentList(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");

        if (responseCode.equals("200")) {

            JSONArray responseArray = response.getJSONArray("requestDetails");

            // Cleared so the launch loop below runs only over this response's dependents.
            fragment.dependents.clear();

            for (int i = 0; i < responseArray.length(); i++) {

                JSONObject reimbursementObject = responseArray.getJSONObject(i);

                String idVal = reimbursementObject.getString("n_RELATION_ID");
                String claimIds = reimbursementObject.getString("vC_NAME");
                String status = reimbursementObject.getString("n_AGE");
                String status1 = reimbursementObject.getString("n_RELATION");
                reimbursementObject.getString("c_CHECKED");
                String status3 = reimbursementObject.getString("vC_RELATION");

                JourneyItem item = new JourneyItem();
                item.relationId = idVal;
                item.relation = status1;
                item.name = claimIds;
                item.relationText = status3;
                item.age = status;

                fragment.dependents.add(item);
            }
            // Each dependent's values are first copied into fragment fields and then read back
            // from there into the bundle, so after the loop the fields hold the last dependent.
            for (int i = 0; i < fragment.dependents.size(); i++) {

                fragment.dependentName = fragment.dependents.get(i).name;
                fragment.age = fragment.dependents.get(i).age;
                fragment.relationship = fragment.dependents.get(i).relation;
                fragment.relationId = fragment.dependents.get(i).relationId;
                fragment.relationText = fragment.dependents.get(i).relationText;

                // Skips the launch when the fragment is detached; the fields above are still
                // updated.
                if (fragment.getActivity() != null) {

                    Intent intent = new Intent(fragment.getActivity(), ReimbursementDependentActvity.class);
                    Bundle bundle = new Bundle();
                    // travel_id, claimId, payelement, shortname, the period dates, componentId and
                    // YearofEntitlement come from fragment fields not set in this method; they
                    // must have been filled before, or they carry null or stale values.
                    bundle.putString("travel_id", fragment.travelId);
                    bundle.putString("claimId", fragment.claimId);
                    bundle.putString("payelement", fragment.payElement);
                    bundle.putString("shortname", fragment.shortName);
                    bundle.putString("name", fragment.dependentName);
                    bundle.putString("fromdate_depen", fragment.periodFrom);
                    bundle.putString("todate_depen", fragment.periodTo);
                    bundle.putString("age", fragment.age);
                    bundle.putString("realtionship", fragment.relationship);
                    bundle.putString("realtion_id", fragment.relationId);
                    bundle.putString("componentId", fragment.componentId);
                    bundle.putString("realtion_text", fragment.relationText);
                    bundle.putString("YearofEntitlement", fragment.yearOfEntitlement);
                    bundle.putString("editable","1");
                    bundle.putString("icons_top","0");
                    bundle.putInt("non_lta_back",1);
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);

                }
            }
        } else {
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

            if (redirectScreen.equals("Login")) {

                new SlidingDrawer().userLogout(fragment.getActivity());

            }
        }
    }

    /**
     * Code 2: shows the last requestDetails message in a non-cancelable dialog; unlike code 3,
     * every message text gets an OK button.
     */
    private void showAlertMessage(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");

        if (responseCode.equals("200")) {

            JSONArray responseArray = response.getJSONArray("requestDetails");

            for (int i = 0; i < responseArray.length(); i++) {

                JSONObject reimbursementObject = responseArray.getJSONObject(i);

                fragment.alertMessage = reimbursementObject.getString("responseMessage").trim();
            }

            AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(fragment.getActivity());

            // title
            alertDialogBuilder.setTitle("Reimbursement Alert");

            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.setMessage(fragment.alertMessage);

            // Three outcomes for the listener: 0 for "Attachment missing", 1 for "Submit was
            // successful", 2 for any other text.
            if (fragment.alertMessage.equals("Attachment missing")) {

                alertDialogBuilder.setPositiveButton("OK",
                        new ReimbursementDismissOrMenuListener(this, 0));
            } else if (fragment.alertMessage.equals("Submit was successful")) {

                alertDialogBuilder.setPositiveButton("OK",
                        new ReimbursementDismissOrMenuListener(this, 1));


            } else {

                // The fallback covers any unmatched message, including one left over from an
                // earlier response when the array is empty.
                alertDialogBuilder.setPositiveButton("OK",
                        new ReimbursementDismissOrMenuListener(this, 2));
            }

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();
        } else {
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

            if (redirectScreen.equals("Login")) {

                new SlidingDrawer().userLogout(fragment.getActivity());

            }
        }
    }

}
