package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;

/**
 * Unlike OvertimeRequestViewModel, these fields start as null, not as empty strings.
 */
public final class OvertimeStatusViewModel extends ViewModel {
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public Context context;
    /**
     * Factory index 2 gives this view model its own LiveData instance.
     */
    public final kotlin.Lazy liveData = Intrinsics.lazy(LiveDataFactory.liveData2);
    public final kotlin.Lazy liveDataProvider = Intrinsics.lazy(new AttendanceBindingProvider(this, 9));
}
