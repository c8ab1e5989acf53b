/*
 * Holds the session and identity values sent by the overtime requests, plus two lazily created
 * live data objects that EmployeeResponseCallback posts successful replies to.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;
import kotlin.LazyKt;

public final class EmployeeViewModel extends ViewModel {
    /**
     * Must be set before a request is built, since handlers use it to create the ApiClient and the
     * request body.
     */
    public Context context;
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String userCode = "";
    public String status = "";

    public final Lazy primaryLiveData = LazyKt.lazy(ViewModelStoreFactory.factory1);
    /**
     * Reads primaryLiveData through EmployeeLiveDataLambda, so the holder and the field yield the
     * same object.
     */
    public final Lazy<MutableLiveData<JSONObject>> primaryLiveDataHolder = LazyKt.lazy(new EmployeeLiveDataLambda(this, 1));
    public final Lazy secondaryLiveData = LazyKt.lazy(ViewModelStoreFactory.factory0);
    public final Lazy<MutableLiveData<JSONObject>> secondaryLiveDataHolder = LazyKt.lazy(new EmployeeLiveDataLambda(this, 0));
}
