package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 * Holds the approver search inputs and the chosen employee; both Lazy holders build their values
 * on first getValue(), not with the view model.
 */
public final class ApproverSearchViewModel extends ViewModel {
    public String searchText;
    public String employeeCode;
    public String departmentName;
    public String designation;
    public NDRequest_Employee_SearchActivity selectedEmployee;
    public final Lazy attendanceBinding = Z5.c_2.M(new AttendanceBindingProvider(this, 5));
    public final Lazy store = Z5.c_2.M(StoreFactory.storeSlot3);
}
