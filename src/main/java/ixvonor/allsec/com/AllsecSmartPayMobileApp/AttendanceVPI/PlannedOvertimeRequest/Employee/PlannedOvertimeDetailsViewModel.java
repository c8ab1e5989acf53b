/*
 * View model holding one lazily created MutableLiveData from LiveDataFactory.FACTORY_2 and a
 * second lazy supplied by AttendanceBindingProvider with index 13, plus plain fields for employee,
 * company, session key and context.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class PlannedOvertimeDetailsViewModel extends ViewModel {
    public PlannedOvertimeDetailsViewModel() {
        LiveDataFactory factory = LiveDataFactory.FACTORY_2;
        // Nothing is built here; each lazy runs its supplier once, on the first getValue call.
        this.liveData = LazyKt.lazy(factory);
        this.helper = LazyKt.lazy(new AttendanceBindingProvider(this, 13));
    }

    public final Lazy liveData;
    public final kotlin.Lazy<MutableLiveData<JSONObject>> helper;
    public String EmployeeId;
    public Context c;
    public String CompanyId;
    public String Session_Key;

}
