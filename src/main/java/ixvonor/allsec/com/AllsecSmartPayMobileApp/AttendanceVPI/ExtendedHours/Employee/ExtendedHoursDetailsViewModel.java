/*
 * View model holding the session key, company and employee ids and context for a details screen.
 * It also holds a lazily created MutableLiveData and a lazily built provider from
 * AttendanceBindingProvider with argument 4.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExtendedHoursDetailsViewModel extends ViewModel {
    public String Session_Key;
    public String CompanyId;
    public String EmployeeId;
    public Context context;
    public final Lazy resultLiveData = LazyKt.lazy(ExtendedHoursLiveDataFactory.INSTANCE$2);
    public final Lazy resultProvider = LazyKt.lazy(new AttendanceBindingProvider(this, 4));
}
