package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class LeaveCompOffFormViewModel extends ViewModel {
    public Context context;
    /**
     * These text fields start as empty strings rather than null, so equals() on them cannot throw
     * until something assigns null.
     */
    public String selectedLeaveType = "";

    public String fromDateText = "";
    public String toDateText = "";
    public String reason = "";
    public final ArrayList items = new ArrayList();

    public final ArrayList selectedItems = new ArrayList();

    public final kotlin.Lazy repository = Z5.c_2.M(new AttendanceBindingProvider(this, 22));

}
