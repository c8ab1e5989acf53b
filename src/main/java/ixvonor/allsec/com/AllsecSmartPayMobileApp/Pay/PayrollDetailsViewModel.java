/*
 * Holds the session values that init stores and four lazily created LiveData results for payroll
 * screens. Its request methods post JSON to the server, and PayrollResponseCallback routes each
 * reply back by variant. requestSummaries (moduleId "5", variant 0) fills overtimeResult,
 * requestPinApi (moduleId "1", variant 1) fills loanResult, and requestDetails (moduleId "11",
 * variant 2) fills attendanceResult. Each result has a Source getter whose lazy uses
 * PayrollLiveDataResolver, which returns that same LiveData object. init must run before any
 * request, because getContext throws while appContext is null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayrollDetailsViewModel extends ViewModel {

    /**
     * Set by init. getContext and the callbacks' toasts read it.
     */
    public Context appContext;
    /**
     * fromDate and toDate are overwritten by requestSummaries and requestDetails, so they hold the
     * period of whichever ran last.
     */
    public String sessionKey, mobileUserId,mobileUserName,companyId, employeeId, employeeCode, payDate, fromDate,toDate;

    /**
     * Created by LiveDataFactory.FACTORY_15 on the first getLoanResult call. Kotlin's default lazy
     * is synchronized, so concurrent first calls share one instance.
     */
    public final Lazy loanResult = LazyKt.lazy(LiveDataFactory.FACTORY_15);

    /**
     * Resolver variant 2 resolves to getLoanResult(), so getLoanResultSource returns the very
     * object getLoanResult returns. Trace: invoke, then resolveLiveData case 2, then
     * viewModel.getLoanResult().
     */
    public final Lazy loanResultSourceLazy = LazyKt.lazy(new PayrollLiveDataResolver(this,2));

    public final MutableLiveData<JSONObject> getLoanResult() {
        // Unchecked cast from the Lazy's Object value to the MutableLiveData it holds.
        return (MutableLiveData)this.loanResult.getValue();
    }

    public final MutableLiveData<JSONObject> getLoanResultSource() {
        return (MutableLiveData)this.loanResultSourceLazy.getValue();
    }

    public final Lazy overtimeResult = LazyKt.lazy(LiveDataFactory.FACTORY_16);

    /**
     * Resolver variant 1 maps to getOvertimeResult, so both overtime getters share one LiveData.
     */
    public final Lazy overtimeResultSourceLazy = LazyKt.lazy(new PayrollLiveDataResolver(this,1));

    public final MutableLiveData<JSONObject> getOvertimeResult() {
        return (MutableLiveData)this.overtimeResult.getValue();
    }

    public final MutableLiveData<JSONObject> getOvertimeResultSource() {
        return (MutableLiveData)this.overtimeResultSourceLazy.getValue();
    }


    public final Lazy attendanceResult = LazyKt.lazy(LiveDataFactory.FACTORY_17);
    /**
     * Variant 3 is not a named case, so the resolver's default branch returns getAttendanceResult.
     */
    public final Lazy  attendanceResultSourceLazy = LazyKt.lazy(new PayrollLiveDataResolver(this,3));

    public final MutableLiveData<JSONObject> getAttendanceResult() {
        return (MutableLiveData)this.attendanceResult.getValue();
    }

    public final MutableLiveData<JSONObject> getAttendanceResultSource() {
        return (MutableLiveData)this.attendanceResultSourceLazy.getValue();
    }

    public final Lazy reimbursementResult = LazyKt.lazy(LiveDataFactory.FACTORY_18);
    /**
     * Resolver variant 0 maps to getReimbursementResult.
     */
    public final Lazy  reimbursementResultSourceLazy = LazyKt.lazy(new PayrollLiveDataResolver(this,0));

    public final MutableLiveData<JSONObject> getReimbursementResult() {
        return (MutableLiveData)this.reimbursementResult.getValue();
    }

    public final MutableLiveData<JSONObject> getReimbursementResultSource() {
        return (MutableLiveData)this.reimbursementResultSourceLazy.getValue();
    }

    /**
     * Keeps the session values the requests below send. The company code and role are not part of
     * them.
     */
    public final void init(String employeeId, String companyId, String companyCode, String sessionKey, String mobileUserId, String role, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.sessionKey = sessionKey;
        this.mobileUserId = mobileUserId;
        this.appContext = context;
    }

    /**
     * Requests the pay periods the employee can pick (moduleId "1"); variant 1 posts the reply to
     * getLoanResult.
     */
    public final void requestPinApi() {
        // Throws before any body is built if init has not run.
        Context context = this.getContext();
        String url = AppConstants.baseUrl + AppConstants.payrollEndpoint;
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("moduleId", "1");
            jsonBody.accumulate("empId", this.employeeId);
            jsonBody.accumulate("companyId", this.companyId);
            jsonBody.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // PayrollResponseCallback variant 1 delivers a "200" reply to loanResult.
        new ApiClient(context).postWithResponseHandler(url, jsonBody, new PayrollResponseCallback(this, context, 1));
    }

    /**
     * Requests the payslip file of the given period; LoginResponseCallback posts the reply to
     * reimbursementResult.
     */
    public final void getRequestLoan(String downloadModule, String fromDateValue, String toDateValue) {
        // The caller supplies the module id, unlike the other requests, which fix it. mobileUserId
        // goes out as userCode.
        Context context = this.getContext();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("moduleId", downloadModule);
            jsonBody.accumulate("empId", this.employeeId);
            jsonBody.accumulate("companyId", this.companyId);
            jsonBody.accumulate("fromDate", fromDateValue);
            jsonBody.accumulate("toDate", toDateValue);
            jsonBody.accumulate("userCode", this.mobileUserId);
            jsonBody.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses payslipUrl, not the payrollEndpoint that the other three requests share.
        new ApiClient(context).postDialogRequest(AppConstants.baseUrl + AppConstants.payslipUrl, jsonBody,
                new LoginResponseCallback(this, context, 2));
    }

    //Overtime api call
    public final void requestSummaries(String fromDateValue, String toDateValue) {
        // Null dates throw here, before the fields change.
        Intrinsics.checkNotNullParameter(fromDateValue, "fromDate");
        Intrinsics.checkNotNullParameter(toDateValue, "toDate");
        // The period is stored first because the body below reads the fields, not the parameters.
        this.fromDate = fromDateValue;
        this.toDate = toDateValue;
        Context context = this.getContext();
        String baseUrl = AppConstants.baseUrl;
        String url = baseUrl + AppConstants.payrollEndpoint;
        String errorResponse = this.getContext().getResources().getString(R.string.errorResponse);
        Intrinsics.checkNotNullExpressionValue(errorResponse, "getString(...)");
        JSONObject jsonBodyPayslip = new JSONObject();

        try {

            // moduleId "5" with a date range. Callback variant 0 posts a "200" reply to
            // overtimeResult.
            jsonBodyPayslip.accumulate("moduleId", "5");
            jsonBodyPayslip.accumulate("empId", this.employeeId);
            jsonBodyPayslip.accumulate("companyId", this.companyId);
            jsonBodyPayslip.accumulate("fromDate", this.fromDate);
            jsonBodyPayslip.accumulate("toDate", this.toDate);
            jsonBodyPayslip.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(this.getContext()).postWithResponseHandler(url,
                jsonBodyPayslip, new PayrollResponseCallback(this,context, 0) );
    }


    /**
     * throwUninitializedPropertyAccessException always throws, so the null assignment never runs.
     * The method either returns a non-null context or throws.
     */
    public final Context getContext() { Context context = this.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mcontext");
            context = null;
        }

        return context;
    }



   // Attendance api call
    public final void requestDetails(String fromDateValue, String toDateValue) {

        // Unlike requestSummaries, null dates are not checked; they are stored as given.
        this.fromDate = fromDateValue;
        this.toDate = toDateValue;
        Context context2 = this.getContext();
        String url = AppConstants.baseUrl + AppConstants.payrollEndpoint;
        // The body comes from ExtendedHoursUtils.emptyJsonFromResource rather than new JSONObject,
        // and the keys below are added to whatever it returns.
        JSONObject jsonBodyPayslip = ExtendedHoursUtils.emptyJsonFromResource(context2,
                R.string.errorResponse,  "getString(...)");

        try {
            // moduleId "11". Callback variant 2 falls to the default branch, which posts to
            // attendanceResult.
            jsonBodyPayslip.accumulate("moduleId", "11");
            jsonBodyPayslip.accumulate("empId", this.employeeId);
            jsonBodyPayslip.accumulate("fromDate", this.fromDate );
            jsonBodyPayslip.accumulate("toDate", this.toDate);
            jsonBodyPayslip.accumulate("companyId", this.companyId);
            jsonBodyPayslip.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(this.getContext()).postWithResponseHandler(url,
                jsonBodyPayslip, new PayrollResponseCallback(this,context2,2));
    }




}
