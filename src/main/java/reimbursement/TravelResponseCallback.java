/*
 * Handles the server's reply to one request for one of five owner objects, chosen by callbackType:
 * two claim adapters, two reimbursement fragments and EmployeeFormActivity. The constructor stores
 * the request's identifiers and the owner, and the caller hands this object to the network layer
 * as a ResponseListener2. onResponse first reads authenticationResponse. If responseCode is "200",
 * it either rebuilds the owner's journey list from requestDetails and opens
 * ReimbursementIndividualActvity, or, for the form owner, shows a dialog for each detail. For any
 * other code it shows the server message and may log the user out; the owner's list and journey
 * fields are state it shares with the owner and rewrites.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;
import com.google.android.material.datepicker.ScreenSteps;

import app.approval.ui.DialogClickListener;
import app.cache.JourneyItem;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TravelResponseCallback implements ResponseListener2 {
    /**
     * Component id, copied unchanged into every launched bundle under "componentId".
     */
    public final String components;
    /**
     * Sent as "perioffrom" in the launched bundle; it comes from the constructor's fromDate
     * argument.
     */
    public final String fromDate;
    /**
     * Holds the constructor's selectedStartDate argument; onResponse sends it under the "claimId"
     * bundle key.
     */
    public final String leavetypecode;
    // Selects which kind of owner object this callback serves
    public final int callbackType;
    /**
     * Holds the constructor's selectedEndDate argument; onResponse sends it under the "shortname"
     * bundle key.
     */
    public final String noofdays;
    /**
     * The owner, whose class must match callbackType: 0 ClaimListAdapter, 1
     * ExpandableClaimAdapter, 2 ReimbursementListFragment2, 3 ReimbursementFragment2, any other
     * value EmployeeFormActivity. A mismatch throws ClassCastException the first time a reply is
     * handled.
     */
    public final Object obj;
    /**
     * Sent as "periodto" in the launched bundle; it comes from the constructor's toDate argument.
     */
    public final String toDate;
    /**
     * Holds selectedReimbursementId and is passed to bundleOfStrings under "travel_id".
     */
    public final String travelId;
    /**
     * Holds selectedLeaveId and is passed to bundleOfStrings under "yearofentitlement".
     */
    public final String year;


    /**
     * Arguments are stored by position, without checks, and under different names: selectedLeaveId
     * becomes year, selectedStartDate becomes leavetypecode and selectedEndDate becomes noofdays.
     * A caller must therefore pass values in the order onResponse reads them back, not in the
     * order the parameter names suggest.
     */
    public TravelResponseCallback(Object context, String selectedReimbursementId, String selectedLeaveId, String
            selectedStartDate, String selectedEndDate, String fromDate, String toDate,
                                  String componentId, int callbackType) {
        this.callbackType = callbackType;
        obj = context;
        this.travelId = selectedReimbursementId;
        this.year = selectedLeaveId;
        this.leavetypecode = selectedStartDate;
        this.noofdays = selectedEndDate;
        this.components = componentId;
        this.toDate = toDate;
        this.fromDate = fromDate;
    }

    @Override
    public final void onError(String message, String detail) {
        int type = this.callbackType;
        Object obj = this.obj;
        switch (type) {
            case 0:
                Toast.makeText(((ClaimListAdapter) obj).context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(((ExpandableClaimAdapter) obj).context, message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(((ReimbursementListFragment2) obj).getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(((ReimbursementFragment2) obj).getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            default:
                // Every callbackType other than 0 to 3, negative values included, lands here and
                // treats obj as EmployeeFormActivity.
                Toast.makeText((EmployeeFormActivity) obj, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // All fields are final, so these local copies only shorten the branches below;
        // leavetypecode is read as claimId and noofdays as shortName.
        String componentId = this.components;
        String periodTo = this.toDate;
        String periodFrom = this.fromDate;
        String travelId = this.travelId;
        String year = this.year;
        String claimId = this.leavetypecode;
        String shortName = this.noofdays;
        int type = this.callbackType;
        Object obj = this.obj;
        switch (type) {
            case 0: {
                // The org.json getters throw JSONException when a key is missing, and onResponse
                // declares that exception, so a reply without authenticationResponse or any of its
                // three strings reaches the caller before the owner is touched.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // The code is compared as text, so only the exact string "200" counts as success;
                // anything else falls through to the error branch.
                if (responseCode.equals("200")) {
                    // requestDetails is read before the list is cleared, so if that array is
                    // missing the old list stays intact. If one item is missing a key partway
                    // through, the list keeps only the items added before it.
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    ClaimListAdapter adapter = (ClaimListAdapter) obj;
                    adapter.journeyItems.clear();
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject detail = requestDetails.getJSONObject(i);
                        JourneyItem journeyItem = new JourneyItem();
                        journeyItem.journeyId = detail.getString("n_JOURNEY_ID");
                        journeyItem.originPlace = detail.getString("vC_PLACE_OF_ORGIN");
                        journeyItem.destinations = detail.getString("vC_PLACE_OF_DESTINATION");
                        journeyItem.distances = detail.getString("n_DISTANCE");
                        journeyItem.journey = detail.getString("n_JOURNEY");
                        // spentAmounts comes from the JsonFieldHelper call given these three keys;
                        // every other journey value is a plain getString of one key.
                        journeyItem.spentAmounts = JsonFieldHelper.getTrimmedString(detail, "n_APPLICABLE", "c_CHECKED", "n_TOTAL_SPENT");
                        journeyItem.travelMode = detail.getString("vC_TRAVEL_MODE");
                        adapter.journeyItems.add(journeyItem);
                    }
                    // Runs once for each rebuilt item. It copies that item's values into the
                    // adapter's journey fields and starts one ReimbursementIndividualActvity with
                    // them. With three items, three activities are started and the fields end up
                    // holding item 2; with an empty array nothing starts.
                    for (int i = 0; i < adapter.journeyItems.size(); i++) {
                        adapter.journeyId = ((JourneyItem) adapter.journeyItems.get(i)).journeyId;
                        adapter.journey = ((JourneyItem) adapter.journeyItems.get(i)).journey;
                        adapter.originPlace = ((JourneyItem) adapter.journeyItems.get(i)).originPlace;
                        adapter.destinations = ((JourneyItem) adapter.journeyItems.get(i)).destinations;
                        adapter.distances = ((JourneyItem) adapter.journeyItems.get(i)).distances;
                        ((JourneyItem) adapter.journeyItems.get(i)).getClass();
                        adapter.spentAmounts = ((JourneyItem) adapter.journeyItems.get(i)).spentAmounts;
                        ((JourneyItem) adapter.journeyItems.get(i)).getClass();
                        adapter.travelMode = ((JourneyItem) adapter.journeyItems.get(i)).travelMode;
                        // The bundle mixes values fixed when this callback was built (travel,
                        // year, claim, period, component) with the current item's values, which
                        // are read back from the adapter's fields just set.
                        Intent intent = new Intent(adapter.context, ReimbursementIndividualActvity.class);
                        Bundle bundle = ScreenSteps.bundleOfStrings("travel_id", travelId, "yearofentitlement", year);
                        bundle.putString("claimId", claimId);
                        bundle.putString("payelement", adapter.payelement);
                        bundle.putString("shortname", shortName);
                        bundle.putString("perioffrom", periodFrom);
                        bundle.putString("periodto", periodTo);
                        bundle.putString("origin_place", adapter.originPlace);
                        bundle.putString("destinations", adapter.destinations);
                        bundle.putString("distancess", adapter.distances);
                        bundle.putString("spentamts", adapter.spentAmounts);
                        bundle.putString("journeyid", adapter.journeyId);
                        bundle.putString("journey", adapter.journey);
                        bundle.putString("componentId", componentId);
                        bundle.putString("travelmode", adapter.travelMode);
                        // This owner opens the detail screen with editable "1", non_lta_back 1,
                        // icons_top "0" and saveaddbtnvisible "true". Cases 1 and 3 send "0" and 2
                        // and leave out icons_top, saveaddbtnvisible and journey.
                        bundle.putString("editable", "1");
                        bundle.putString("icons_top", "0");
                        bundle.putInt("non_lta_back", 1);
                        bundle.putString("saveaddbtnvisible", "true");
                        intent.putExtras(bundle);
                        // adapter.context must be an Activity, because the next line casts it to
                        // apply the slide transition.
                        adapter.context.startActivity(intent);
                        ((Activity) adapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    return;
                }
                // Failure path: showing the message is left to JsonFieldHelper together with the
                // redirect check.
                ClaimListAdapter adapter = (ClaimListAdapter) obj;
                // Logout happens only when showErrorAndCheckRedirect returns true. Otherwise nothing further is done
                // here.
                if (JsonFieldHelper.showErrorAndCheckRedirect(adapter.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(adapter.context);
                    return;
                }
                return;
            }
            // Same parsing as case 0, but into the adapter's filteredItems list, which is cleared
            // only after requestDetails has been found.
            case 1: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    ExpandableClaimAdapter expandableClaimAdapter = (ExpandableClaimAdapter) obj;
                    expandableClaimAdapter.filteredItems.clear();
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject detail = requestDetails.getJSONObject(i);
                        JourneyItem journeyItem = new JourneyItem();
                        journeyItem.journeyId = detail.getString("n_JOURNEY_ID");
                        journeyItem.originPlace = detail.getString("vC_PLACE_OF_ORGIN");
                        journeyItem.destinations = detail.getString("vC_PLACE_OF_DESTINATION");
                        journeyItem.distances = detail.getString("n_DISTANCE");
                        journeyItem.journey = detail.getString("n_JOURNEY");
                        journeyItem.spentAmounts = JsonFieldHelper.getTrimmedString(detail, "n_APPLICABLE", "c_CHECKED", "n_TOTAL_SPENT");
                        journeyItem.travelMode = detail.getString("vC_TRAVEL_MODE");
                        expandableClaimAdapter.filteredItems.add(journeyItem);
                    }
                    for (int i = 0; i < expandableClaimAdapter.filteredItems.size(); i++) {
                        // The journey values are kept in the adapter's claimStatusCode,
                        // claimNumber, componentName, fromDate, toDate and travelId fields and
                        // read back into the bundle. After the loop those fields hold the last
                        // item's journey id, origin, destination, distance, spent amount and
                        // travel mode.
                        expandableClaimAdapter.claimStatusCode = ((JourneyItem) expandableClaimAdapter.filteredItems.get(i)).journeyId;
                        ((JourneyItem) expandableClaimAdapter.filteredItems.get(i)).getClass();
                        expandableClaimAdapter.claimNumber = ((JourneyItem) expandableClaimAdapter.filteredItems.get(i)).originPlace;
                        expandableClaimAdapter.componentName = ((JourneyItem) expandableClaimAdapter.filteredItems.get(i)).destinations;
                        expandableClaimAdapter.fromDate = ((JourneyItem) expandableClaimAdapter.filteredItems.get(i)).distances;
                        ((JourneyItem) expandableClaimAdapter.filteredItems.get(i)).getClass();
                        expandableClaimAdapter.toDate = ((JourneyItem) expandableClaimAdapter.filteredItems.get(i)).spentAmounts;
                        ((JourneyItem) expandableClaimAdapter.filteredItems.get(i)).getClass();
                        expandableClaimAdapter.travelId = ((JourneyItem) expandableClaimAdapter.filteredItems.get(i)).travelMode;
                        Intent intent = new Intent(expandableClaimAdapter.context, ReimbursementIndividualActvity.class);
                        Bundle bundle = ScreenSteps.bundleOfStrings("travel_id", travelId, "yearofentitlement", year);
                        bundle.putString("claimId", claimId);
                        // payelement comes from the adapter's moduleName, where case 0 uses the
                        // adapter's payelement field.
                        bundle.putString("payelement", expandableClaimAdapter.moduleName);
                        bundle.putString("shortname", shortName);
                        bundle.putString("perioffrom", periodFrom);
                        bundle.putString("periodto", periodTo);
                        bundle.putString("origin_place", expandableClaimAdapter.claimNumber);
                        bundle.putString("destinations", expandableClaimAdapter.componentName);
                        bundle.putString("distancess", expandableClaimAdapter.fromDate);
                        bundle.putString("spentamts", expandableClaimAdapter.toDate);
                        bundle.putString("journeyid", expandableClaimAdapter.claimStatusCode);
                        bundle.putString("componentId", componentId);
                        bundle.putString("travelmode", expandableClaimAdapter.travelId);
                        // Read-only launch: editable "0" and non_lta_back 2. The journey value is
                        // parsed but never sent.
                        bundle.putString("editable", "0");
                        bundle.putInt("non_lta_back", 2);
                        intent.putExtras(bundle);
                        expandableClaimAdapter.context.startActivity(intent);
                        ((Activity) expandableClaimAdapter.context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    return;
                }
                // The failure handling matches case 0: JsonFieldHelper shows the message, and
                // logout follows only when it returns true.
                ExpandableClaimAdapter expandableClaimAdapter = (ExpandableClaimAdapter) obj;
                if (JsonFieldHelper.showErrorAndCheckRedirect(expandableClaimAdapter.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(expandableClaimAdapter.context);
                    return;
                }
                return;
            }
            // Same flow as case 0, applied to the list fragment's own journeyItems and journey
            // fields.
            case 2: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    ReimbursementListFragment2 fragment = (ReimbursementListFragment2) obj;
                    fragment.journeyItems.clear();
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject detail = requestDetails.getJSONObject(i);
                        JourneyItem journeyItem = new JourneyItem();
                        journeyItem.journeyId = detail.getString("n_JOURNEY_ID");
                        journeyItem.originPlace = detail.getString("vC_PLACE_OF_ORGIN");
                        journeyItem.destinations = detail.getString("vC_PLACE_OF_DESTINATION");
                        journeyItem.distances = detail.getString("n_DISTANCE");
                        journeyItem.journey = detail.getString("n_JOURNEY");
                        journeyItem.spentAmounts = JsonFieldHelper.getTrimmedString(detail, "n_APPLICABLE", "c_CHECKED", "n_TOTAL_SPENT");
                        journeyItem.travelMode = detail.getString("vC_TRAVEL_MODE");
                        fragment.journeyItems.add(journeyItem);
                    }
                    for (int i = 0; i < fragment.journeyItems.size(); i++) {
                        fragment.journeyId = ((JourneyItem) fragment.journeyItems.get(i)).journeyId;
                        fragment.journey = ((JourneyItem) fragment.journeyItems.get(i)).journey;
                        fragment.originPlace = ((JourneyItem) fragment.journeyItems.get(i)).originPlace;
                        fragment.destinations = ((JourneyItem) fragment.journeyItems.get(i)).destinations;
                        fragment.distances = ((JourneyItem) fragment.journeyItems.get(i)).distances;
                        ((JourneyItem) fragment.journeyItems.get(i)).getClass();
                        fragment.spentAmounts = ((JourneyItem) fragment.journeyItems.get(i)).spentAmounts;
                        ((JourneyItem) fragment.journeyItems.get(i)).getClass();
                        fragment.travelMode = ((JourneyItem) fragment.journeyItems.get(i)).travelMode;
                        // A fragment with no host activity still gets its journey fields updated
                        // for every item, but no activity is started.
                        if (fragment.getActivity() != null) {
                            Intent intent = new Intent(fragment.getActivity(), ReimbursementIndividualActvity.class);
                            Bundle bundle = ScreenSteps.bundleOfStrings("travel_id", travelId, "yearofentitlement", year);
                            bundle.putString("claimId", claimId);
                            // payelement is read from the fragment's payElement field.
                            bundle.putString("payelement", fragment.payElement);
                            bundle.putString("shortname", shortName);
                            bundle.putString("perioffrom", periodFrom);
                            bundle.putString("periodto", periodTo);
                            bundle.putString("origin_place", fragment.originPlace);
                            bundle.putString("destinations", fragment.destinations);
                            bundle.putString("distancess", fragment.distances);
                            bundle.putString("spentamts", fragment.spentAmounts);
                            bundle.putString("journeyid", fragment.journeyId);
                            bundle.putString("journey", fragment.journey);
                            bundle.putString("componentId", componentId);
                            bundle.putString("travelmode", fragment.travelMode);
                            bundle.putString("editable", "1");
                            bundle.putString("icons_top", "0");
                            bundle.putInt("non_lta_back", 1);
                            bundle.putString("saveaddbtnvisible", "true");
                            intent.putExtras(bundle);
                            fragment.getActivity().startActivity(intent);
                            fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                    return;
                }
                // Unlike cases 0 and 1, this branch shows the Toast itself and logs out only when
                // redirectScreen is exactly "Login", case-sensitive and untrimmed.
                ReimbursementListFragment2 fragment = (ReimbursementListFragment2) obj;
                Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(fragment.getActivity());
                    return;
                }
                return;
            }
            // Same flow as case 1 (read-only, editable "0", non_lta_back 2), applied to
            // ReimbursementFragment2's journeyItems.
            case 3: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    ReimbursementFragment2 fragment = (ReimbursementFragment2) obj;
                    fragment.journeyItems.clear();
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject detail = requestDetails.getJSONObject(i);
                        JourneyItem journeyItem = new JourneyItem();
                        journeyItem.journeyId = detail.getString("n_JOURNEY_ID");
                        journeyItem.originPlace = detail.getString("vC_PLACE_OF_ORGIN");
                        journeyItem.destinations = detail.getString("vC_PLACE_OF_DESTINATION");
                        journeyItem.distances = detail.getString("n_DISTANCE");
                        journeyItem.journey = detail.getString("n_JOURNEY");
                        journeyItem.spentAmounts = JsonFieldHelper.getTrimmedString(detail, "n_APPLICABLE", "c_CHECKED", "n_TOTAL_SPENT");
                        journeyItem.travelMode = detail.getString("vC_TRAVEL_MODE");
                        fragment.journeyItems.add(journeyItem);
                    }
                    for (int i = 0; i < fragment.journeyItems.size(); i++) {
                        // The fragment's journey field is never assigned here, and no "journey"
                        // key is put in the bundle below.
                        fragment.journeyId = ((JourneyItem) fragment.journeyItems.get(i)).journeyId;
                        ((JourneyItem) fragment.journeyItems.get(i)).getClass();
                        fragment.originPlace = ((JourneyItem) fragment.journeyItems.get(i)).originPlace;
                        fragment.destinations = ((JourneyItem) fragment.journeyItems.get(i)).destinations;
                        fragment.distances = ((JourneyItem) fragment.journeyItems.get(i)).distances;
                        ((JourneyItem) fragment.journeyItems.get(i)).getClass();
                        fragment.spentAmounts = ((JourneyItem) fragment.journeyItems.get(i)).spentAmounts;
                        ((JourneyItem) fragment.journeyItems.get(i)).getClass();
                        fragment.travelMode = ((JourneyItem) fragment.journeyItems.get(i)).travelMode;
                        // As in case 2, launching is skipped while the fragment is detached, but
                        // the fields above are still rewritten.
                        if (fragment.getActivity() != null) {
                            Intent intent = new Intent(fragment.getActivity(), ReimbursementIndividualActvity.class);
                            Bundle bundle = ScreenSteps.bundleOfStrings("travel_id", travelId, "yearofentitlement", year);
                            bundle.putString("claimId", claimId);
                            bundle.putString("payelement", fragment.payElement);
                            bundle.putString("shortname", shortName);
                            bundle.putString("perioffrom", periodFrom);
                            bundle.putString("periodto", periodTo);
                            bundle.putString("origin_place", fragment.originPlace);
                            bundle.putString("destinations", fragment.destinations);
                            bundle.putString("distancess", fragment.distances);
                            bundle.putString("spentamts", fragment.spentAmounts);
                            bundle.putString("journeyid", fragment.journeyId);
                            bundle.putString("componentId", componentId);
                            bundle.putString("travelmode", fragment.travelMode);
                            bundle.putString("editable", "0");
                            bundle.putInt("non_lta_back", 2);
                            intent.putExtras(bundle);
                            fragment.getActivity().startActivity(intent);
                            fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                    return;
                }
                // Same direct Toast and exact "Login" check as case 2.
                ReimbursementFragment2 fragment = (ReimbursementFragment2) obj;
                Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(fragment.getActivity());
                    return;
                }
                return;
            }
            // Form owner: here requestDetails holds save results, not journeys, and each result is
            // reported in its own dialog instead of opening a screen.
            default: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // One dialog is built and shown for each detail. Two details stack two
                    // dialogs, and an empty array shows nothing and leaves the form as it is.
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject detail = requestDetails.getJSONObject(i);
                        // claimId is read and trimmed for every detail, although only the
                        // Dashboard dialog uses it. A detail without claimId therefore throws
                        // before any dialog is shown for it.
                        String savedClaimId = detail.getString("claimId").trim();
                        AlertDialog.Builder builder;
                        // The dialog text comes from the JsonFieldHelper call given "code" and
                        // "responseMessage".
                        String message = JsonFieldHelper.getTrimmedString(detail, "code", "responseMessage");
                        // Unlike the Login checks, this per-detail redirectScreen is trimmed
                        // before the exact comparison with "Dashboard".
                        if (detail.getString("redirectScreen").trim().equals("Dashboard")) {
                            builder = new AlertDialog.Builder((EmployeeFormActivity) obj);
                            builder.setCancelable(true);
                            builder.setMessage(message);
                            builder.setInverseBackgroundForced(true);
                            // The OK handler receives this callback, and through it the owner,
                            // together with the trimmed claim id.
                            builder.setPositiveButton("OK", new DialogClickHandler(20, this, savedClaimId));
                        } else {
                            // Any redirect other than Dashboard, including an empty one, gets a
                            // Close button instead of OK.
                            builder = new AlertDialog.Builder((EmployeeFormActivity) obj);
                            builder.setCancelable(true);
                            builder.setMessage(message);
                            builder.setInverseBackgroundForced(true);
                            // The Close handler receives this callback but no claim id.
                            builder.setPositiveButton("Close", new DialogClickListener(6, this));
                        }
                        // Both branches are cancelable and set the same message, so they differ
                        // only in the button label and handler.
                        builder.create().show();
                    }
                    return;
                }
                // Failure path for the form: the server message is shown, then logout happens only
                // on an exact "Login" redirect.
                EmployeeFormActivity employeeFormActivity = (EmployeeFormActivity) obj;
                Toast.makeText(employeeFormActivity, responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(employeeFormActivity);
                    return;
                }
                return;
            }
        }
    }
}
