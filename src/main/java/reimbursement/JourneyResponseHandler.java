/*
 * Turns a server reply about a claim's journeys into a list on the shared adapter and opens the
 * journey detail screen for each entry. onResponse reads authenticationResponse first; on code
 * "200" it rebuilds adapter.journeys from requestDetails, then for every parsed journey copies its
 * values into the adapter's public fields and starts ReimbursementIndividualActvity with a bundle
 * built from those fields, the adapter's payElement and nonLtaBack, and the claim values held
 * here. The mode fixed at construction decides the editable flag sent: 0 sends "1" plus the
 * journey extra, any other mode sends "0" without it. Any other code goes to the error helper,
 * which may end in logout.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;
import com.google.android.material.datepicker.ScreenSteps;

import app.cache.JourneyItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Fields are fixed at construction; the adapter is shared, and its journeys list and per-journey
 * fields are overwritten by each successful response.
 */
public final class JourneyResponseHandler implements ResponseListener2 {
    /**
     * 0 selects the editable branch; every other value, negative ones included, takes the default
     * branch.
     */
    public final int mode;
    public final JourneyAdapter adapter;
    public final String componentId;
    public final String periodTo;
    public final String periodFrom;
    public final String shortName;
    public final String claimId;
    public final String yearOfEntitlement;
    public final String travelId;

    /**
     * Parameters arrive in a different order from the field declarations, with travelId first and
     * mode last, so callers must pass them positionally as listed here.
     */
    public JourneyResponseHandler(JourneyAdapter adapter, String travelId, String yearOfEntitlement, String claimId, String shortName, String periodFrom, String periodTo, String componentId, int mode ) {
        this.mode = mode;
        this.adapter = adapter;
        this.travelId = travelId;
        this.yearOfEntitlement = yearOfEntitlement;
        this.claimId = claimId;
        this.shortName = shortName;
        this.periodFrom = periodFrom;
        this.periodTo = periodTo;
        this.componentId = componentId;
    }

    /**
     * Both branches show the first argument as a long toast on adapter.context, so that context
     * must be set before an error arrives.
     */
    @Override
    public final void onError(String s, String s1) {
        switch (this.mode){
            case 0:
                Toast.makeText(adapter.context, s, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(adapter.context, s, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * A JSONException from any missing or mistyped field propagates to the caller; a reply that
     * fails during parsing launches nothing.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.mode){
            case 0: {
                // getJSONObject and getString throw when a key is absent, so redirectScreen is
                // required even on a successful reply, because it is read before the code check.
                JSONObject object = response.getJSONObject("authenticationResponse");
                String container = object.getString("responseCode");
                String key = object.getString("responseMessage");
                final String redirectScreen = object.getString("redirectScreen");
                // The code is compared as a string, so only the exact text "200" counts as
                // success; any other value, including an empty one, goes to the error branch.
                if (container.equals("200")) {
                    JSONArray items = response.getJSONArray("requestDetails");
                    // The list is cleared before parsing, so a JSONException partway through
                    // leaves it holding only the entries parsed so far.
                    adapter.journeys.clear();
                    for (int i = 0; i < items.length(); ++i) {
                        JSONObject obj = items.getJSONObject(i);
                        // Each required key is trimmed after reading; a missing key throws rather
                        // than yielding an empty value.
                        String journeyId = obj.getString("n_JOURNEY_ID").trim();
                        String place = obj.getString("vC_PLACE_OF_ORGIN").trim();
                        String toPlace = obj.getString("vC_PLACE_OF_DESTINATION").trim();
                        String distance = obj.getString("n_DISTANCE").trim();
                        String journey = obj.getString("n_JOURNEY").trim();
                        String amountSpent = JsonFieldHelper.getTrimmedString(obj, "n_APPLICABLE", "n_TOTAL_SPENT");
                        String travelMode = JsonFieldHelper.getTrimmedString(obj, "c_CHECKED", "vC_TRAVEL_MODE");
                        // The new item gets seven values here; any other JourneyItem field, such
                        // as componentType, keeps whatever the class initialises it to.
                        JourneyItem item = new JourneyItem();
                        item.journeyId=journeyId;
                        item.origin=place;
                        item.destination=(toPlace);
                        item.distance=(distance);
                        item.journey=(journey);
                        item.amountSpent=(amountSpent);
                        item.travelMode=(travelMode);
                        adapter.journeys.add((Object)item);
                    }
                    // Every journey starts its own activity: with two entries, the fields below
                    // are set from entry 0 and a screen launched, then overwritten from entry 1
                    // and a second screen launched, leaving the adapter holding entry 1's values.
                    // An empty requestDetails launches nothing.
                    for (int l = 0; l < adapter.journeys.size(); ++l) {
                        adapter.journeyId = ((JourneyItem) adapter.journeys.get(l)).journeyId;
                        adapter.journey = ((JourneyItem) adapter.journeys.get(l)).journey;
                        adapter.originPlace = ((JourneyItem) adapter.journeys.get(l)).origin;
                        adapter.destinations = ((JourneyItem) adapter.journeys.get(l)).destination;
                        adapter.distances = ((JourneyItem) adapter.journeys.get(l)).distance;
                        String amountSpent = ((JourneyItem) adapter.journeys.get(l)).amountSpent;
                        adapter.spentAmounts = (amountSpent);
                        adapter.travelMode = ((JourneyItem) adapter.journeys.get(l)).travelMode;
                        // adapter.context is cast to Activity for the transition call, so it must
                        // be an Activity, not an application context.
                        final Context context2 = adapter.context;
                        final Intent intent2 = new Intent(context2, ReimbursementIndividualActvity.class);
                        // Bundle keys, including spellings such as perioffrom and distancess, are
                        // sent exactly as written; changing one changes what the started screen
                        // receives.
                        final Bundle bundle = ScreenSteps.bundleOfStrings("travel_id", this.travelId, "yearofentitlement", this.yearOfEntitlement);
                        bundle.putString("claimId", this.claimId);
                        bundle.putString("payelement", adapter.payElement);
                        bundle.putString("shortname", this.shortName);
                        bundle.putString("perioffrom", this.periodFrom);
                        bundle.putString("periodto", this.periodTo);
                        bundle.putString("origin_place", adapter.originPlace);
                        bundle.putString("destinations", adapter.destinations);
                        bundle.putString("distancess", adapter.distances);
                        bundle.putString("spentamts", adapter.spentAmounts);
                        bundle.putString("journeyid", adapter.journeyId);
                        bundle.putString("journey", adapter.journey);
                        bundle.putString("componentId", this.componentId);
                        bundle.putString("travelmode", adapter.travelMode);
                        // Mode 0 marks every opened screen editable with "1", unlike the default
                        // branch.
                        bundle.putString("editable", "1");
                        // component_type is taken from the item's componentType, which the parsing
                        // loop above does not assign.
                        adapter.componentType = ((JourneyItem) adapter.journeys.get(l)).componentType;
                        bundle.putString("component_type", adapter.componentType);
                        bundle.putString("saveaddbtnvisible", "true");
                        // nonLtaBack is not set by this class; the int already on the adapter is
                        // forwarded.
                        bundle.putInt("non_lta_back", adapter.nonLtaBack);
                        intent2.putExtras(bundle);
                        context2.startActivity(intent2);
                        ((Activity) context2).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                } else if (JsonFieldHelper.showErrorAndCheckRedirect( adapter.context, key, 1, redirectScreen, "Login")) {
                    // Reached on any code other than "200", and only when the showErrorAndCheckRedirect call returns
                    // true.
                    new SlidingDrawer().userLogout( adapter.context);
                }
                break;
            }
            // Any mode other than 0 repeats the parse and launch with two differences: the
            // editable extra is "0" and no "journey" extra is put in the bundle.
            default: {
                JSONObject object = response.getJSONObject("authenticationResponse");
                String statusCode = object.getString("responseCode");
                String respMsg = object.getString("responseMessage");
                String redirectScreen = object.getString("redirectScreen");
                if (statusCode.equals("200")) {
                    JSONArray jsonArray = response.getJSONArray("requestDetails");
                    // Cleared before parsing here too, so a failure mid-list leaves a partial
                    // list.
                    adapter.journeys.clear();
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String journeyId = obj.getString("n_JOURNEY_ID").trim();
                        String place = obj.getString("vC_PLACE_OF_ORGIN").trim();
                        String toPlace = obj.getString("vC_PLACE_OF_DESTINATION").trim();
                        String distance = obj.getString("n_DISTANCE").trim();
                        String journey = obj.getString("n_JOURNEY").trim();
                        String amountSpent = JsonFieldHelper.getTrimmedString(obj, "n_APPLICABLE", "n_TOTAL_SPENT");
                        String travelMode = JsonFieldHelper.getTrimmedString(obj, "c_CHECKED", "vC_TRAVEL_MODE");
                        JourneyItem item = new JourneyItem();
                        item.journeyId=(journeyId);
                        item.origin=(place);
                        item.destination=(toPlace);
                        item.distance=(distance);
                        item.journey=(journey);
                        item.amountSpent=(amountSpent);
                        item.travelMode=(travelMode);
                        adapter.journeys.add(item);
                    }
                    // As in mode 0, one activity starts per journey and the adapter's fields end
                    // up holding the last entry's values.
                    for (int j = 0; j < adapter.journeys.size(); ++j) {
                        adapter.journeyId = ((JourneyItem) adapter.journeys.get(j)).journeyId;
                        adapter.journey = ((JourneyItem) adapter.journeys.get(j)).journey;
                        adapter.originPlace = ((JourneyItem) adapter.journeys.get(j)).origin;
                        adapter.destinations = ((JourneyItem) adapter.journeys.get(j)).destination;
                        adapter.distances = ((JourneyItem) adapter.journeys.get(j)).distance;
                        adapter.spentAmounts = ((JourneyItem) adapter.journeys.get(j)).amountSpent;
                        adapter.travelMode = ((JourneyItem) adapter.journeys.get(j)).travelMode;
                        Context context = adapter.context;
                        Intent intent = new Intent(context, ReimbursementIndividualActvity.class);
                        Bundle bundle = ScreenSteps.bundleOfStrings("travel_id", this.travelId, "yearofentitlement", this.yearOfEntitlement);
                        bundle.putString("claimId", this.claimId);
                        bundle.putString("payelement", adapter.payElement);
                        bundle.putString("shortname", this.shortName);
                        bundle.putString("perioffrom", this.periodFrom);
                        bundle.putString("periodto", this.periodTo);
                        bundle.putString("origin_place", adapter.originPlace);
                        bundle.putString("destinations", adapter.destinations);
                        bundle.putString("distancess", adapter.distances);
                        bundle.putString("spentamts", adapter.spentAmounts);
                        bundle.putString("journeyid", adapter.journeyId);
                        bundle.putString("componentId", this.componentId);
                        bundle.putString("travelmode", adapter.travelMode);
                        // Sends "0", and this branch never puts the journey extra, so the started
                        // screen gets no value under that key.
                        bundle.putString("editable", "0");
                        adapter.componentType = ((JourneyItem) adapter.journeys.get(j)).componentType;
                        bundle.putString("component_type", adapter.componentType);
                        bundle.putString("saveaddbtnvisible", "true");
                        bundle.putInt("non_lta_back", adapter.nonLtaBack);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else if (JsonFieldHelper.showErrorAndCheckRedirect( adapter.context, respMsg, 1, redirectScreen, "Login")) {
                    // Logout runs only when the helper, given the message, redirectScreen and
                    // "Login", returns true for a code other than "200".
                    new SlidingDrawer().userLogout( adapter.context);
                }
                break;
            }
        }

    }
}
