/*
 * Holds two lazily created live data channels for planned overtime replies, plus the context and
 * the employee, company and session values that RequestDetailsHandler copies into its request
 * body.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;

import kotlin.LazyKt;

public final class PlannedOvertimeViewModel extends ViewModel {
    public final Lazy<MutableLiveData<JSONObject>> primaryLiveData;
    public final Lazy primaryLiveDataValue;
    public final Lazy<MutableLiveData<JSONObject>> secondaryLiveData;
    public final Lazy secondaryLiveDataValue;
    public Context context;
    /**
     * Starts as empty text and is sent that way if nothing sets it before the request is built.
     */
    public String sessionKey = "";

    public PlannedOvertimeViewModel() {
        LiveDataFactory factory = LiveDataFactory.FACTORY_1;
        this.primaryLiveData = LazyKt.lazy(factory);
        // Each Value lazy reads its base lazy through LiveDataGetter, so primaryLiveDataValue and
        // primaryLiveData resolve to the same MutableLiveData instance, and likewise for the
        // secondary pair.
        this.primaryLiveDataValue = LazyKt.lazy(new LiveDataGetter(this, 1));
        LiveDataFactory factory2 = LiveDataFactory.FACTORY_0;
        this.secondaryLiveData = LazyKt.lazy(factory2);
        this.secondaryLiveDataValue = LazyKt.lazy(new LiveDataGetter(this, 0));
    }

    public String companyId = "";
    public String employeeId = "";
}
