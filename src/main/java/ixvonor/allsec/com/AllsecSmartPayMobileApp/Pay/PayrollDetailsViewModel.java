package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each getter creates its Result LiveData on first use. Each Source lazy resolves through
 * PayrollLiveDataResolver to the same instance as its Result. appContext must be set before any
 * request.
 */
public final class PayrollDetailsViewModel extends ViewModel {

    public Context appContext;
    public String sessionKey, mobileUserId,mobileUserName,companyId, employeeId, employeeCode, payDate, fromDate,toDate;

    public final Lazy loanResult$delegate = Intrinsics.lazy(LiveDataFactory.loanFactory);

    /**
     * The index must match PayrollLiveDataResolver's mapping: 2 is loan, 1 is overtime, 3 is
     * attendance and 0 is reimbursement.
     */
    public final Lazy loanResultSource$delegate = Intrinsics.lazy(new PayrollLiveDataResolver(this,2));

    public final MutableLiveData getLoanResult() {
        return (MutableLiveData)this.loanResult$delegate.getValue();
    }

    public final MutableLiveData getLoanResultSource() {
        return (MutableLiveData)this.loanResultSource$delegate.getValue();
    }

    public final Lazy overtimeResult$delegate = Intrinsics.lazy(LiveDataFactory.overtimeFactory);

    public final Lazy overtimeResultSource$delegate = Intrinsics.lazy(new PayrollLiveDataResolver(this,1));

    public final MutableLiveData getOvertimeResult() {
        return (MutableLiveData)this.overtimeResult$delegate.getValue();
    }

    public final MutableLiveData getOvertimeResultSource() {
        return (MutableLiveData)this.overtimeResultSource$delegate.getValue();
    }


    public final Lazy attendanceResult$delegate = Intrinsics.lazy(LiveDataFactory.attendanceFactory);
    public final Lazy  attendanceResultSource$delegate = Intrinsics.lazy(new PayrollLiveDataResolver(this,3));

    public final MutableLiveData getAttendanceResult() {
        return (MutableLiveData)this.attendanceResult$delegate.getValue();
    }

    public final MutableLiveData getAttendanceResultSource() {
        return (MutableLiveData)this.attendanceResultSource$delegate.getValue();
    }

    public final Lazy reimbursementResult$delegate = Intrinsics.lazy(LiveDataFactory.reimbursementFactory);
    public final Lazy  reimbursementResultSource$delegate = Intrinsics.lazy(new PayrollLiveDataResolver(this,0));

    public final MutableLiveData getReimbursementResult() {
        return (MutableLiveData)this.reimbursementResult$delegate.getValue();
    }

    public final MutableLiveData getReimbursementResultSource() {
        return (MutableLiveData)this.reimbursementResultSource$delegate.getValue();
    }

    //Overtime api call
    public final void requestSummaries(String fromDateValue, String toDateValue) {
        // Null dates are rejected before any state changes.
        Intrinsics.checkNotNullParameter(fromDateValue, "fromDate");
        Intrinsics.checkNotNullParameter(toDateValue, "toDate");
        // The dates stay on the ViewModel and are replaced by each later request.
        this.fromDate = fromDateValue;
        this.toDate = toDateValue;
        Context context = this.getContext();
        String baseUrl = AppConstants.baseUrl;
        String url = baseUrl + AppConstants.payrollEndpoint;
        String errorResponse = this.getContext().getResources().getString(R.string.errorResponse);
        Intrinsics.checkNotNullExpressionValue(errorResponse, "getString(...)");
        JSONObject jsonBodyPayslip = new JSONObject();

        try {

            // The key is dropped when its value is null, so unset session fields are left out of
            // the body. moduleId "5" is also sent by PayrollViewModel.requestPayslips.
            jsonBodyPayslip.accumulate("moduleId", "5");
            jsonBodyPayslip.accumulate("empId", this.employeeId);
            jsonBodyPayslip.accumulate("companyId", this.companyId);
            jsonBodyPayslip.accumulate("fromDate", this.fromDate);
            jsonBodyPayslip.accumulate("toDate", this.toDate);
            jsonBodyPayslip.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Variant 0 routes a successful reply to getOvertimeResult.
        new ApiClient(this.getContext()).postWithResponseHandler(url,
                jsonBodyPayslip, new PayrollResponseCallback(this,context, 0) );
    }


    /**
     * If appContext is null, this calls Intrinsics.throwUninitializedPropertyAccessException.
     * Requests assume it was assigned earlier.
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

        // These dates are not checked for null, unlike in requestSummaries.
        this.fromDate = fromDateValue;
        this.toDate = toDateValue;
        Context context2 = this.getContext();
        String url = AppConstants.baseUrl + AppConstants.payrollEndpoint;
        // accumulate turns an existing value into an array, so the contents of this starting
        // object affect the keys added below.
        JSONObject jsonBodyPayslip = ExtendedHoursUtils.emptyJsonFromResource(context2,
                R.string.errorResponse,  "getString(...)");

        try {
            // Variant 2 sends the moduleId "11" reply to getAttendanceResult.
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
