package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import support.KotlinHelpers;

import kotlin.Lazy;

/**
 * Holds session identifiers for the approver screen. Both Lazy fields are built on first access
 * and kept for the life of the view model.
 */
public final class OverTimeApproverViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public String sessionKey;

    public Overtime_FutureDate_Employee_SearchActivity searchActivity;
    public String approverStatus;
    public final Lazy searchLazy = KotlinHelpers.lazy(new AttendanceBindingProvider(this, 26));
    /**
     * INSTANCE_2 returns a new MutableLiveData, and this Lazy caches it.
     */
    public final Lazy factoryLazy = KotlinHelpers.lazy(ApproverLiveDataFactory.INSTANCE_2);
}
