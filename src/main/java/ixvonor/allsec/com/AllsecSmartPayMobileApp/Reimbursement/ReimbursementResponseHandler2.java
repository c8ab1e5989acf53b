/*
 * Turns JSON replies from the reimbursement service into screens, view cards, saved dates and
 * follow-up requests for a ReimbursementFragment2. Each request gets its own listener created with
 * a responseType, and onResponse passes the reply to one handler chosen by that number, while
 * onError shows the error text as a toast. Every handler first reads authenticationResponse and
 * acts only when responseCode is "200"; otherwise it shows responseMessage and logs the user out
 * when redirectScreen is "Login". Handlers share state only through the fragment's public lists
 * and fields, which later handlers and launched screens read. The type-3 handler chains into the
 * type-1 handler by posting a new request with a new listener of type 1.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;
import com.google.android.material.datepicker.ScreenSteps;

import app.attachment.MultiActionClickListener;
import app.cache.BillEntry;
import app.cache.JourneyItem;
import app.cache.ReimbursementModel;
import app.network2.ApiClient;
import common.AppConstants;
import reimbursement.TravelResponseCallback;
import savedAttachmentList.ClaimChild;
import savedAttachmentList.ClaimGroup;
import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the target fragment and the reply type, so one instance is created per request and
 * the same class serves both the initial call and chained follow-ups.
 */
public final class ReimbursementResponseHandler2 implements ResponseListener2 {

    /**
     * Every handler reads and overwrites this fragment's public lists, fields and views, and uses
     * its activity for toasts, layout inflation and starting screens.
     */
    public final ReimbursementFragment2 fragment;
    /**
     * Chooses the handler: 0 dependents, 1 claim components, 2 bills, 3 pay-cycle list, 4 travel
     * list; any other value, such as 5 or -1, goes to the travel-selection handler.
     */
    public final int responseType;

    /**
     * Both values are fixed at construction, so the reply type cannot change between onResponse
     * and onError for the same request.
     */
    public ReimbursementResponseHandler2(ReimbursementFragment2 fragment, int responseType) {
        this.responseType = responseType;
        this.fragment = fragment;
    }

    /**
     * A JSONException from a missing key or wrong type is not caught here and propagates to the
     * caller, possibly part-way through a handler after a fragment list has already been cleared.
     */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (responseType) {
            case 0:
                handleTravelResponse(response);
                break;
            case 1:
                handleComponentResponse(response);
                break;
            case 2:
                handleBillDetailsResponse(response);
                break;
            case 3:
                handleReimbursementListResponse(response);
                break;
            case 4:
                handleTravelListResponse(response);
                break;
            default:
                // Any unrecognised responseType lands here, which parses travel entries without
                // sending further requests.
                handleTravelSelectionResponse(response);
                break;
        }
    }

    /** Case 0: collect the dependents and open the dependent screen for each one */
    private void handleTravelResponse(JSONObject response) throws JSONException {
        // All three keys must exist in authenticationResponse, because org.json getString throws
        // JSONException on a missing key, even when the reply is otherwise a success.
        JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authenticationResponse.getString("responseCode");
        String responseMessage = authenticationResponse.getString("responseMessage");
        String redirectScreen = authenticationResponse.getString("redirectScreen");
        // Only the exact text "200" counts as success; any other code takes the error branch
        // below.
        if (responseCode.equals("200")) {
            JSONArray jsonArrayRequestDetails = response.getJSONArray("requestDetails");
            // Cleared before filling so the list reflects only this reply; an empty requestDetails
            // array leaves it empty and starts no screen.
            fragment.dependentList.clear();
            for (int i_dep = 0; i_dep < jsonArrayRequestDetails.length(); i_dep++) {
                // Each element becomes one JourneyItem, and all six keys must be present, since
                // getString throws on a missing key even for values not stored.
                JSONObject jsonObjectRequestDetails = jsonArrayRequestDetails.getJSONObject(i_dep);
                String n_relation_id = jsonObjectRequestDetails.getString("n_RELATION_ID");
                String vc_name = jsonObjectRequestDetails.getString("vC_NAME");
                String n_age = jsonObjectRequestDetails.getString("n_AGE");
                String n_relation = jsonObjectRequestDetails.getString("n_RELATION");
                String c_checked = jsonObjectRequestDetails.getString("c_CHECKED");
                String vc_relation = jsonObjectRequestDetails.getString("vC_RELATION");
                JourneyItem journeyItem = new JourneyItem();
                journeyItem.relationId = n_relation_id;
                journeyItem.relation = n_relation;
                journeyItem.name = vc_name;
                journeyItem.relationText = vc_relation;
                journeyItem.age = n_age;
                fragment.dependentList.add(journeyItem);
            }
            // Starts one ReimbursementDependentActvity per dependent in list order; the fragment's
            // name, age, relation, relationId and relationText are overwritten on each pass, so
            // with three dependents they end holding the third one's values.
            for (int i_dep = 0; i_dep < fragment.dependentList.size(); i_dep++) {
                fragment.name = fragment.dependentList.get(i_dep).name;
                fragment.age = fragment.dependentList.get(i_dep).age;
                fragment.relation = fragment.dependentList.get(i_dep).relation;
                fragment.relationId = fragment.dependentList.get(i_dep).relationId;
                fragment.relationText = fragment.dependentList.get(i_dep).relationText;
                // getActivity() returns null once the fragment is detached; then no screen starts
                // for this dependent, although the fragment fields above were still updated.
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), ReimbursementDependentActvity.class);
                    Bundle bundle = new Bundle();
                    // travel_id, claimId, payelement, shortname, componentId and YearofEntitlement
                    // come from fragment fields set by earlier replies, such as
                    // handleTravelSelectionResponse, not from this reply.
                    bundle.putString("travel_id", fragment.selectedTravelId);
                    bundle.putString("claimId", fragment.claimId);
                    bundle.putString("payelement", fragment.description);
                    bundle.putString("shortname", fragment.selectedShortCode);
                    bundle.putString("name", fragment.name);
                    bundle.putString("age", fragment.age);
                    // Bundle lookups match keys exactly, so any key here must be changed together
                    // with the code that reads it.
                    bundle.putString("realtionship", fragment.relation);
                    bundle.putString("realtion_id", fragment.relationId);
                    bundle.putString("componentId", fragment.selectedComponentId);
                    bundle.putString("realtion_text", fragment.relationText);
                    bundle.putString("YearofEntitlement", fragment.yearOfEntitlement);
                    // Screens opened from this handler always get editable "0" and non_lta_back 2,
                    // the same fixed values handleBillDetailsResponse passes.
                    bundle.putString("editable", "0");
                    bundle.putInt("non_lta_back", 2);
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivity(intent);
                    // The transition override applies to the startActivity call just before it.
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
        } else {
            // Error path shared by every handler: the server's message is shown, and only the
            // exact redirectScreen "Login" also logs the user out through a new SlidingDrawer; any
            // other value leaves just the toast.
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer slidingDrawer = new SlidingDrawer();
                slidingDrawer.userLogout(fragment.getActivity());
            }
        }
    }

    /** Case 1: build componentList and inflate one card per component into contentLayout */
    private void handleComponentResponse(JSONObject response) throws JSONException {
        JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authenticationResponse.getString("responseCode");
        String responseMessage = authenticationResponse.getString("responseMessage");
        String redirectScreen = authenticationResponse.getString("redirectScreen");
        // Cleared before the responseCode check, so a failed reply also empties componentList
        // while the cards already in the scroll view stay on screen.
        fragment.componentList.clear();
        if (responseCode.equals("200")) {
            JSONArray jsonArrayRequestDetails = response.getJSONArray("requestDetails");
            for (int i = 0; i < jsonArrayRequestDetails.length(); i++) {
                JSONObject jsonObjectRequestDetails = jsonArrayRequestDetails.getJSONObject(i);
                ArrayList<ClaimChild> componentChildList = new ArrayList<>();
                // payElement and shortCode are overwritten per group; each ClaimChild picks up the
                // shortCode of its own group at the time it is built.
                fragment.payElement = jsonObjectRequestDetails.getString("s_Pay_Element");
                fragment.shortCode = jsonObjectRequestDetails.getString("s_SHORT_CODE");
                String s_ICON = jsonObjectRequestDetails.getString("s_ICON");
                JSONArray s_ClaimDetails = jsonObjectRequestDetails.getJSONArray("s_ClaimDetails");
                for (int j = 0; j < s_ClaimDetails.length(); j++) {
                    JSONObject clmDetails = s_ClaimDetails.getJSONObject(j);
                    // Claim values are staged in fragment fields and then passed to ClaimChild, so
                    // each child gets its own s_ClaimDetails entry while the fragment keeps the
                    // values of the last entry processed.
                    fragment.currentClaimId = clmDetails.getString("vc_CLAIM_ID");
                    // Every key read in this loop must be present, stored or not, because
                    // getString throws JSONException on a missing key.
                    String n_TOTAL_CLAIM = clmDetails.getString("n_Total_Claim");
                    fragment.billCount = clmDetails.getString("n_Noofbills");
                    String s_VIEW_EDIT = clmDetails.getString("s_View_Edit");
                    String s_ACTION = clmDetails.getString("s_Action");
                    String s_STATUS = clmDetails.getString("s_Status");
                    String n_EMPLOYEE_ID = clmDetails.getString("n_EMPLOYEE_ID");
                    String d_PAY_DATE = clmDetails.getString("d_PAY_DATE");
                    fragment.fromDate = clmDetails.getString("d_FROM_DATE");
                    fragment.toDate = clmDetails.getString("d_TO_DATE");
                    fragment.componentId = clmDetails.getString("n_COMPONENT_ID");
                    fragment.activeFlag = clmDetails.getString("s_ACTIVE_FLAG");
                    fragment.type = clmDetails.getString("s_TYPE");
                    fragment.leaveFrom = clmDetails.getString("dT_LEAVE_FROM");
                    fragment.leaveTo = clmDetails.getString("dT_LEAVE_TO");
                    fragment.travelId = clmDetails.getString("n_TRAVEL_ID");
                    fragment.componentType = clmDetails.getString("s_COMPONENT_TYPE");
                    ClaimChild childItem = new ClaimChild(
                            fragment.currentClaimId,
                            fragment.billCount,
                            fragment.componentId,
                            fragment.shortCode,
                            fragment.fromDate,
                            fragment.toDate,
                            fragment.activeFlag,
                            fragment.type,
                            fragment.leaveTo,
                            fragment.leaveFrom,
                            fragment.travelId,
                            fragment.componentType,
                            s_STATUS
                    );
                    // Children keep the order of s_ClaimDetails, which later decides row position
                    // and, for LTA groups, how each row is shown.
                    componentChildList.add(childItem);
                }
                // The group's componentType is whatever fragment.componentType holds now, which is
                // its last child's s_COMPONENT_TYPE; a group with an empty s_ClaimDetails inherits
                // the previous group's value or an earlier one.
                ClaimGroup claimGroup = new ClaimGroup(
                        fragment.payElement,
                        fragment.componentType,
                        s_ICON,
                        componentChildList
                );
                // Groups keep the order of requestDetails, which is the order their cards appear
                // in.
                fragment.componentList.add(claimGroup);
            }
            // With no groups the scroll view is not cleared; textView_claims is shown and message
            // hidden, so cards from an earlier reply stay visible.
            if (fragment.componentList.size() > 0) {
                // Old cards are removed before rebuilding, so a repeated reply replaces the cards
                // instead of adding to them.
                fragment.llyt_tour_new_scroll_scrollView.removeAllViews();
                for (int i = 0; i < fragment.componentList.size(); i++) {
                    // Inflated with a null parent, so the layout's root parameters are not applied
                    // from XML; addView later attaches the card with default parameters.
                    View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.claims_bills_adapter, null);
                    TextView txt_reimp_type = v.findViewById(R.id.txt_reimp_type);
                    String groupTitle = fragment.componentList.get(i).payElement;
                    // This is the group's componentType, i.e. its last child's type, and it
                    // decides the LTA layout for every row in the card.
                    String componentType = fragment.componentList.get(i).componentType;
                    txt_reimp_type.setText(groupTitle);
                    String icon = fragment.componentList.get(i).icon;
                    int icDrawable;
                    // Maps the server's icon code to a theme attribute; ICN_CAR_EXP and
                    // ICN_CAR_MAINT share IconCarMaintainance, and any other code, for example
                    // "ICN_X", falls to IconOrgTrn.
                    switch (icon) {
                        case "ICN_PROF_ATTIRE_REIMB":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconPATFormIcon);
                            break;
                        case "ICN_BOOK":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconLibrary);
                            break;
                        case "ICN_CAR_EXP":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconCarMaintainance);
                            break;
                        case "ICN_PDF":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconPdfOption);
                            break;
                        case "ICN_CAR_MAINT":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconCarMaintainance);
                            break;
                        case "ICN_INTERNET":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconInternetReimb);
                            break;
                        case "ICN_GYM":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconGym);
                            break;
                        case "ICN_DRIVER":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconDriverPayroll);
                            break;
                        case "ICN_LTA":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconMapFlight);
                            break;
                        case "ICN_MEDICAL":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconMedicalreimbursemnt);
                            break;
                        case "ICN_FUEL":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconVehiclesFuel);
                            break;
                        case "ICN_TELEPHONE":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconTelResponsiveAcc);
                            break;
                        case "ICN_CONV":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconConveyanceMap);
                            break;
                        case "ICN_ENTERTAINMENT":
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconMsnger);
                            break;
                        default:
                            icDrawable = ThemeUtils.resolveIcon(fragment.getActivity(), R.attr.IconOrgTrn);
                            break;
                    }
                    // Puts the icon at the start side of the title; the three zeros leave top, end
                    // and bottom without a drawable.
                    txt_reimp_type.setCompoundDrawablesWithIntrinsicBounds(icDrawable, 0, 0, 0);
                    LinearLayout ll_reimp_details = v.findViewById(R.id.ll_reimp_details);
                    // The freshly inflated container is emptied so it holds only the claim rows
                    // added in the loop below.
                    ll_reimp_details.removeAllViews();
                    // Each ClaimChild becomes one add_bills_adapter row inside this card's
                    // ll_reimp_details.
                    for (int j = 0; j < fragment.componentList.get(i).children.size(); j++) {
                        View x = fragment.getActivity().getLayoutInflater().inflate(R.layout.add_bills_adapter, null);
                        ClaimChild cc = fragment.componentList.get(i).children.get(j);
                        TextView txt_claim_no = x.findViewById(R.id.txt_claim_no);
                        TextView textView2 = x.findViewById(R.id.textView2);
                        TextView txt_bill_count = x.findViewById(R.id.txt_bill_count);
                        TextView txt_view_edit_claim = x.findViewById(R.id.txt_view_edit_claim);
                        TextView textView3 = x.findViewById(R.id.textView3);
                        ImageView virtualtour = x.findViewById(R.id.virtualtour);
                        ImageView virtualtour_delete = x.findViewById(R.id.virtualtour_delete);
                        // The listener receives these trimmed copies, so leading or trailing
                        // spaces from the server don't reach the claim screen.
                        String vC_CLAIM_ID = cc.claimId.trim();
                        String n_COMPONENT_ID = cc.componentId.trim();
                        String s_SHORT_CODE = cc.shortCode.trim();
                        String d_FROM_DATE = cc.fromDate.trim();
                        String d_TO_DATE = cc.toDate.trim();
                        ClaimItemClickListener claimClickListener = null;
                        // In LTA groups a row's look depends on its index: 0 shows claim number,
                        // bill count and the view icon; 1 shows only the delete icon and the
                        // view/edit text; indexes 2 and above match no case and are added with the
                        // layout's defaults and no listener.
                        if (componentType.equals("LTA")) {
                            switch (j) {
                                case 0:
                                    txt_claim_no.setText(fragment.componentList.get(i).children.get(j).claimId.trim());
                                    // replace removes every ".0" in the text, so a server count of
                                    // "3.0" is shown as "3".
                                    txt_bill_count.setText(fragment.componentList.get(i).children.get(j).billCount.trim().replace(".0", ""));
                                    txt_claim_no.setVisibility(View.VISIBLE);
                                    textView2.setVisibility(View.VISIBLE);
                                    textView3.setVisibility(View.VISIBLE);
                                    txt_bill_count.setVisibility(View.VISIBLE);
                                    virtualtour.setVisibility(View.VISIBLE);
                                    virtualtour_delete.setVisibility(View.GONE);
                                    txt_view_edit_claim.setVisibility(View.GONE);
                                    // Passes the row index and a final 0, where non-LTA rows pass
                                    // 1; only the view icon gets this listener.
                                    claimClickListener = new ClaimItemClickListener(fragment, componentType, vC_CLAIM_ID, n_COMPONENT_ID, s_SHORT_CODE, d_FROM_DATE, d_TO_DATE, j, 0);
                                    virtualtour.setOnClickListener(claimClickListener);
                                    break;
                                case 1:
                                    txt_claim_no.setVisibility(View.GONE);
                                    textView2.setVisibility(View.GONE);
                                    textView3.setVisibility(View.GONE);
                                    txt_bill_count.setVisibility(View.GONE);
                                    virtualtour.setVisibility(View.GONE);
                                    virtualtour_delete.setVisibility(View.VISIBLE);
                                    txt_view_edit_claim.setVisibility(View.VISIBLE);
                                    // The delete icon uses MultiActionClickListener with action
                                    // code 22 and the fragment alone, so no claim id from this row
                                    // is passed to it.
                                    virtualtour_delete.setOnClickListener(new MultiActionClickListener(22, fragment));
                                    break;
                            }
                        } else {
                            // Non-LTA groups show every child the same way, each with its own view
                            // listener built from that child's values.
                            txt_claim_no.setText(fragment.componentList.get(i).children.get(j).claimId.trim());
                            txt_bill_count.setText(fragment.componentList.get(i).children.get(j).billCount.trim().replace(".0", ""));
                            txt_claim_no.setVisibility(View.VISIBLE);
                            textView2.setVisibility(View.VISIBLE);
                            textView3.setVisibility(View.VISIBLE);
                            txt_bill_count.setVisibility(View.VISIBLE);
                            virtualtour.setVisibility(View.VISIBLE);
                            virtualtour_delete.setVisibility(View.GONE);
                            txt_view_edit_claim.setVisibility(View.GONE);
                            claimClickListener = new ClaimItemClickListener(fragment, componentType, vC_CLAIM_ID, n_COMPONENT_ID, s_SHORT_CODE, d_FROM_DATE, d_TO_DATE, j, 1);
                            virtualtour.setOnClickListener(claimClickListener);
                        }
                        // Rows are added in child order, so the on-screen order matches
                        // s_ClaimDetails.
                        ll_reimp_details.addView(x);
                    }
                    // The card is attached only after all its rows are built, keeping
                    // componentList order in the scroll view.
                    fragment.llyt_tour_new_scroll_scrollView.addView(v);
                }
            } else {
                fragment.textView_claims.setVisibility(View.VISIBLE);
                fragment.message.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer slidingDrawer = new SlidingDrawer();
                slidingDrawer.userLogout(fragment.getActivity());
            }
        }
    }

    /** Case 2: parse bill entries and launch ReimbursementAllowanceDynamicActivity per bill */
    private void handleBillDetailsResponse(JSONObject response) throws JSONException {
        JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authenticationResponse.getString("responseCode");
        String responseMessage = authenticationResponse.getString("responseMessage");
        String redirectScreen = authenticationResponse.getString("redirectScreen");
        if (responseCode.equals("200")) {
            JSONArray jsonArrayRequestDetails = response.getJSONArray("requestDetails");
            // billList is cleared first so that repeated replies replace the bills instead of
            // adding to them.
            fragment.billList.clear();
            // Any missing key in one bill throws and aborts the reply, with billList already
            // cleared and only the bills read so far added.
            for (int i = 0; i < jsonArrayRequestDetails.length(); i++) {
                JSONObject jsonObjectRequestDetails = jsonArrayRequestDetails.getJSONObject(i);
                String n_id = jsonObjectRequestDetails.getString("n_ID").trim();
                String vc_claim_id = JsonFieldHelper.getTrimmedString(jsonObjectRequestDetails, "n_EMPLOYEE_ID", "vC_CLAIM_ID");
                String n_component_id = jsonObjectRequestDetails.getString("n_COMPONENT_ID").trim();
                String vc_short_code = jsonObjectRequestDetails.getString("vC_SHORT_CODE").trim();
                String d_from_date = JsonFieldHelper.getTrimmedString(jsonObjectRequestDetails, "d_PAY_DATE", "d_FROM_DATE");
                String d_to_date = jsonObjectRequestDetails.getString("d_TO_DATE").trim();
                String s_attribute1 = JsonFieldHelper.getTrimmedString(jsonObjectRequestDetails, "s_UPDATEDBY", "d_UPDATE_DATE", "s_ATTRIBUTE1");
                String s_attribute2 = jsonObjectRequestDetails.getString("s_ATTRIBUTE2").trim();
                String s_attribute3 = jsonObjectRequestDetails.getString("s_ATTRIBUTE3").trim();
                String s_attribute4 = jsonObjectRequestDetails.getString("s_ATTRIBUTE4").trim();
                String s_attribute5 = jsonObjectRequestDetails.getString("s_ATTRIBUTE5").trim();
                String s_attribute6 = jsonObjectRequestDetails.getString("s_ATTRIBUTE6").trim();
                String s_attribute7 = jsonObjectRequestDetails.getString("s_ATTRIBUTE7").trim();
                String s_attribute8 = jsonObjectRequestDetails.getString("s_ATTRIBUTE8").trim();
                String s_attribute9 = jsonObjectRequestDetails.getString("s_ATTRIBUTE9").trim();
                String s_attribute10 = jsonObjectRequestDetails.getString("s_ATTRIBUTE10").trim();
                JsonFieldHelper.readStrings(jsonObjectRequestDetails, "vC_SUBMIT_FOR_APPROVAL", "n_CLEARED_AMOUNT", "n_REJECTED_AMOUNT",
                        "n_REJECTED_REMARKS");
                String s_description = JsonFieldHelper.getTrimmedString(jsonObjectRequestDetails, "s_ENTRY_TYPE", "s_DESCRIPTION");
                // Dates, ids and attributes are stored trimmed, so the launch loop below can pass
                // them on unchanged.
                BillEntry billEntry = new BillEntry();
                billEntry.id = n_id;
                billEntry.claimId = vc_claim_id;
                billEntry.componentId = n_component_id;
                billEntry.shortCode = vc_short_code;
                billEntry.fromDate = d_from_date;
                billEntry.toDate = d_to_date;
                billEntry.attribute1 = s_attribute1;
                billEntry.attribute2 = s_attribute2;
                billEntry.attribute3 = s_attribute3;
                billEntry.attribute4 = s_attribute4;
                billEntry.attribute5 = s_attribute5;
                billEntry.attribute6 = s_attribute6;
                billEntry.attribute7 = s_attribute7;
                billEntry.attribute8 = s_attribute8;
                billEntry.attribute9 = s_attribute9;
                billEntry.attribute10 = s_attribute10;
                billEntry.description = s_description;
                fragment.billList.add(billEntry);
            }
            // Starts one ReimbursementAllowanceDynamicActivity per bill in reply order; with two
            // bills both are started and the second one started is the one shown.
            for (int i = 0; i < fragment.billList.size(); i++) {
                String componentId = fragment.billList.get(i).componentId;
                String claimId = fragment.billList.get(i).claimId;
                String n_id = fragment.billList.get(i).id;
                String vc_short_code = fragment.billList.get(i).shortCode;
                String s_description = fragment.billList.get(i).description;
                String s_attribute1 = fragment.billList.get(i).attribute1;
                String s_attribute2 = fragment.billList.get(i).attribute2;
                String s_attribute3 = fragment.billList.get(i).attribute3;
                String s_attribute4 = fragment.billList.get(i).attribute4;
                String s_attribute5 = fragment.billList.get(i).attribute5;
                String s_attribute6 = fragment.billList.get(i).attribute6;
                String s_attribute7 = fragment.billList.get(i).attribute7;
                String s_attribute8 = fragment.billList.get(i).attribute8;
                String s_attribute9 = fragment.billList.get(i).attribute9;
                String s_attribute10 = fragment.billList.get(i).attribute10;
                // A detached fragment returns null here, and then no screen is started for this
                // bill.
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), ReimbursementAllowanceDynamicActivity.class);
                    // The bundle starts with componentId and claimId; the ten attributes follow
                    // under att1 to att10, with description under payelement and short code under
                    // shortname.
                    Bundle bundle = ScreenSteps.bundleOfStrings("componentId", componentId, "claimId", claimId);
                    bundle.putString("n_id", n_id);
                    bundle.putString("att1", s_attribute1);
                    bundle.putString("att2", s_attribute2);
                    bundle.putString("att3", s_attribute3);
                    bundle.putString("att4", s_attribute4);
                    bundle.putString("att5", s_attribute5);
                    bundle.putString("att6", s_attribute6);
                    bundle.putString("att7", s_attribute7);
                    bundle.putString("att8", s_attribute8);
                    bundle.putString("att9", s_attribute9);
                    bundle.putString("att10", s_attribute10);
                    bundle.putString("payelement", s_description);
                    bundle.putString("shortname", vc_short_code);
                    bundle.putString("editable", "0");
                    bundle.putInt("non_lta_back", 2);
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
        } else {
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer slidingDrawer = new SlidingDrawer();
                slidingDrawer.userLogout(fragment.getActivity());
            }
        }
    }

    /** Case 3: store the pay-cycle dates in claimList, then request the claim components (case 1) */
    private void handleReimbursementListResponse(JSONObject response) throws JSONException {
        JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authenticationResponse.getString("responseCode");
        String responseMessage = authenticationResponse.getString("responseMessage");
        String redirectScreen = authenticationResponse.getString("redirectScreen");
        if (responseCode.equals("200")) {
            JSONArray jsonArrayRequestDetails = response.getJSONArray("requestDetails");
            // Cleared first so claimList holds only this reply's pay cycles.
            fragment.claimList.clear();
            for (int i = 0; i < jsonArrayRequestDetails.length(); i++) {
                JSONObject jsonObjectRequestDetails = jsonArrayRequestDetails.getJSONObject(i);
                String s_status = jsonObjectRequestDetails.getString("s_STATUS").trim();
                String d_pay_date = jsonObjectRequestDetails.getString("paydate").trim();
                String n_from_date = jsonObjectRequestDetails.getString("fromdate").trim();
                String d_to_date = jsonObjectRequestDetails.getString("todate").trim();
                String s_description = JsonFieldHelper.getTrimmedString(jsonObjectRequestDetails, "paydatE_MONTH", "s_DESCRIPTION");
                // A new editor is taken from the static sharedPreferences for each entry, and
                // commit() writes before returning, so after the loop the saved paydate, fromdate
                // and todate are those of the last entry.
                fragment.prefsEditor = ReimbursementFragment2.sharedPreferences.edit();
                fragment.prefsEditor.putString("paydate", d_pay_date);
                fragment.prefsEditor.putString("fromdate", n_from_date);
                fragment.prefsEditor.putString("todate", d_to_date);
                fragment.prefsEditor.commit();
                ReimbursementModel reimbursementModel = new ReimbursementModel();
                reimbursementModel.status = s_status;
                reimbursementModel.payDate = d_pay_date;
                reimbursementModel.fromDate = n_from_date;
                reimbursementModel.toDate = d_to_date;
                reimbursementModel.description = s_description;
                // Each entry keeps its status, dates and description in claimList, in reply order.
                fragment.claimList.add(reimbursementModel);
            }
            // Only the last entry's trimmed dates survive in payDate, payFromDate and payToDate;
            // with an empty list they keep their earlier values and the follow-up request below is
            // still sent with them.
            for (int i = 0; i < fragment.claimList.size(); i++) {
                fragment.payDate = fragment.claimList.get(i).payDate.trim();
                fragment.payFromDate = fragment.claimList.get(i).fromDate.trim();
                fragment.payToDate = fragment.claimList.get(i).toDate.trim();
            }
            // The follow-up body uses moduleId "7", submitted "Y", the employee, company and
            // session from the fragment and the last pay cycle's dates.
            String url = AppConstants.baseUrl+AppConstants.endpoint;
            JSONObject jsonObject = new JSONObject();
            String timeStamp = fragment.getResources().getString(R.string.serverdatepattern);
            // accumulate on a fresh object with a new key stores the value the same way put would;
            // the catch only prints the trace, and the request is sent in any case.
            try {
                jsonObject.accumulate("moduleId", "7");
                jsonObject.accumulate("empId", fragment.empId);
                jsonObject.accumulate("companyId", fragment.companyId);
                jsonObject.accumulate("payDate", fragment.payDate);
                jsonObject.accumulate("fromDate", fragment.payFromDate);
                jsonObject.accumulate("toDate", fragment.payToDate);
                jsonObject.accumulate("submitted", "Y");
                jsonObject.accumulate("SessionKey", fragment.sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply to this request goes to a new handler of type 1, which rebuilds
            // componentList and the claim cards.
            ResponseListener2 responseListener2 = new ReimbursementResponseHandler2(fragment, 1);
            new ApiClient(fragment.getActivity()).postPinChange(url, jsonObject, responseListener2);
        } else {
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer slidingDrawer = new SlidingDrawer();
                slidingDrawer.userLogout(fragment.getActivity());
            }
        }
    }

    /** Case 4: populate travelList and request the travel details for each entry */
    private void handleTravelListResponse(JSONObject response) throws JSONException {
        JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authenticationResponse.getString("responseCode");
        String responseMessage = authenticationResponse.getString("responseMessage");
        String redirectScreen = authenticationResponse.getString("redirectScreen");
        if (responseCode.equals("200")) {
            JSONArray jsonArrayRequestDetails = response.getJSONArray("requestDetails");
            // Cleared before filling; parsing matches handleTravelSelectionResponse, with the same
            // required keys.
            fragment.travelList.clear();
            for (int i = 0; i < jsonArrayRequestDetails.length(); i++) {
                JSONObject jsonObjectRequestDetails = jsonArrayRequestDetails.getJSONObject(i);
                JsonFieldHelper.readStrings(jsonObjectRequestDetails, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                String dT_PERIOD_FROM = jsonObjectRequestDetails.getString("dT_PERIOD_FROM").trim();
                String dT_PERIOD_TO = jsonObjectRequestDetails.getString("dT_PERIOD_TO").trim();
                String vC_YEAR_OF_ENTITLEMENT = jsonObjectRequestDetails.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                String n_TRAVEL_ID = jsonObjectRequestDetails.getString("n_TRAVEL_ID").trim();
                String vC_CLAIMID = JsonFieldHelper.getTrimmedString(jsonObjectRequestDetails, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                String d_FROM_DATE = jsonObjectRequestDetails.getString("d_FROM_DATE").trim();
                String d_TO_DATE = jsonObjectRequestDetails.getString("d_TO_DATE").trim();
                String paydatE_MONTH = jsonObjectRequestDetails.getString("paydatE_MONTH").trim();
                String s_DESCRIPTION = jsonObjectRequestDetails.getString("s_DESCRIPTION").trim();
                String s_SHORT_CODE = jsonObjectRequestDetails.getString("s_SHORT_CODE").trim();
                String n_COMPONENT_ID = jsonObjectRequestDetails.getString("n_COMPONENT_ID").trim();
                // Only period, entitlement year, travel id, claim id, description, short code and
                // component id are kept per entry.
                JourneyItem journeyItem = new JourneyItem();
                journeyItem.periodFrom = dT_PERIOD_FROM;
                journeyItem.periodTo = dT_PERIOD_TO;
                journeyItem.yearOfEntitlement = vC_YEAR_OF_ENTITLEMENT;
                journeyItem.travelId = n_TRAVEL_ID;
                journeyItem.claimId = vC_CLAIMID;
                journeyItem.description = s_DESCRIPTION;
                journeyItem.shortCode = s_SHORT_CODE;
                journeyItem.componentId = n_COMPONENT_ID;
                fragment.travelList.add(journeyItem);
            }
            // Each travel entry overwrites the fragment's selection fields and posts its own
            // request, so n entries send n requests; the fields end with the last entry while each
            // callback keeps its own entry's values.
            for (int i = 0; i < fragment.travelList.size(); i++) {
                fragment.selectedTravelId = fragment.travelList.get(i).travelId;
                fragment.entitlementYear = fragment.travelList.get(i).yearOfEntitlement;
                fragment.periodFrom = fragment.travelList.get(i).periodFrom;
                fragment.periodTo = fragment.travelList.get(i).periodTo;
                fragment.claimId = fragment.travelList.get(i).claimId;
                fragment.description = fragment.travelList.get(i).description;
                fragment.selectedShortCode = fragment.travelList.get(i).shortCode;
                fragment.selectedComponentId = fragment.travelList.get(i).componentId;
                String selectedComponentId = fragment.selectedComponentId;
                String selectedId = fragment.selectedTravelId;
                String vC_YEAR_OF_ENTITLEMENT = fragment.entitlementYear;
                String dT_PERIOD_FROM = fragment.periodFrom;
                String dT_PERIOD_TO = fragment.periodTo;
                String vC_CLAIMID = fragment.claimId;
                String selectedShortCode = fragment.selectedShortCode;
                String url = AppConstants.baseUrl+AppConstants.endpoint;
                String timeStamp = fragment.getActivity().getResources().getString(R.string.serverdatetimepattern);
                JSONObject jsonObject = new JSONObject();
                try {
                    // Every request in this loop has the same body, moduleId "17" and nId "0" plus
                    // employee, company and session, so only the callback tells the replies apart.
                    jsonObject.accumulate("moduleId", "17");
                    jsonObject.accumulate("empId", fragment.empId);
                    jsonObject.accumulate("companyId", fragment.companyId);
                    jsonObject.accumulate("nId", "0");
                    jsonObject.accumulate("SessionKey", fragment.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // TravelResponseCallback receives this entry's travel id, entitlement year, claim
                // id, short code, period dates, component id and the type 3.
                ResponseListener2 responseListener2 = new TravelResponseCallback(fragment,
                        selectedId, vC_YEAR_OF_ENTITLEMENT, vC_CLAIMID, selectedShortCode,
                        dT_PERIOD_FROM, dT_PERIOD_TO,  selectedComponentId,  3);
                // A new ApiClient is created for each entry, all posting to the same URL.
                new ApiClient(fragment.getActivity()).postPinChange(url, jsonObject, responseListener2);
            }
        } else {
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer slidingDrawer = new SlidingDrawer();
                slidingDrawer.userLogout(fragment.getActivity());
            }
        }
    }

    /** default: populate travelList and copy per-entity selection state into fragment fields */
    private void handleTravelSelectionResponse(JSONObject response) throws JSONException {
        JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authenticationResponse.getString("responseCode");
        String responseMessage = authenticationResponse.getString("responseMessage");
        String redirectScreen = authenticationResponse.getString("redirectScreen");
        if (responseCode.equals("200")) {
            JSONArray jsonArrayRequestDetails = response.getJSONArray("requestDetails");
            fragment.travelList.clear();
            for (int i = 0; i < jsonArrayRequestDetails.length(); i++) {
                JSONObject jsonObjectRequestDetails = jsonArrayRequestDetails.getJSONObject(i);
                JsonFieldHelper.readStrings(jsonObjectRequestDetails, "s_OPEN_STATUS", "empname", "departmenT_NAME", "location");
                String dT_PERIOD_FROM = jsonObjectRequestDetails.getString("dT_PERIOD_FROM").trim();
                String dT_PERIOD_TO = jsonObjectRequestDetails.getString("dT_PERIOD_TO").trim();
                String vC_YEAR_OF_ENTITLEMENT = jsonObjectRequestDetails.getString("vC_YEAR_OF_ENTITLEMENT").trim();
                String n_TRAVEL_ID = jsonObjectRequestDetails.getString("n_TRAVEL_ID").trim();
                String vC_CLAIMID = JsonFieldHelper.getTrimmedString(jsonObjectRequestDetails, "miN_DATE", "n_SUBMIT_FLAG", "vC_CLAIMID");
                String d_FROM_DATE = jsonObjectRequestDetails.getString("d_FROM_DATE").trim();
                String d_TO_DATE = jsonObjectRequestDetails.getString("d_TO_DATE").trim();
                String paydatE_MONTH = jsonObjectRequestDetails.getString("paydatE_MONTH").trim();
                String s_DESCRIPTION = jsonObjectRequestDetails.getString("s_DESCRIPTION").trim();
                String s_SHORT_CODE = jsonObjectRequestDetails.getString("s_SHORT_CODE").trim();
                String n_COMPONENT_ID = jsonObjectRequestDetails.getString("n_COMPONENT_ID").trim();
                JourneyItem journeyItem = new JourneyItem();
                journeyItem.periodFrom = dT_PERIOD_FROM;
                journeyItem.periodTo = dT_PERIOD_TO;
                journeyItem.yearOfEntitlement = vC_YEAR_OF_ENTITLEMENT;
                journeyItem.travelId = n_TRAVEL_ID;
                journeyItem.claimId = vC_CLAIMID;
                journeyItem.description = s_DESCRIPTION;
                journeyItem.shortCode = s_SHORT_CODE;
                journeyItem.componentId = n_COMPONENT_ID;
                fragment.travelList.add(journeyItem);
            }
            // After the loop the selection fields describe the last entry; with entries A and B
            // they hold B's values. handleTravelResponse later reads selectedTravelId, claimId,
            // description, selectedShortCode, selectedComponentId and yearOfEntitlement from here.
            // An empty requestDetails leaves them as they were.
            for (int i = 0; i < fragment.travelList.size(); i++) {
                fragment.selectedTravelId = fragment.travelList.get(i).travelId;
                fragment.entitlementYear = fragment.travelList.get(i).yearOfEntitlement;
                fragment.periodFrom = fragment.travelList.get(i).periodFrom;
                fragment.periodTo = fragment.travelList.get(i).periodTo;
                fragment.claimId = fragment.travelList.get(i).claimId;
                fragment.description = fragment.travelList.get(i).description;
                fragment.selectedShortCode = fragment.travelList.get(i).shortCode;
                fragment.selectedComponentId = fragment.travelList.get(i).componentId;
                // Only this handler sets yearOfEntitlement, which handleTravelResponse sends as
                // YearofEntitlement; handleTravelListResponse sets entitlementYear instead.
                fragment.yearOfEntitlement = fragment.travelList.get(i).yearOfEntitlement;
            }
        } else {
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer slidingDrawer = new SlidingDrawer();
                slidingDrawer.userLogout(fragment.getActivity());
            }
        }
    }

    /**
     * Every responseType, including unknown ones, shows errorMsg as a long toast and changes no
     * fragment state; unlike the reply handlers, no logout is attempted here.
     */
    @Override
    public void onError(String errorMsg, String timeStamp) {
        switch (responseType) {
            case 0:
                // same as default
                Toast.makeText(fragment.getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                break;
            case 1:
                // same as default
                Toast.makeText(fragment.getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                break;
            case 2:
                // same as default
                Toast.makeText(fragment.getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                break;
            case 3:
                // same as default
                Toast.makeText(fragment.getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                break;
            case 4:
                // same as default
                Toast.makeText(fragment.getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(fragment.getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
