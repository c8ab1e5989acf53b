/*
 * Builds JSON requests for the NPS service and posts them to AppConstants.baseUrl plus
 * NPS_API_PATH, handing each reply to an NpsResponseCallback built with the caller's mode.
 * supplyValues must run before any request, because the getters for the session fields and the
 * context throw an uninitialized-property exception while those fields are null. Each of the three
 * request methods starts from the shared sessionBody and adds its own keys. executeFormula reads
 * formulaValue, and updateMethod reads formatId and dataArray, so those fields must be set first.
 * The twenty-two Lazy fields alternate a shared default factory with an NpsLiveDataGetter bound to
 * this model and a number.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NpsViewModel extends ViewModel {
    public android.content.Context context;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String session_Key;
    public String role;
    public String moduleName;
    /**
     * Sent as "Formula" by executeFormula, and it must be set before that call or getformulaValue
     * throws.
     */
    public String formulaValue;
    /**
     * Sent as "DATA" by updateMethod, which reads it directly, so nothing checks it for null.
     */
    public JSONArray dataArray;
    public String companyCode;
    public String title;
    public String message;
    /**
     * The LOAD_DATA value of the first reply and the form format of the NPS history, both sent
     * with the later requests.
     */
    public String temp_loadData, formatId;


    /**
     * Each holder is created on the first read of its value and the same instance is returned
     * afterwards, so every reader of one field gets one shared MutableLiveData.
     */
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultOne = LazyKt.lazy(NpsLiveDataSupplier.factory0);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldFive = LazyKt.lazy(new NpsLiveDataGetter(this, 5));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultTwo = LazyKt.lazy(NpsLiveDataSupplier.factory1);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldSix = LazyKt.lazy(new NpsLiveDataGetter(this, 6));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultThree = LazyKt.lazy(NpsLiveDataSupplier.factory2);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldTwo = LazyKt.lazy(new NpsLiveDataGetter(this, 2));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultFour = LazyKt.lazy(NpsLiveDataSupplier.factory3);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldSeven = LazyKt.lazy(new NpsLiveDataGetter(this, 7));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultFive = LazyKt.lazy(NpsLiveDataSupplier.factory4);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldFour = LazyKt.lazy(new NpsLiveDataGetter(this, 4));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultSix = LazyKt.lazy(NpsLiveDataSupplier.factory5);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldThree = LazyKt.lazy(new NpsLiveDataGetter(this, 3));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultSeven = LazyKt.lazy(NpsLiveDataSupplier.factory6);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldEight = LazyKt.lazy(new NpsLiveDataGetter(this, 10));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultEight = LazyKt.lazy(NpsLiveDataSupplier.factory7);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldNine = LazyKt.lazy(new NpsLiveDataGetter(this, 0));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultNine = LazyKt.lazy(NpsLiveDataSupplier.factory8);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldTen = LazyKt.lazy(new NpsLiveDataGetter(this, 1));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultTen = LazyKt.lazy(NpsLiveDataSupplier.factory9);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldEleven = LazyKt.lazy(new NpsLiveDataGetter(this, 9));
    public final Lazy<MutableLiveData<JSONObject>> lazyDefaultEleven = LazyKt.lazy(NpsLiveDataSupplier.factory10);
    public final Lazy<MutableLiveData<JSONObject>> lazyFieldTwelve = LazyKt.lazy(new NpsLiveDataGetter(this, 8));

    /**
     * This getter and those below return the field only when it is non-null. Otherwise they throw
     * through Intrinsics with a label that may differ from the field name, as "mcontext" does
     * here. The throw null after that call is never reached.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) return context;
        Intrinsics.throwUninitializedPropertyAccessException("mcontext");
        throw null;
    }

    public final String getmoduleName() {
        String str = this.moduleName;
        if (str != null) return str;
        Intrinsics.throwUninitializedPropertyAccessException("moduleName");
        throw null;
    }

    public final String getformulaValue() {
        String str = this.formulaValue;
        if (str != null) return str;
        Intrinsics.throwUninitializedPropertyAccessException("formula_value");
        throw null;
    }
    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) return str;
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) return str;
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str != null) return str;
        Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        throw null;
    }

    public final String getRole() {
        String str = this.role;
        if (str != null) return str;
        Intrinsics.throwUninitializedPropertyAccessException("Role");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.session_Key;
        if (str != null) return str;
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }

    /**
     * Keeps the session values and the page mode that every NPS request sends.
     */
    public final void supplyValues(String employeeId, String companyId, String companyCode, String session_Key, String mobileUserId, String role, String moduleName, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.companyCode = companyCode;
        this.session_Key = session_Key;
        this.mobileUserId = mobileUserId;
        this.role = role;
        this.moduleName = moduleName;
        this.context = context;
    }

    /**
     * Builds the keys that every NPS request carries, and moduleId selects the operation: the
     * callers below pass "0" to load, "3" for a formula and "4" to update. The getters throw if
     * supplyValues has not run, and because that exception is not a JSONException it escapes this
     * method. companyCode is read directly, without that check.
     */
    private JSONObject sessionBody(String moduleId) {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", moduleId);
            request.accumulate("subModuleId", "0");
            request.accumulate("companyId", getCompanyId());
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("userCode", getMobileUserId());
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("companyCode", this.companyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * A new ApiClient is built for each call, and the mode goes inside NpsResponseCallback so the
     * reply is handled with the mode the caller chose.
     */
    private void post(JSONObject request, int mode) {
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.NPS_API_PATH, request,
                new NpsResponseCallback(this, getContext(), mode));
    }

    /**
     * Loads the page (moduleId "0"); the reply goes to the holder of the given mode.
     */
    public final void executeMethod(int mode) {
        JSONObject request = sessionBody("0");
        try {
            // PageMode is added only for a non-empty module name, so with moduleName "" the
            // request carries just the session keys and moduleId "0". A null moduleName makes
            // getmoduleName throw before anything is posted.
            if (!getmoduleName().equals("")) {
                request.accumulate("PageMode", getmoduleName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, mode);
    }

    /**
     * Runs the formula in formulaValue (moduleId "3"); the result goes to the holder of the given
     * mode.
     */
    public final void executeFormula(int mode) {
        JSONObject request = sessionBody("3");
        try {
            // If formulaValue was never set, getformulaValue throws here and nothing is posted,
            // because the catch handles only JSONException.
            request.accumulate("Formula", getformulaValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, mode);
    }

    /**
     * Submits the values in dataArray for the form format (moduleId "4"); the reply goes to the
     * holder of the given mode.
     */
    public final void updateMethod(int mode) {
        JSONObject request = sessionBody("4");
        try {
            // formatId and dataArray are read without the null checks the getters apply.
            // UPDATED_BY repeats the mobile user id that is already sent as userCode.
            request.accumulate("FORMATID", this.formatId);
            request.accumulate("UPDATED_BY", getMobileUserId());
            request.accumulate("DATA", this.dataArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, mode);
    }
}
