package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import app.common.Intrinsics;

/**
 * Unlike OvertimeRequestViewModel, these fields start as null, not as empty strings.
 */
public final class OvertimeStatusViewModel extends ViewModel {
    public String Session_Key;
    public String CompanyId;
    public String EmployeeId;
    public Context c;
    public String role;
    /**
     * Factory index 2 gives this view model its own LiveData instance.
     */
    public final kotlin.Lazy liveData = Intrinsics.lazy(LiveDataFactory.liveData2);
    public final kotlin.Lazy<MutableLiveData<JSONObject>> liveDataProvider = Intrinsics.lazy(new AttendanceBindingProvider(this, 9));
}
