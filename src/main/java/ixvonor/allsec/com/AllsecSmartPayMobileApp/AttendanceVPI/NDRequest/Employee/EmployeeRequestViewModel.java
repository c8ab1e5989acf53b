/*
 * Holds the identifiers for one employee request screen and sends its submit call. Each LiveData
 * holder is a Kotlin Lazy built from ViewModelFactory. Each matching *Lazy field resolves through
 * LazyLiveDataGetter to one of those holders, so both routes reach the same MutableLiveData
 * instance. submitRequest builds a JSON body from the fields and posts it to AppConstants.baseUrl
 * plus ndRequestUrl through ApiClient. The reply goes to an EmployeeResponseListener with index 2,
 * which posts a "200" reply to submitLiveData. employeeId, companyId, sessionKey and activity must
 * be set before submitRequest is called.
 */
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

public final class EmployeeRequestViewModel extends ViewModel {
    /**
     * Used as the context for ApiClient and the response listener; submitRequest throws from
     * checkNotNull if it is still null.
     */
    public NDRequest_NewRequest activity;
    public String companyId;
    public String date;
    public String employeeId;
    public final Lazy responseLiveData = LazyKt.lazy(ViewModelFactory.instance12);
    public final Lazy responseLiveDataLazy = LazyKt.lazy(new LazyLiveDataGetter(this, 3));
    public final Lazy employeeListLiveData = LazyKt.lazy(ViewModelFactory.instance10);

    public final Lazy employeeListLazy = LazyKt.lazy(new LazyLiveDataGetter(this, 1));
    public final Lazy detailLiveData = LazyKt.lazy(ViewModelFactory.instance13);

    public final Lazy submitLazy = LazyKt.lazy(new LazyLiveDataGetter(this, 4));
    public final Lazy submitLiveData = LazyKt.lazy(ViewModelFactory.instance11);

    /**
     * Index 2 in LazyLiveDataGetter returns submitLiveData. submitLazy's index 4 falls to the
     * default branch, which returns detailLiveData. So detailLazy and submitLazy each reach the
     * holder named after the other.
     */
    public final Lazy detailLazy = LazyKt.lazy(new LazyLiveDataGetter(this, 2));

    public String sessionKey;
    public final Lazy statusLiveData = LazyKt.lazy(ViewModelFactory.instance9);

    public final Lazy statusLazy = LazyKt.lazy(new LazyLiveDataGetter(this, 0));
    public JSONObject payload;
    public String requestId;

    /**
     * The date argument is stored before any checks. A null date is therefore only caught while
     * the body is built, where it raises UninitializedPropertyAccessException("date").
     */
    public final void submitRequest(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "requestId");
        this.date = str;
        this.requestId = str2;
        NDRequest_NewRequest nDRequest_NewRequest = this.activity;
        Intrinsics.checkNotNull(nDRequest_NewRequest);
        String str3 = "moduleId";
        String str4 = AppConstants.ndRequestUrl;
        String str5 = AppConstants.baseUrl + str4;
        JSONObject jSONObject = new JSONObject();
        Intrinsics.checkNotNullExpressionValue(nDRequest_NewRequest.getResources().getString(R.string.X_API_KEY), "getString(...)");
        // Only JSONException is caught. The UninitializedPropertyAccessException for a missing
        // field passes through, so no request is sent in that case. A JSONException instead leaves
        // a partly built body that is still sent below.
        try {
            jSONObject.accumulate(str3, "2");
            jSONObject.accumulate("subModuleId", "1");
            String str6 = this.employeeId;
            if (str6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                throw null;
            }
            jSONObject.accumulate("employeeId", str6);
            String str8 = this.companyId;
            if (str8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                throw null;
            }
            jSONObject.accumulate("companyId", str8);
            String str9 = this.sessionKey;
            if (str9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                throw null;
            }
            jSONObject.accumulate("SessionKey", str9);
            str9 = this.requestId;
            if (str9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reqId");
                throw null;
            }
            jSONObject.accumulate("Req_ID", str9);
            String str10 = this.date;
            if (str10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
                throw null;
            }
            jSONObject.accumulate("D_Date", str10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener keeps the activity as its Context for toasts and logout.
        new ApiClient(nDRequest_NewRequest).sendRequest(str5, jSONObject, new EmployeeResponseListener(this, nDRequest_NewRequest, 2));
    }
}
