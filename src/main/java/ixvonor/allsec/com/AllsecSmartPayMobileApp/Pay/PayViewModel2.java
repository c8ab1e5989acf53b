/*
 * Holds session values and reply holders for the plan screen and sends its requests. The context
 * and session fields must be set, as setParams does, before any request. Until then, getContext
 * and the session getters throw UninitializedPropertyAccessException, and every request body is
 * built through them. Replies come back through callback objects that post the full JSON into one
 * of six lazily created MutableLiveData holders, and the provider properties expose those same
 * holders through LiveDataGetter. Formula requests also keep the caller's progress dialog so
 * PayResponseCallback can dismiss it on error.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PayViewModel2 extends ViewModel {


    /**
     * Set by setParams, and each request creates its ApiClient from it.
     */
    public Context context;

    /**
     * Throws instead of returning null, so any request made before the context is set fails before
     * anything is posted.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mcontext");
        throw null;
    }

    /**
     * Replaced on every formula request and null until the first one. PayResponseCallback.onError
     * throws while it is null.
     */
    public ProgressDialog progressDialog=null;

    /**
     * FACTORY_0 only builds an empty holder. The holder is created the first time this Lazy's
     * value is read, whether by a callback posting a reply or by an observer.
     */
    public final Lazy<MutableLiveData<JSONObject>> firstLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_0);

    public final Lazy<MutableLiveData<JSONObject>> getFirstLiveData() {
        return this.firstLiveData;
    }

    /**
     * LiveDataGetter index 0 resolves to firstLiveData, so both Lazies end up with the same
     * holder.
     */
    public final Lazy firstLiveDataProvider = LazyKt.lazy(new LiveDataGetter(this, 0));
    public final Lazy getFirstLiveDataProvider() {
        return this.firstLiveDataProvider;
    }

    /**
     * The factory number does not have to match the property, because every LiveDataFactory index
     * builds the same empty holder. FACTORY_2 here and FACTORY_1 for thirdLiveData are
     * interchangeable.
     */
    public final Lazy<MutableLiveData<JSONObject>> secondLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_2);

    public final Lazy<MutableLiveData<JSONObject>> getSecondLiveData() {
        return this.secondLiveData;
    }

    public final Lazy secondLiveDataProvider = LazyKt.lazy(new LiveDataGetter(this, 2));
    public final Lazy getSecondLiveDataProvider() {
        return this.secondLiveDataProvider;
    }

    public final Lazy<MutableLiveData<JSONObject>> thirdLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_1);

    public final Lazy<MutableLiveData<JSONObject>> getThirdLiveData() {
        return this.thirdLiveData;
    }

    /**
     * Index 1 maps to thirdLiveData in LiveDataGetter, matching this provider's name.
     */
    public final Lazy thirdLiveDataProvider = LazyKt.lazy(new LiveDataGetter(this, 1));

    public final Lazy getThirdLiveDataProvider() {
        return this.thirdLiveDataProvider;
    }

    public final Lazy<MutableLiveData<JSONObject>> fourthLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);
    public final Lazy<MutableLiveData<JSONObject>> getFourthLiveData() {
        return this.fourthLiveData;
    }

    public final Lazy fourthLiveDataProvider = LazyKt.lazy(new LiveDataGetter(this, 4));

    public final Lazy getFourthLiveDataProvider() {
        return this.fourthLiveDataProvider;
    }

    public final Lazy<MutableLiveData<JSONObject>> fifthLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_3);

    public final Lazy<MutableLiveData<JSONObject>> getFifthLiveData() {
        return this.fifthLiveData;
    }

    public final Lazy fifthLiveDataProvider = LazyKt.lazy(new LiveDataGetter(this, 3));
    public final Lazy getFifthLiveDataProvider() {
        return this.fifthLiveDataProvider;
    }

    public final Lazy<MutableLiveData<JSONObject>> sixthLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_5);
    public final Lazy<MutableLiveData<JSONObject>> getSixthLiveData() {
        return this.sixthLiveData;
    }

    public final Lazy sixthLiveDataProvider = LazyKt.lazy(new LiveDataGetter(this, 5));

    public final Lazy getSixthLiveDataProvider() {
        return this.sixthLiveDataProvider;
    }

    public String MobileUserId;
    public final String getMobileUserId() {
        String str = this.MobileUserId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        throw null;
    }

    public String EmployeeId;
    public final String getEmployeeId() {
        String str = this.EmployeeId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public String Session_Key;

    public final String getSession_Key() {
        String str = this.Session_Key;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }

    public String CompanyId;

    public final String getCompanyId() {
        String str = this.CompanyId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    /**
     * These start as empty arrays and an empty object rather than null.
     */
    public  JSONArray pendingItems = new JSONArray();
    public JSONArray allItems = new JSONArray();

    public  JSONObject requestBody= new JSONObject();

    /**
     * Keeps the session values the requests below send; the fragment passes them before it loads
     * the plan. The company code and role are not part of these requests.
     */
    public final void setParams(String employeeId, String companyId, String companyCode, String sessionKey, String mobileUserId, String role, Context context) {
        this.EmployeeId = employeeId;
        this.CompanyId = companyId;
        this.Session_Key = sessionKey;
        this.MobileUserId = mobileUserId;
        this.context = context;
    }

    /**
     * The session part every plan request starts with: module, employee, company, user and
     * session key.
     */
    private JSONObject sessionBody(String moduleId) {
        // Each key is accumulated once into a new object, so accumulate acts like put and no value
        // turns into an array.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("moduleId", moduleId);
            jsonBody.accumulate("empId", getEmployeeId());
            jsonBody.accumulate("companyId", getCompanyId());
            jsonBody.accumulate("userCode", getMobileUserId());
            jsonBody.accumulate("SessionKey", getSession_Key());
        } catch (JSONException e) {
            // A JSONException is only printed, and the body is returned with whatever keys were
            // added before it. A getter's UninitializedPropertyAccessException is not a
            // JSONException, so it passes through to the caller.
            e.printStackTrace();
        }
        return jsonBody;
    }

    /**
     * Loads the plan (module 4); the reply is posted to firstLiveData.
     */
    public final void loadComplanData() {
        // sessionBody runs before postPinChange is called, so a missing session value throws
        // before the request is posted.
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.FLEXI_BASKET_API, sessionBody("4"),
                new ComplanLoadDataCallback(this, getContext()));
    }

    /**
     * Runs one batch of dependent formulas (module 5); the result is posted to thirdLiveData.
     */
    public final void loadFormulaCalculation(JSONArray formulas, ProgressDialog progressDialog) {
        postFormulas(formulas, progressDialog, 0);
    }

    /**
     * Runs one batch of options-datasource formulas (module 5); the result is posted to
     * secondLiveData.
     */
    public final void loadOptionsFormulaCalculation(JSONArray formulas, ProgressDialog progressDialog) {
        postFormulas(formulas, progressDialog, 1);
    }

    /**
     * Shared by both formula loads. The index picks the PayResponseCallback branch: 0 posts to
     * thirdLiveData and 1 to secondLiveData.
     */
    private void postFormulas(JSONArray formulas, ProgressDialog progressDialog, int index) {
        // Stored before sending so that PayResponseCallback.onError can find and dismiss it.
        this.progressDialog = progressDialog;
        JSONObject jsonBody = sessionBody("5");
        try {
            // The formulas array goes in as a single value under FlexiBasketFormula, next to the
            // session keys.
            jsonBody.accumulate("FlexiBasketFormula", formulas);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses postPlain with flexiFormulaPath, while the load and submit requests use
        // postPinChange.
        new ApiClient(getContext()).postPlain(AppConstants.baseUrl + AppConstants.flexiFormulaPath, jsonBody,
                new PayResponseCallback(this, getContext(), index));
    }

    /**
     * Submits a monthly plan with the body the fragment built; the reply is posted to
     * sixthLiveData.
     */
    public final void submit_Monthly_Complan(JSONObject jsonObject) {
        // The caller's object is sent as it is. Unlike the other requests, no session keys are
        // added here.
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.complanSubmitPath, jsonObject,
                new ComplanMonthlySubmitCallback(this));
    }

}
