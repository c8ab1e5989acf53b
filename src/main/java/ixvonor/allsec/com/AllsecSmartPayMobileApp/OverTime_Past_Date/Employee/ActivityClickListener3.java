package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel with two lazily read values; the fields are fixed at construction and read through
 * getValue.
 */
public final class ActivityClickListener3 extends ViewModel {

    public String EmployeeId;
    public String CompanyId;
    public String label;
    public String Session_Key;
    public String MobileUserId;
    public Context c;

    public final kotlin.Lazy factory2Lazy = Z5.c_2.M(ViewModelStoreFactory.factory2);

    public final kotlin.Lazy liveDataLazy = Z5.c_2.M(new AttendanceBindingProvider(this, 29));
}
