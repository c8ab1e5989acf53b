package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import Z5.c_2;

public final class AttendanceTwoViewModel2 extends ViewModel {
    public Context appContext;
    /**
     * These request fields start as empty strings rather than null.
     */
    public String employeeCode = "";
    public String startDate = "";
    public String endDate = "";
    public String startTime = "";
    public String endTime = "";
    public String reason = "";
    public String status = "";

    public final Lazy dateFormatData = c_2.M(LiveDataFactory.dateFormatFactory);

    /**
     * The provider reads dateFormatData, so this resolves to the value dateFormatData holds.
     */
    public final Lazy dateFormatLiveData = c_2.M(new AttendanceTwoLiveDataProvider(this, 1));

    public final Lazy dashboardData = c_2.M(LiveDataFactory.dashboardFactory);

    public final Lazy dashboardLiveData = c_2.M(new AttendanceTwoLiveDataProvider(this, 0));
}
