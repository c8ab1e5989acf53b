package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.network2.ApiClient;
import common.AppConstants;
import kotlin.Lazy;
import org.json.JSONException;
import org.json.JSONObject;

public final class SystemRequestViewModel extends ViewModel {
    public NDRequest_SystemAutoGen activity;
    public final Lazy approvedLazy;
    public final Lazy approvedLiveData = LazyKt.lazy(ViewModelFactory.instance15);

    /**
     * Field initializers above and below this constructor run first, in textual order, and this
     * body then assigns the remaining Lazy fields. No Lazy value is read here, so every getter
     * runs only after construction has finished.
     */
    public SystemRequestViewModel() {
        LazyKt.lazy(new SystemLazyLiveDataGetter(this, 1));
        this.statusLiveData = LazyKt.lazy(ViewModelFactory.instance17);
        this.rejectedLazy = LazyKt.lazy(new SystemLazyLiveDataGetter(this, 0));
        this.approvedLazy = LazyKt.lazy(new SystemLazyLiveDataGetter(this, 5));
        this.summaryLiveData = LazyKt.lazy(ViewModelFactory.instance14);
        this.pendingLiveData = LazyKt.lazy(ViewModelFactory.instance16);
        this.rejectedLiveData = LazyKt.lazy(ViewModelFactory.instance19);
        LazyKt.lazy(new SystemLazyLiveDataGetter(this, 3));
    }

    /**
     * Unlike the employee version, this body has no request id. A null date is caught only while
     * the body is built, where it raises UninitializedPropertyAccessException("date").
     */
    public final void submitRequest(String str) {
        this.date = str;
        NDRequest_SystemAutoGen nDRequest_SystemAutoGen = this.activity;
        Intrinsics.checkNotNull(nDRequest_SystemAutoGen);
        String str2 = AppConstants.ndRequestUrl;
        String str3 = AppConstants.baseUrl + str2;
        JSONObject jSONObject = new JSONObject();
        Intrinsics.checkNotNullExpressionValue(nDRequest_SystemAutoGen.getResources().getString(R.string.X_API_KEY), "getString(...)");
        // Only JSONException is caught. A missing field throws past this block, so no request is
        // sent. A JSONException instead leaves a partial body that is still sent.
        try {
            String str4 = "subModuleId";
            jSONObject.accumulate("moduleId", "2");
            jSONObject.accumulate(str4, "0");
            String str5 = this.companyId;
            // str6 first names a missing field for the exception. From the sessionKey step on, it
            // also serves as the JSON key, so the body keys "SessionKey" and "D_Date" come from
            // these assignments.
            String str6 = "CompanyId";
            if (str5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(str6);
                throw null;
            }
            jSONObject.accumulate("companyId", str5);
            String str7 = this.employeeId;
            str6 = "EmployeeId";
            if (str7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(str6);
                throw null;
            }
            jSONObject.accumulate("employeeId", str7);
            String str8 = this.sessionKey;
            str6 = "SessionKey";
            if (str8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                throw null;
            }
            jSONObject.accumulate(str6, str8);
            String str9 = this.date;
            str6 = "D_Date";
            if (str9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
                throw null;
            }
            jSONObject.accumulate(str6, str9);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Index 0 routes a "200" reply into summaryLiveData.
        new ApiClient(nDRequest_SystemAutoGen).sendRequest(str3, jSONObject, new SystemResponseListener(this, nDRequest_SystemAutoGen, 0));
    }

    public final Lazy historyLazy = LazyKt.lazy(new SystemLazyLiveDataGetter(this, 4));
    public final Lazy historyLiveData = LazyKt.lazy(ViewModelFactory.instance18);

    public final Lazy pendingLazy = LazyKt.lazy(new SystemLazyLiveDataGetter(this, 2));
    public JSONObject payload;
    public final Lazy pendingLiveData;
    public final Lazy rejectedLazy;
    public final Lazy rejectedLiveData;
    public final Lazy statusLiveData;
    public final Lazy summaryLiveData;
    public String detail;
    public String date;
    public String companyId;
    public String employeeId;
    public String sessionKey;
}
