package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

public final class OverTimeViewModel extends ViewModel {
    /**
     * These fields start as null and must be set before any request is built from them.
     */
    public Context context;
    public String sessionKey;
    public String companyId, employeeId, userCode, role;
    public final Lazy attendanceLazy;
    public final Lazy sessionLazy;

    public OverTimeViewModel() {
        this.sessionLazy = Z5.c_2.M(ActionClickListener2.instance);
        this.attendanceLazy = Z5.c_2.M(new AttendanceBindingProvider(this, 27));
    }
}
