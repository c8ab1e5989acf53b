/*
 * Holds the session and form values of the NPS screen, builds JSON requests for three NPS API
 * calls, and exposes each reply through its own lazily created LiveData. nps_details,
 * take_home_salary and submit_nps_details start from sessionBody with moduleId "1", "2" or "3" and
 * add their own fields. Each then posts with an NpsResponseCallback whose kind 0, 1 or 2 picks
 * firstLiveData, secondLiveData or thirdLiveData for a successful reply. mcontext and mobileUserId
 * must be assigned before any request, because their getters throw while they are null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class NpsViewModel extends ViewModel {
    public String CompanyId;
    public String EmployeeId;
    public String Session_Key;
    public String deviceId;
    public String mobileUserId;
    public String authToken;
    public String clientCode;
    public String formatId;
    public String requestType;
    public String basicValue;
    public String nps_value;
    public String nps_percentage;
    public String pran_No;
    public String CompanyCode, vc_peroption, allow_Update, NPS_AMOUNT_EMP, enableOutputParameter;
    /**
     * Used both to build ApiClient and for the callback's toasts and logout, so it must outlive
     * the pending requests.
     */
    public Context mcontext;
    // Each LiveData is created on first use; the matching provider hands out the same instance.
    public final Lazy<MutableLiveData<JSONObject>> secondLiveData = LazyKt.lazy(NpsLiveDataFactory.secondFactory);
    public final Lazy<MutableLiveData<JSONObject>> secondLiveDataProvider = LazyKt.lazy(new NpsLiveDataProvider(this, 1));
    public final Lazy<MutableLiveData<JSONObject>> firstLiveData = LazyKt.lazy(NpsLiveDataFactory.firstFactory);
    public final Lazy<MutableLiveData<JSONObject>> firstLiveDataProvider = LazyKt.lazy(new NpsLiveDataProvider(this, 0));
    public final Lazy<MutableLiveData<JSONObject>> thirdLiveData = LazyKt.lazy(NpsLiveDataFactory.thirdFactory);
    public final Lazy<MutableLiveData<JSONObject>> thirdLiveDataProvider = LazyKt.lazy(new NpsLiveDataProvider(this, 2));

    public final Context getMcontext() {
        Context context = this.mcontext;
        if (context == null) {
            // This Kotlin helper always throws UninitializedPropertyAccessException, so the return
            // below is reached only with a non-null context.
            Intrinsics.throwUninitializedPropertyAccessException("mcontext");
        }

        return context;
    }

    public final String getMobileUserId() {
        String mobileUserId = this.mobileUserId;
        if (mobileUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        }

        return mobileUserId;
    }



    /**
     * Builds the fields every request shares, with subModuleId fixed at "0". A JSONException is
     * only printed, so the request is still returned, possibly without the keys after the failure.
     * An unset mobileUserId is not caught here and propagates to the caller.
     */
    private JSONObject sessionBody(String moduleId) {
        JSONObject request = new JSONObject();
        try {
            // On a new JSONObject accumulate acts like put, and only a repeated key would turn the
            // value into an array.
            request.accumulate("moduleId", moduleId);
            request.accumulate("subModuleId", "0");
            request.accumulate("userCode", getMobileUserId());
            request.accumulate("employeeId", this.EmployeeId);
            request.accumulate("SessionKey", this.Session_Key);
            request.accumulate("companyCode", this.CompanyCode);
            request.accumulate("companyId", this.CompanyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private void post(JSONObject request, int kind) {
        // A new ApiClient is made per call and posts to baseUrl plus NPS_API_PATH. The kind given
        // to NpsResponseCallback decides which LiveData receives a successful reply.
        new ApiClient(getMcontext()).postPinChange(AppConstants.baseUrl + AppConstants.NPS_API_PATH, request,
                new NpsResponseCallback(this, getMcontext(), kind));
    }

    /** Loads the employee's NPS details and options (moduleId "1"); the reply goes to firstLiveData. */
    public final void nps_details() {
        post(sessionBody("1"), 0);
    }

    /** Loads the salary break-up for the NPS format (moduleId "2"); the reply goes to secondLiveData. */
    public final void take_home_salary() {
        JSONObject request = sessionBody("2");
        try {
            // formatId must be assigned before this call; it is added after the shared session
            // fields.
            request.accumulate("FORMATID", this.formatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 1);
    }

    /** Submits the NPS choice (moduleId "3"); the reply goes to thirdLiveData. */
    public final void submit_nps_details() {
        JSONObject request = sessionBody("3");
        try {
            request.accumulate("FORMATID", this.formatId);
            request.accumulate("VC_PEROPTION", this.vc_peroption);
            request.accumulate("NPS_PERCENTAGE", this.nps_percentage);
            request.accumulate("NPS_VALUE", this.nps_value);
            request.accumulate("ALLOW_UPDATE", this.allow_Update);
            request.accumulate("PRAN_NO", this.pran_No);
            request.accumulate("NPS_AMOUNT_EMP", this.NPS_AMOUNT_EMP);
            // Sends the same mobile user id that sessionBody already sent as userCode.
            request.accumulate("UPDATED_BY", getMobileUserId());
            request.accumulate("EnableOutputParameter", this.enableOutputParameter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(request, 2);
    }
}
