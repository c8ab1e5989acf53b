/*
 * Sends VPF requests for the signed-in employee and exposes their replies as live data. The
 * session fields and mcontext must be assigned before either request method runs. Their getters
 * throw UninitializedPropertyAccessException while null, and each request body is built from them.
 * Replies go through AuthCallback: getData uses variant 0, which posts a successful reply to
 * errorLiveData, and submitVpfUpdate uses variant 2, which posts to messageLiveData. Each holder
 * is a Lazy, created the first time a callback or observer reads it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.AppConstants;
import app.network2.ApiClient;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class VpfUpdateViewModel extends ViewModel {
    /**
     * FACTORY_20 builds an empty holder, and AuthCallback variant 1 posts its successful replies
     * here.
     */
    public final Lazy resultLiveData =LazyKt.lazy(LiveDataFactory.FACTORY_20);
    public final Lazy getResultLiveData() {
        return this.resultLiveData;
    }

    /**
     * Its value comes from ViewModelProviderSupplier with this view model and index 1. Like the
     * other Lazies, it is computed on first read.
     */
    public final Lazy<MutableLiveData<JSONObject>> resultHandler =LazyKt.lazy(new ViewModelProviderSupplier(this,1));

    /**
     * AuthCallback variant 0 posts getData's successful reply here.
     */
    public final Lazy errorLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_19);

    public final Lazy getErrorLiveData() {
        return this.errorLiveData;
    }

    public final Lazy<MutableLiveData<JSONObject>> errorHandler=LazyKt.lazy(new ViewModelProviderSupplier( this,0));


    /**
     * Receives submitVpfUpdate's successful reply through AuthCallback's default branch.
     */
    public final Lazy messageLiveData=LazyKt.lazy(LiveDataFactory.FACTORY_21);
    public final Lazy getMessageLiveData() {
        return this.messageLiveData;
    }

    public final Lazy<MutableLiveData<JSONObject>> messageHandler=LazyKt.lazy(new ViewModelProviderSupplier(this,2));

    /**
     * Read through getContext by AuthCallback, for toasts and logout, as well as by the requests
     * here.
     */
    public Context mcontext;

    public final Context getContext() {
        Context context = this.mcontext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mcontext");
        throw null;
    }

    public String MobileUserId;

    public final String getMobileUserId() {
        String str = this.MobileUserId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        throw null;
    }

    public String EmployeeId;

    public final String getEmployeeId() {
        String str = this.EmployeeId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public String Session_Key;

    public final String getSession_Key() {
        String str = this.Session_Key;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }

    public String userName;

    public  String CompanyCode;

    public final String getCompanyCode() {
        String str = this.CompanyCode;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
        throw null;
    }

    public String CompanyId;

    public final String getCompanyId() {
        String str = this.CompanyId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }
    /**
     * Hold the last values passed to submitVpfUpdate. The request body is built from these fields
     * rather than from the parameters.
     */
    public String vpfDate;
    public String c_Option;
    public String vc_peroption;
    public String vc_percent;
    public String vpf_value;
    public String allow_Update;
    public String lblEnableOutputParameter;


    public VpfUpdateViewModel() {
    }

    /**
     * All seven arguments must be non-null. checkNotNullParameter throws before any field changes,
     * so a rejected call leaves the earlier values in place.
     */
    public void submitVpfUpdate( String vpfDate, String c_Option,String vc_peroption, String vc_percent,String vpf_value,
            String allow_Update,String lblEnableOutputParameter) {

        Intrinsics.checkNotNullParameter(vpfDate, "vpfDate");
        Intrinsics.checkNotNullParameter(c_Option, "c_Option");
        Intrinsics.checkNotNullParameter(vc_peroption, "vc_peroption");
        Intrinsics.checkNotNullParameter(vc_percent, "vc_percent");
        Intrinsics.checkNotNullParameter(vpf_value, "vpf_value");
        Intrinsics.checkNotNullParameter(allow_Update, "allow_Update");
        Intrinsics.checkNotNullParameter(lblEnableOutputParameter, "lblEnableOutputParameter");
        this.vpfDate= vpfDate;
        this.c_Option=c_Option;
        this.vc_peroption=vc_peroption;
        this.vc_percent=vc_percent;
        this.vpf_value=vpf_value;
        this.allow_Update =allow_Update;
        this.lblEnableOutputParameter=lblEnableOutputParameter;

        // Read before the body is built, so an unset context throws before anything is sent.
        Context mContext = getContext();
        String value = AppConstants.baseUrl + AppConstants.vpfUpdatePath;

        String string = getContext().getResources().getString(R.string.VpfEditTitle);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

        JSONObject jSONObject = new JSONObject();
        try {
            // moduleId "3" here versus "2" in getData is the only difference between the session
            // parts of the two bodies. Both send subModuleId "0".
            jSONObject.accumulate("moduleId", "3");
            jSONObject.accumulate("subModuleId", "0");
            jSONObject.accumulate("userCode", getMobileUserId());
            jSONObject.accumulate("employeeId", getEmployeeId());
            jSONObject.accumulate("SessionKey", getSession_Key());
            jSONObject.accumulate("companyCode", getCompanyCode());
            jSONObject.accumulate("companyId", getCompanyId());

            jSONObject.accumulate("VPF_DATE",this.vpfDate);
            jSONObject.accumulate("C_OPTION", this.c_Option);
            jSONObject.accumulate("VC_PEROPTION", this.vc_peroption);
            jSONObject.accumulate("VPF_PERCENTAGE", this.vc_percent);
            jSONObject.accumulate("VPF_VALUE", this.vpf_value);
            jSONObject.accumulate("ALLOW_UPDATE", this.allow_Update);
            // UPDATED_BY repeats the mobile user id already sent as userCode.
            jSONObject.accumulate("UPDATED_BY",this.getMobileUserId());
            jSONObject.accumulate("EnableOutputParameter",this.lblEnableOutputParameter);

        } catch (JSONException e) {
            // A JSONException is only printed, and the partly filled body is still sent.
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getContext());
        // Variant 2 falls to AuthCallback's default branch, so a "200" reply lands in
        // messageLiveData.
        apiClient.postPinChange(value, jSONObject,new AuthCallback(this,mContext,2));
    }

    /**
     * Requests the employee detail headers of the VPF format (moduleId "2"); AuthCallback variant
     * 0 posts the reply to errorLiveData.
     */
    public final void getData(String formatId) {
        // Same session keys as submitVpfUpdate plus FORMATID. The getters throw before anything is
        // posted if setup is missing.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.accumulate("moduleId", "2");
            jSONObject.accumulate("subModuleId", "0");
            jSONObject.accumulate("userCode", getMobileUserId());
            jSONObject.accumulate("employeeId", getEmployeeId());
            jSONObject.accumulate("SessionKey", getSession_Key());
            jSONObject.accumulate("companyCode", getCompanyCode());
            jSONObject.accumulate("companyId", getCompanyId());
            jSONObject.accumulate("FORMATID", formatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getContext()).postPinChange(AppConstants.baseUrl + AppConstants.vpfDetailsPath, jSONObject,
                new AuthCallback(this, getContext(), 0));
    }
}
