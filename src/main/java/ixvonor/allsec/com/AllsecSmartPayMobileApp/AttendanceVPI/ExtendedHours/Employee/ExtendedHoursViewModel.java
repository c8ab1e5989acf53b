/*
 * View model for the extended-hours screens. It holds the session key, company id, employee id and
 * context that the eligibility check sends. It also holds two lazily created MutableLiveData
 * results, which AuthResponseListener posts to by flag, and two lazy providers that return them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExtendedHoursViewModel extends ViewModel {
    /**
     * Starts empty and is sent as-is in the eligibility request unless set first.
     */
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public final Lazy primaryResult = LazyKt.lazy(ExtendedHoursLiveDataFactory.INSTANCE$1);
    public final Lazy primaryResultProvider = LazyKt.lazy(new ExtendedHoursLiveDataProvider(this, 1));
    public final Lazy secondaryResult = LazyKt.lazy(ExtendedHoursLiveDataFactory.INSTANCE);
    public final Lazy secondaryResultProvider = LazyKt.lazy(new ExtendedHoursLiveDataProvider(this, 0));
    public Context context;
}
