package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import Z5.c_2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

public final class PlannedOvertimeEmployeeSearchViewModel extends ViewModel {

    public final Lazy adapterProvider = c_2.M(new AttendanceBindingProvider(this, 12));
    public PlannedOvertimeRequest_Employee_SearchActivity activity;

    /**
     * Uses its own Lazy from factory3, separate from the approver view model's live data.
     */
    public final Lazy dateFormatLiveData = c_2.M(LiveDataFactory.factory3);
    public String employeeId;
    public String companyId;
    public String sessionKey;
    public String status;
}
