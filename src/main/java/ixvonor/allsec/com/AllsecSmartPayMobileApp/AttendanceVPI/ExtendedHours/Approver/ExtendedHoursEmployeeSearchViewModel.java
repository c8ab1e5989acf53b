package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import app.common.KotlinUtils;

import kotlin.Lazy;

/**
 * The string fields and searchActivity are null until the caller sets them. filterLazy creates its
 * own empty LiveData on first access.
 */
public final class ExtendedHoursEmployeeSearchViewModel extends ViewModel {
    public final Lazy employeeListLazy = KotlinUtils.lazy(new AttendanceBindingProvider(this, 3));
    public final Lazy filterLazy = KotlinUtils.lazy(ExtendedHoursLiveDataFactory.filterFactory);
    public String employeeId;
    public String companyId;
    public String sessionKey;
    public String searchText;
    public ExtendedHours_Employee_SearchActivity searchActivity;
}
