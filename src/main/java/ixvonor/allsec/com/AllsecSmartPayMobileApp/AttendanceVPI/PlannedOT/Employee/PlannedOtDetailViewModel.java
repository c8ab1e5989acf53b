/*
 * Holds session fields and two lazily built LiveData holders; neither holder is created until its
 * getValue is first called.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class PlannedOtDetailViewModel extends ViewModel {
    public String CompanyId;
    public Context c;
    public String EmployeeId;
    public String Session_Key;
    public final kotlin.Lazy<MutableLiveData<JSONObject>> requestHelper = LazyKt.lazy(new AttendanceBindingProvider(this, 11));
    /**
     * Built by the shared kind-2 factory as a fresh, empty MutableLiveData.
     */
    public final Lazy responseLiveData = LazyKt.lazy(LiveDataFactory.liveDataFactory2);
}
