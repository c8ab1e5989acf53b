package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network2.ApiClient;
import approval.DownloadCallback;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PayViewModel extends androidx.lifecycle.ViewModel {
    public Context context;
    /**
     * Each producer lazy wraps its base lazy through ViewModelProducerLazyInitializer:
     * ownerProducerLazy (mode 1) reads lazyData, and factoryProducerLazy (mode 0) reads
     * factoryLazy.
     */
    public final Lazy lazyData = LazyKt.lazy(LiveDataFactory.FACTORY_6);
    public final Lazy ownerProducerLazy = LazyKt.lazy(new ViewModelProducerLazyInitializer(this, 1));
    public final Lazy factoryLazy = LazyKt.lazy(LiveDataFactory.FACTORY_10);
    public final Lazy factoryProducerLazy = LazyKt.lazy(new ViewModelProducerLazyInitializer(this, 0));
    public String title;
    public String subtitle;
    public String message;
    public String status;
    public String dateRange;

    /**
     * context must be assigned before this call. Otherwise it throws, naming the property
     * "mcontext".
     */
    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mcontext");
            throw null;
        }
        return context;
    }

    public String employeeId, companyId, sessionKey, mobileUserId;

    /**
     * Keeps the session values the payslip file requests send. The company code and role are not
     * part of them.
     */
    public final void setPayViewModel(String employeeId, String companyId, String companyCode, String sessionKey, String mobileUserId, String role, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.sessionKey = sessionKey;
        this.mobileUserId = mobileUserId;
        this.context = context;
    }

    /** The years and pay periods whose payslip files exist (the reply of getleavecounts). */
    public final MutableLiveData<Object> getYearPayPeriodList() {
        return (MutableLiveData<Object>) this.ownerProducerLazy.getValue();
    }

    /** The downloaded payslip file (the reply of getPayslipDownloadInputs). */
    public final MutableLiveData<Object> getPaydocument() {
        return (MutableLiveData<Object>) this.factoryProducerLazy.getValue();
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

    /**
     * Requests the years and pay periods with payslip files (moduleId "2" of the payslip service);
     * the reply is posted to lazyData.
     */
    public final void getleavecounts() {
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.payslipEndpoint, sessionBody("2"),
                new LeaveCompOffResponseHandler(15, this, getContext()));
    }

    /**
     * Requests the payslip file of a period (moduleId "3", the screen's download module); the file
     * is posted to factoryLazy.
     */
    public final void getPayslipDownloadInputs(String fromDate, String toDate) {
        JSONObject jsonBody = sessionBody("3");
        try {
            jsonBody.accumulate("fromDate", fromDate);
            jsonBody.accumulate("toDate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getContext()).postUserPin(AppConstants.baseUrl + AppConstants.payslipUrl, jsonBody,
                new DownloadCallback(this, getContext(), 5));
    }
}
