package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

public final class EmployeeSearchViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public String searchText;
    public OvertimeRequest_Employee_SearchActivity activity;
    public String sessionKey;
    public final Lazy searchAdapterLazy = Z5.c_2.M(new AttendanceBindingProvider(this, 8));
    /**
     * fourthFactory returns a new, empty MutableLiveData, so this field gets its own instance.
     */
    public final Lazy searchResultsLiveData = Z5.c_2.M(LiveDataFactory.fourthFactory);
}
