package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import support.KotlinRuntime;

public final class ChangePasswordViewModel extends ViewModel {
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;
    public String username;
    /**
     * status stays "no" until another class assigns it.
     */
    public String status = "no";
    public ChangePasswordKActivity activity;

    /**
     * Both values are created lazily, so nothing is built until the first access.
     */
    public final Lazy responseLiveData = KotlinRuntime.createLazy(ComplanViewModel.DEFAULT);
    public final Lazy attendanceData = KotlinRuntime.createLazy(
            new ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider(this, 15));
}
