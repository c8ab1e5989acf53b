/*
 * Posts a log report: submit stores the company id, user id, message, URL and request body in
 * fields, copies them into a JSON object with an OS marker, and posts it through ApiClient to the
 * error-log path with a response handler bound to this view model. submit reads the public context
 * field, which this class does not assign.
 */
package app.viewmodel2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.network2.ApiClient;

import common.AppConstants;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ApiRequestViewModel extends ViewModel {
    public final Lazy<MutableLiveData<Object>> primaryLiveData = LazyKt.lazy(new ViewModelLiveDataGetter(this, 0));
    public final Lazy primaryState = LazyKt.lazy(LiveDataFactory.SECOND);
    public final Lazy<MutableLiveData<Object>> secondaryLiveData = LazyKt.lazy(new ViewModelLiveDataGetter(this, 1));
    public final Lazy secondaryState = LazyKt.lazy(LiveDataFactory.THIRD);
    public String apiUrl;
    public String companyId;
    public JSONObject jsonRequest;
    public String url;
    public String clientId;
    public String clientsecret;
    public String code;
    public String errMessage;
    public Context context;
    public String redirectionURL;
    public String mobileUserId;

    public final void submit(String companyId, String mobileUserId, String errMessage, String apiUrl, JSONObject jsonRequest) {
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        // Only companyId, MobileUserId and apiUrl are checked on entry; errMessage and jsonRequest
        // may arrive null.
        Intrinsics.checkNotNullParameter(mobileUserId, "MobileUserId");
        Intrinsics.checkNotNullParameter(apiUrl, "apiURL");
        this.companyId = companyId;
        this.mobileUserId = mobileUserId;
        this.errMessage = errMessage;
        this.apiUrl = apiUrl;
        this.jsonRequest = jsonRequest;
        // The URL, the JSON template and the ApiClient all take this field, not a parameter.
        Context context = this.context;
        String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.errorLogPath).toString();
        JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            String value = this.companyId;
            if (value == null) {
                Intrinsics.throwUninitializedProperty("companyId");
                throw null;
            }
            // accumulate puts a value under a new key; if the resource template already held the
            // key, that entry would become an array.
            request.accumulate("companyId", value);
            value = this.mobileUserId;
            if (value == null) {
                Intrinsics.throwUninitializedProperty("MobileUserId");
                throw null;
            }
            request.accumulate("userCode", value);
            // A null errMessage or jsonRequest throws UninitializedPropertyAccessException at its
            // check, which the JSONException handler does not catch, so nothing is posted.
            value = this.errMessage;
            if (value == null) {
                Intrinsics.throwUninitializedProperty("errMessage");
                throw null;
            }
            request.accumulate("errMessage", value);
            value = this.apiUrl;
            if (value == null) {
                Intrinsics.throwUninitializedProperty("apiURL");
                throw null;
            }
            request.accumulate("apiURL", value);
            JSONObject requestBody = this.jsonRequest;
            if (requestBody == null) {
                Intrinsics.throwUninitializedProperty("jsonRequest");
                throw null;
            }
            // The request body passes through NetWorkRequest.requestForLog before it is nested
            // under jsonRequest.
            request.accumulate("jsonRequest", NetWorkRequest.requestForLog(requestBody));
            request.accumulate("OS", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(url, request, new LeaveCompOffResponseHandler(18, this, context));
    }
}
