package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.KotlinSupport;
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
     * KotlinSupport.throwUninitializedPropertyAccessException. Each field must therefore be
     * assigned before its getter is called.
     */
    public String taxElementId;
    public String companyId;
    public String employeeId;
    public String sessionKey;
    public String extraCode;
    public String extraValue;
    public String EmployeeCode;
    public String CompanyCode;
    public String transId;
    public String pageFlag;
    public Context c;
    public JSONArray TY_EVSAVIO_HEADER;
    public JSONArray TY_TAX_PROOF_DATA;
    public final Lazy detailsLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy<MutableLiveData<JSONObject>> listLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 2));
    public final Lazy saveLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory1);
    public final Lazy<MutableLiveData<JSONObject>> submitLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 1));
    public final Lazy errorLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory2);
    public final Lazy<MutableLiveData<JSONObject>> uploadLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 6));
    public final Lazy deleteLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory3);
    public final Lazy<MutableLiveData<JSONObject>> updateLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 4));
    public final Lazy loginLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory4);
    public final Lazy<MutableLiveData<JSONObject>> fetchLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 0));
    public final Lazy statusLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory5);
    public final Lazy<MutableLiveData<JSONObject>> countLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 3));
    public final Lazy totalLiveData = KotlinSupport.lazy(LiveDataFactory.liveDataFactory6);
    public final Lazy<MutableLiveData<JSONObject>> reportLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 5));

    public final Context getC() {
        Context context = this.c;
        if (context == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("c");
            context = null;
        }
        return context;
    }

    public final String getTaxElementId() {
        String str = this.taxElementId;
        if (str == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("taxElementId");
            str = null;
        }
        return str;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str == null) {
            // The names reported here are "CompanyId", "EmployeeId" and "Session_Key", not the
            // Java field names.
            KotlinSupport.throwUninitializedPropertyAccessException("CompanyId");
            str = null;
        }
        return str;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("EmployeeId");
            str = null;
        }
        return str;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("Session_Key");
            str = null;
        }
        return str;
    }

    public final Context getContext() {
        return getC();
    }

    /** Keeps the session values that every request of the edit screen sends. */
    public final void setElements(String employeeId, String companyId, String mobileUserId, String sessionKey,
            String role, String employeeCode, String companyCode, Context context) {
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
            request.accumulate("TAXELEMENTID", getTaxElementId());
            request.accumulate("UPDATEDBY", EmployeeCode);
            request.accumulate("PAGEFLAG", pageFlag);
            request.accumulate("TY_TAX_PROOF_DATA", TY_TAX_PROOF_DATA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getC()).postPinChange(AppConstants.baseUrl + AppConstants.servicePath, request,
                new EvsaVioResponseListener(this, getC(), 6));
    }
}
