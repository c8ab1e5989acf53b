/*
 * Holds the session values and request data of the EvsaVio edit screen and sends its two network
 * requests. Replies arrive through Lazy-built LiveData. setElements must run before either
 * request, because each request body reads the checked getters. invoke_LineItemCreate stores
 * taxElementId, which saveEvsaVioData later reads. Each request builds a fresh JSONObject and
 * passes it to ApiClient with an EvsaVioResponseListener, whose id chooses the LiveData that
 * receives a successful reply.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each Lazy built from EvsaVioLiveDataProvider aliases a factory-built field. Fetch is login,
 * submit is save, list is details, count is status, update is delete, report is total, and upload
 * is error.
 */
public final class EvsaVioViewModel extends ViewModel {
    /**
     * These fields start null, and each getter below hands a null to
     * Intrinsics.throwUninitializedPropertyAccessException. Each field must therefore be
     * assigned before its getter is called.
     */
    public String taxElementId;
    public String companyId;
    public String employeeId;
    public String sessionKey;
    /**
     * Holds the mobile user id passed to setElements; neither request in this class sends it.
     */
    public String extraCode;
    /**
     * Holds the role passed to setElements.
     */
    public String extraValue;
    public String EmployeeCode;
    public String CompanyCode;
    public String transId;
    /**
     * pageFlag and TY_TAX_PROOF_DATA are not assigned anywhere in this class. The caller must set
     * them before saveEvsaVioData, which reads them without a null check.
     */
    public String pageFlag;
    public Context c;
    /**
     * Keeps the last line item sent by invoke_LineItemCreate.
     */
    public JSONArray TY_EVSAVIO_HEADER;
    public JSONArray TY_TAX_PROOF_DATA;
    public final Lazy detailsLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    /**
     * Passing this from a field initializer works because the provider reads the view model only
     * when the Lazy is first resolved, after construction finishes, so the order of these
     * declarations does not matter.
     */
    public final Lazy<MutableLiveData<JSONObject>> listLiveData = LazyKt.lazy(new EvsaVioLiveDataProvider(this, 2));
    public final Lazy saveLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory1);
    public final Lazy<MutableLiveData<JSONObject>> submitLiveData = LazyKt.lazy(new EvsaVioLiveDataProvider(this, 1));
    public final Lazy errorLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory2);
    public final Lazy<MutableLiveData<JSONObject>> uploadLiveData = LazyKt.lazy(new EvsaVioLiveDataProvider(this, 6));
    public final Lazy deleteLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory3);
    public final Lazy<MutableLiveData<JSONObject>> updateLiveData = LazyKt.lazy(new EvsaVioLiveDataProvider(this, 4));
    public final Lazy loginLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory4);
    public final Lazy<MutableLiveData<JSONObject>> fetchLiveData = LazyKt.lazy(new EvsaVioLiveDataProvider(this, 0));
    public final Lazy statusLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory5);
    public final Lazy<MutableLiveData<JSONObject>> countLiveData = LazyKt.lazy(new EvsaVioLiveDataProvider(this, 3));
    public final Lazy totalLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory6);
    public final Lazy<MutableLiveData<JSONObject>> reportLiveData = LazyKt.lazy(new EvsaVioLiveDataProvider(this, 5));

    public final Context getC() {
        Context context = this.c;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("c");
            context = null;
        }
        return context;
    }

    public final String getTaxElementId() {
        String str = this.taxElementId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taxElementId");
            str = null;
        }
        return str;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str == null) {
            // The name reported here is "CompanyId", and the neighbouring getters likewise report
            // EmployeeId and Session_Key rather than the Java field names.
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            str = null;
        }
        return str;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
            str = null;
        }
        return str;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            str = null;
        }
        return str;
    }

    /**
     * Gives the same checked context as getC under a second name.
     */
    public final Context getContext() {
        return getC();
    }

    /** Keeps the session values that every request of the edit screen sends. */
    public final void setElements(String employeeId, String companyId, String mobileUserId, String sessionKey,
            String role, String employeeCode, String companyCode, Context context) {
        // Each call overwrites every session field, so calling it again replaces the values that
        // later requests send.
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.extraCode = mobileUserId;
        this.sessionKey = sessionKey;
        this.extraValue = role;
        this.EmployeeCode = employeeCode;
        this.CompanyCode = companyCode;
        this.c = context;
    }

    /**
     * Posts one line item's values for its on-blur formulas. The reply goes to statusLiveData
     * (countLiveData on the screen), whose handler applies the on-blur results only.
     */
    public final void invoke_LineItemCreate(String taxElementId, JSONArray lineItem) {
        // taxElementId and the line item are stored before the request is built, so a later
        // saveEvsaVioData uses this element even if this request fails.
        this.taxElementId = taxElementId;
        this.TY_EVSAVIO_HEADER = lineItem;
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "14");
            request.accumulate("subModuleId", "0");
            request.accumulate("companyId", getCompanyId());
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("TAXELEMENTID", taxElementId);
            request.accumulate("TY_EVSAVIO_HEADER", lineItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Listener id 3 posts a 200 reply to deleteLiveData, which the screen observes through
        // updateLiveData. getC is read for both the client and the listener.
        new ApiClient(getC()).postPinChange(AppConstants.baseUrl + AppConstants.evsaVioFormulaPath, request,
                new EvsaVioResponseListener(this, getC(), 3));
    }

    /**
     * Saves the checked rows (TY_TAX_PROOF_DATA) of the element in taxElementId. The reply goes to
     * errorLiveData (uploadLiveData on the screen), whose handler shows the save result.
     */
    public final void saveEvsaVioData() {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "2");
            request.accumulate("subModuleId", "1");
            request.accumulate("companyId", getCompanyId());
            request.accumulate("SessionKey", getSession_Key());
            request.accumulate("employeeId", getEmployeeId());
            request.accumulate("companyCode", CompanyCode);
            // getTaxElementId throws until invoke_LineItemCreate stores an element id, so a save
            // cannot be sent before a line item has been posted or taxElementId has been set
            // directly.
            request.accumulate("TAXELEMENTID", getTaxElementId());
            request.accumulate("UPDATEDBY", EmployeeCode);
            request.accumulate("PAGEFLAG", pageFlag);
            request.accumulate("TY_TAX_PROOF_DATA", TY_TAX_PROOF_DATA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Listener id 6 reaches the default branch of EvsaVioResponseListener, as any id outside 0
        // to 5 would.
        new ApiClient(getC()).postPinChange(AppConstants.baseUrl + AppConstants.servicePath, request,
                new EvsaVioResponseListener(this, getC(), 6));
    }
}
