/*
 * Holds session fields and four lazily created LiveData results for pay screens. Its request
 * methods post JSON to the payroll endpoint, and PaySlipResponseCallback2 routes each reply back
 * by variant. requestPinChange (moduleId "1", variant 1) fills payListResult, requestPayslips
 * (moduleId "5", variant 0) fills payDetailResult, and requestPayHistory (moduleId "4", variant 2)
 * fills payHistoryResult. appContext and the session fields are assigned from outside, and
 * appContext must be set before any request, because getContext throws while it is null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.annotation.NonNull;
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

public final class PayrollViewModel extends ViewModel {

    /**
     * Assigned directly, since the class has no init. getContext and the callbacks' toasts read
     * it.
     */
    public Context appContext;


    /**
     * fromDate and toDate are overwritten by requestPayslips and requestPayHistory, so they hold
     * the period of whichever ran last.
     */
    public String sessionKey, mobileUserId,mobileUserName,companyId, employeeId, employeeCode, payDate, fromDate,toDate;

    /**
     * The download module and period of the month picked last; the payslip download request sends
     * them.
     */
    public String payslipdownloadmodule, downloadfromdate, downloadtodate;

    /**
     * Created by LiveDataFactory.FACTORY_11 on the first getPayListResult call. Kotlin's default
     * lazy is synchronized, so concurrent first calls share one instance.
     */
    public final Lazy  payListResult = LazyKt.lazy(LiveDataFactory.FACTORY_11);
    /**
     * The Source getter's value comes from ViewModelStoreProvider with variant 2 on first use and
     * is then cached.
     */
    public final Lazy  payListResultSourceLazy = LazyKt.lazy(new ViewModelStoreProvider(this,2));

    public final MutableLiveData<JSONObject> getPayListResult() {
        return (MutableLiveData)this.payListResult.getValue();
    }

    public final MutableLiveData<JSONObject> getPayListResultSource() {
        return (MutableLiveData)this.payListResultSourceLazy.getValue();
    }


    public final Lazy  payDetailResult = LazyKt.lazy(LiveDataFactory.FACTORY_12);
    /**
     * The detail source uses ViewModelStoreProvider variant 1.
     */
    public final Lazy  payDetailResultSourceLazy = LazyKt.lazy(new ViewModelStoreProvider(this,1));

    public final MutableLiveData<JSONObject> getPayDetailResult() {
        return (MutableLiveData)this.payDetailResult.getValue();
    }

    public final MutableLiveData<JSONObject> getPayDetailResultSource() {
        return (MutableLiveData)this.payDetailResultSourceLazy.getValue();
    }

    public final Lazy  payHistoryResult = LazyKt.lazy(LiveDataFactory.FACTORY_13);
    /**
     * The history source uses ViewModelStoreProvider variant 3.
     */
    public final Lazy  payHistoryResultSourceLazy =
            LazyKt.lazy(new ViewModelStoreProvider(this, 3));

    public final MutableLiveData<JSONObject> getPayHistoryResult() {
        return (MutableLiveData)this.payHistoryResult.getValue();
    }

    public final MutableLiveData<JSONObject> getPayHistoryResultSource() {
        return (MutableLiveData)this.payHistoryResultSourceLazy.getValue();
    }


    public final Lazy  payExtraResult = LazyKt.lazy(LiveDataFactory.FACTORY_14);
    /**
     * The extra source uses ViewModelStoreProvider variant 0.
     */
    public final Lazy  payExtraResultSourceLazy = LazyKt.lazy(new ViewModelStoreProvider(this,0));

    public final MutableLiveData<JSONObject> getPayExtraResult() {
        return (MutableLiveData)this.payExtraResult.getValue();
    }

    public final MutableLiveData<JSONObject> getPayExtraResultSource() {
        return (MutableLiveData)this.payExtraResultSourceLazy.getValue();
    }



    /**
     * Requests the pay periods the employee can pick (moduleId "1"); variant 1 posts the reply to
     * getPayListResult.
     */
    public final void requestPinChange() {
        // Throws before any body is built if appContext is unset.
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
        // PaySlipResponseCallback2 variant 1 posts a "200" reply to payListResult.
        new ApiClient(context).postWithResponseHandler(url, jsonBody, new PaySlipResponseCallback2(this, context, 1));
    }

    //Pay detail api call
    public final void requestPayslips(@NonNull String fromDateValue,@NonNull String toDateValue) {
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
        JSONObject jsonBodyPayslip =new JSONObject();

        try {
            // moduleId "5" with a date range. Variant 0 posts a "200" reply to payDetailResult.
            jsonBodyPayslip.accumulate("moduleId", "5");
            jsonBodyPayslip.accumulate("empId", this.employeeId);
            jsonBodyPayslip.accumulate("companyId", this.companyId);
            jsonBodyPayslip.accumulate("fromDate", this.fromDate);
            jsonBodyPayslip.accumulate("toDate", this.toDate);
            jsonBodyPayslip.accumulate("SessionKey", sessionKey);
        }  catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(this.getContext()).postWithResponseHandler(url,
                jsonBodyPayslip, new PaySlipResponseCallback2(this,context, 0));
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

   // Pay history api call
    public final void requestPayHistory(String fromDateValue, String toDateValue) {

        // Unlike requestPayslips, null dates are not checked; they are stored as given.
        this.fromDate = fromDateValue;
        this.toDate = toDateValue;
        Context context2 = this.getContext();
        String url = AppConstants.baseUrl + AppConstants.payrollEndpoint;
        // The body comes from ExtendedHoursUtils.emptyJsonFromResource rather than new JSONObject,
        // and the keys below are added to whatever it returns.
        JSONObject jsonBodyPayslip = ExtendedHoursUtils.emptyJsonFromResource(context2,
                        R.string.errorResponse,  "getString(...)");

        try {
            // moduleId "4". Variant 2 falls to the default branch of PaySlipResponseCallback2,
            // which posts to payHistoryResult.
            jsonBodyPayslip.accumulate("moduleId", "4");
            jsonBodyPayslip.accumulate("empId", this.employeeId);
            jsonBodyPayslip.accumulate("fromDate", this.fromDate );
            jsonBodyPayslip.accumulate("toDate", this.toDate);
            jsonBodyPayslip.accumulate("companyId", this.companyId);
            jsonBodyPayslip.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(this.getContext()).postWithResponseHandler(url,
                jsonBodyPayslip, new PaySlipResponseCallback2(this,context2,2));
    }



}
