package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 * The four filter strings start null rather than empty, unlike the approver view model's fields.
 * The tab source comes from factory id 3.
 */
public final class PlannedOTEmployeeSearchViewModel extends ViewModel {
    public String filterCode;
    public String filterDepartment;
    public String filterDesignation;
    public String filterName;
    public final Lazy searchAdapter;
    public PlannedOT_Employee_SearchActivity searchActivity;
    public final Lazy tabLiveData;

    public PlannedOTEmployeeSearchViewModel() {
        this.searchAdapter = Z5.c_2.M(new AttendanceBindingProvider(this, 10));
        this.tabLiveData = Z5.c_2.M(ApproverLiveDataFactory.fourthLiveData);
    }
}
