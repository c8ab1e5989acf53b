package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 * Its plain fields stay null until assigned. searchLiveData gets its own holder from the fourth
 * factory, and searchAdapter is built on first read.
 */
public final class EmployeeSearchViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public final Lazy searchAdapter = Z5.c_2.M(new AttendanceBindingProvider(this, 7));
    public final Lazy searchLiveData = Z5.c_2.M(LiveDataFactory.fourthFactory);
    public OBRequest_Employee_SearchActivity searchActivity;
    public String sessionKey;
    public String status;
}
