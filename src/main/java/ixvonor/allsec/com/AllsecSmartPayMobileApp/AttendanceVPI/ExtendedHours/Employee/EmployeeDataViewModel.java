package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;

public final class EmployeeDataViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public ExtendedHours_SystemAutoGen hostActivity;
    public String requestDate;
    public JSONObject requestPayload;
    public String sessionKey;
    public final Lazy cachedSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory19);
    public final Lazy cachedLiveData = Z5.c_2.M(new EmployeeLiveDataResolver(this, 4));
    public final Lazy pendingSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory16);
    public final Lazy pendingLiveData = Z5.c_2.M(new EmployeeLiveDataResolver(this, 1));
    public final Lazy draftSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory15);
    public final Lazy statusSource;
    public final Lazy statusLiveData;
    public final Lazy summarySource;
    public final Lazy detailSource;

    /**
     * Field initializers run before this body, so cachedSource, pendingSource and draftSource
     * already exist. The rest are assigned here, each source before the live data that reads it.
     */
    public EmployeeDataViewModel() {
        Z5.c_2.M(new EmployeeLiveDataResolver(this, 0));
        this.statusSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory20);
        this.statusLiveData = Z5.c_2.M(new EmployeeLiveDataResolver(this, 5));
        this.summarySource = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory17);
        Z5.c_2.M(new EmployeeLiveDataResolver(this, 2));
        this.detailSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory18);
        Z5.c_2.M(new EmployeeLiveDataResolver(this, 3));
    }
}
