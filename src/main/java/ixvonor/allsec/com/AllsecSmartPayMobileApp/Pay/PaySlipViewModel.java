package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 ViewModel for payslip-related data and network responses.

 <p>Holds three lazily created LiveData instances for the different payslip responses.
 */
public final class PaySlipViewModel extends ViewModel
{

    public String baseUrl;

    public String staffType;

    public String responseText;

    public String errorText;

    public String requestCode;

    public String responseCode;

    public String responseMessage;

    public String redirectScreen;

    public String userName;

    /// Context used for toasts and logout; must be set before use.
    public Context context;

    /**
     Lazy delegate for first LiveData.
     */
    public final Lazy firstLiveData;
    public final Lazy firstOwnerStore;

    /**
     Lazy delegate for second LiveData.
     */
    public final Lazy secondLiveData;
    public final Lazy secondOwnerStore;

    /**
     Lazy delegate for third LiveData.
     */
    public final Lazy thirdLiveData;
    public final Lazy thirdOwnerStore;

    {
        // Each LiveData is paired with an OwnerStoreSupplier whose type maps back to it: 1 to
        // first, 2 to second and 0 to third. Changing one number without the other makes a store
        // read another response.
        this.firstLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_7);
        this.firstOwnerStore = LazyKt.lazy(new OwnerStoreSupplier(this, 1));

        this.secondLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_8);
        this.secondOwnerStore = LazyKt.lazy(new OwnerStoreSupplier(this, 2));

        this.thirdLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_9);
        this.thirdOwnerStore = LazyKt.lazy(new OwnerStoreSupplier(this, 0));
    }

    /**
     * Never returns null. It throws when context is unset, so callbacks that toast or log out need
     * context assigned before any request completes.
     */
    public final Context getContext()
    {
        Context context = this.context;
        if (context == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mcontext");
            throw null;
        } else
        {
            return context;
        }
    }

    public String employeeId, companyId, sessionKey, mobileUserId;

    /**
     * Keeps the session values the off-cycle payslip requests send.
     */
    public final void initialize(String employeeId, String companyId, String sessionKey, String mobileUserId, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.sessionKey = sessionKey;
        this.mobileUserId = mobileUserId;
        this.context = context;
    }

    /** Employee details and payslip components of a period (AuthResponseCallback type 0). */
    public final MutableLiveData<JSONObject> getEmployeeDetailsLiveData() {
        return (MutableLiveData<JSONObject>) this.firstOwnerStore.getValue();
    }

    /** The off-cycle pay periods (AuthResponseCallback type 1). */
    public final MutableLiveData<JSONObject> getPayslipMonthsLiveData() {
        return (MutableLiveData<JSONObject>) this.thirdOwnerStore.getValue();
    }

    /** The payslip file (LoginResponseCallback type 0). */
    public final MutableLiveData<JSONObject> getPayslipFileLiveData() {
        return (MutableLiveData<JSONObject>) this.secondOwnerStore.getValue();
    }

    private JSONObject sessionBody(String moduleId) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("moduleId", moduleId);
            jsonBody.accumulate("empId", this.employeeId);
            jsonBody.accumulate("companyId", this.companyId);
            jsonBody.accumulate("userCode", this.mobileUserId);
            jsonBody.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody;
    }

    /** Requests the off-cycle pay periods (moduleId "4" of the payslip service). */
    public final void loadPaySlipMonths() {
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.payslipEndpoint, sessionBody("4"),
                new AuthResponseCallback(this, getContext(), 1));
    }

    /** Requests the employee details and payslip components of a period (moduleId "5"). */
    public final void loadPaySlip(String fromDate, String toDate) {
        JSONObject jsonBody = sessionBody("5");
        try {
            jsonBody.accumulate("fromDate", fromDate);
            jsonBody.accumulate("toDate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.payslipEndpoint, jsonBody,
                new AuthResponseCallback(this, getContext(), 0));
    }

    /** Requests the payslip file of a period with the module its month names. */
    public final void loadDownloadFiles(String downloadModule, String fromDate, String toDate) {
        JSONObject jsonBody = sessionBody(downloadModule);
        try {
            jsonBody.accumulate("fromDate", fromDate);
            jsonBody.accumulate("toDate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getContext()).postDialogRequest(AppConstants.baseUrl + AppConstants.payslipUrl, jsonBody,
                new LoginResponseCallback(this, getContext(), 0));
    }
}
