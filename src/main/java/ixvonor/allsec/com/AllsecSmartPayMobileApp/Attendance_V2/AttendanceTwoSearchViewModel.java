package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import Z5.c_2;

public final class AttendanceTwoSearchViewModel extends ViewModel {

    public AttendanceTwoEmployee_SearchActivity activity;

    /**
     * These strings are null until assigned, unlike the empty-string defaults in
     * AttendanceTwoViewModel2.
     */
    public String employeeCode;

    public String employeeName;

    public String searchKey;

    public String filterType;

    public final Lazy itemsLiveData = c_2.M(new AttendanceBindingProvider(this, 14));

    public final Lazy itemsData = c_2.M(LiveDataFactory.itemsFactory);
}
