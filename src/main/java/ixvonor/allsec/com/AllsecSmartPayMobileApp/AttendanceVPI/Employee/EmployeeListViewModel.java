package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;

import app.common.KotlinRuntime;

import kotlin.Lazy;

/**
 * Identifiers start as empty strings, so reading them before assignment yields "" and never
 * throws.
 */
public final class EmployeeListViewModel extends androidx.lifecycle.ViewModel {
    public Context context;
    public String employeeId = "";
    public String companyId = "";
    public String role = "";
    public String sessionKey = "";
    public String mobileUserId = "";
    public String searchText = "";
    public final Lazy dateFormatLiveData = KotlinRuntime.lazy(LiveDataFactory.FACTORY_0);
    public final Lazy dateFormat = KotlinRuntime.lazy(new EmployeeLiveDataProvider(this, 1));
    public final Lazy detailsLiveData = KotlinRuntime.lazy(LiveDataFactory.FACTORY_1);
    public final Lazy details = KotlinRuntime.lazy(new EmployeeLiveDataProvider(this, 0));
}
