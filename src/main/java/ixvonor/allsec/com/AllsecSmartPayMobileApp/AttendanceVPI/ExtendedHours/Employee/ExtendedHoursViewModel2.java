package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 * Each *Source Lazy resolves through LiveDataProvider to the I_2 of another field: cancelSource to
 * detailsResult, cancelSourceAlt to deleteSource, detailsSource to deleteResult, submitSource to
 * cancelResult, tableSource to tableResult, submitSourceAlt to submitResult.
 */
public final class ExtendedHoursViewModel2 extends ViewModel {
    public final Lazy cancelResult = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory4);
    public final Lazy cancelSource = Z5.c_2.M(new LiveDataProvider(this, 4));
    public final Lazy cancelSourceAlt = Z5.c_2.M(new LiveDataProvider(this, 0));
    public String companyId;
    public Context context;
    public String dateText;
    public final Lazy deleteResult = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory6);
    public final Lazy deleteSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory3);
    public final Lazy detailsResult = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory7);
    public final Lazy detailsSource = Z5.c_2.M(new LiveDataProvider(this, 3));
    public String employeeId;
    public String remarksText;
    public String sessionKey;
    public final Lazy submitResult = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory8);
    public final Lazy submitSource = Z5.c_2.M(new LiveDataProvider(this, 1));
    public final Lazy submitSourceAlt = Z5.c_2.M(new LiveDataProvider(this, 5));
    public final Lazy tableResult = Z5.c_2.M(ExtendedHoursLiveDataFactory.liveDataFactory5);
    public final Lazy tableSource = Z5.c_2.M(new LiveDataProvider(this, 2));
    public String timeText;

    /**
     * These getters need their field set first. When it is null the method never returns normally,
     * because throw null raises a NullPointerException even if the call before it returns.
     */
    public final Context getContext() {
        final Context context = this.context;
        if (context != null) {
            return context;
        }
        Z5.c_2.n0("c");
        throw null;
    }

    public final String getCompanyId() {
        final String companyId = this.companyId;
        if (companyId != null) {
            return companyId;
        }
        Z5.c_2.n0("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        final String employeeId = this.employeeId;
        if (employeeId != null) {
            return employeeId;
        }
        Z5.c_2.n0("EmployeeId");
        throw null;
    }

    public final String getSession_Key() {
        final String sessionKey = this.sessionKey;
        if (sessionKey != null) {
            return sessionKey;
        }
        Z5.c_2.n0("Session_Key");
        throw null;
    }
}
