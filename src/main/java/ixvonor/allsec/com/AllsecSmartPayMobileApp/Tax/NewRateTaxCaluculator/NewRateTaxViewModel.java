/*
 * Holds the session values for the new-rate tax calculator screen and sends its three requests,
 * each with the same session body and endpoint. setCurrentSnapshot must come first, since post
 * hands the stored context to ApiClient and the listener, and every body carries the stored ids.
 * Each request picks an AuthResponseListener id that decides which LiveData receives the reply's
 * RequestDetails. The getters expose alias Lazy fields that resolve to those same LiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;

import common.AppConstants;
import kotlin.LazyKt;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewRateTaxViewModel extends ViewModel {
    /**
     * employeeId through taxElementId start initialized, while sessionKey and context stay null
     * until setCurrentSnapshot runs.
     */
    public String employeeId = "";
    public String companyId = "";
    public String extraCode = "";
    public String extraValue = "";
    public String taxElementId = "";
    public String sessionKey;
    public Context context;
    public JSONArray taxElements;
    public final Lazy liveData0Lazy = LazyKt.lazy(LiveDataFactory.instance0);
    public final Lazy liveData1Lazy = LazyKt.lazy(new LiveDataProvider(this, 0));
    public final Lazy liveData2Lazy = LazyKt.lazy(LiveDataFactory.instance2);
    public final Lazy liveData3Lazy = LazyKt.lazy(new LiveDataProvider(this, 2));
    public final Lazy liveData4Lazy = LazyKt.lazy(LiveDataFactory.instance1);
    public final Lazy liveData5Lazy = LazyKt.lazy(new LiveDataProvider(this, 1));

    /** The tax components, configuration and confirmation text (liveData0). */
    public final Lazy<MutableLiveData<JSONObject>> getLiveData1() {
        return liveData1Lazy;
    }

    /** The recalculated values (liveData2). */
    public final Lazy<MutableLiveData<JSONObject>> getLiveData3() {
        return liveData3Lazy;
    }

    /** The reply to saving the chosen option (liveData4). */
    public final Lazy<MutableLiveData<JSONObject>> getLiveData5() {
        return liveData5Lazy;
    }

    /** Keeps the session values that every request sends. */
    public final void setCurrentSnapshot(String employeeId, String companyId, String mobileUserId, String sessionKey,
                                         String role, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.extraCode = mobileUserId;
        this.extraValue = role;
        this.sessionKey = sessionKey;
        this.context = context;
    }

    /**
     * Builds the six keys every request shares; only moduleId differs between the callers, which
     * pass 11, 12 and 13.
     */
    private JSONObject sessionBody(String moduleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("empId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("role", extraValue);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("userCode", extraCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * A new ApiClient and listener are made per call. The id picks the LiveData for the reply, and
     * the context must already have been set by setCurrentSnapshot.
     */
    private void post(JSONObject request, int id) {
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.taxEndpoint, request,
                new AuthResponseListener(this, context, id));
    }

    /** Loads the tax components, configuration and confirmation text; the reply goes to liveData0. */
    public final void taxCalculatorHeading() {
        post(sessionBody("11"), 0);
    }

    /** Sends the entered component values for recalculation; the reply goes to liveData2. */
    public final void setTaxElementValue(JSONArray taxElements) {
        // taxElements is stored before the request is built, so the view model keeps the last sent
        // values even if the request fails.
        this.taxElements = taxElements;
        JSONObject request = sessionBody("12");
        try {
            request.accumulate("TY_TAX_CALCULATOR", taxElements);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // AuthResponseListener has no case for id 2, so the reply falls to its default branch and
        // reaches liveData2.
        post(request, 2);
    }

    /** Saves the chosen tax option; the reply goes to liveData4. */
    public final void setSaveTaxCalculatorOption(String option) {
        this.taxElementId = option;
        JSONObject request = sessionBody("13");
        try {
            request.accumulate("RATE_OPTION", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Worked trace: option "A" sends moduleId "13" with RATE_OPTION "A". A 200 reply goes
        // through listener id 1 to liveData4, which getLiveData5 exposes through LiveDataProvider
        // id 1.
        post(request, 1);
    }
}
