package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NDRequestFormViewModel extends ViewModel {

    public final Lazy data;
    public final Lazy dataSource;
    public String companyId;
    public Context context;
    public String employeeId;
    public String sessionKey;

    /**
     * companyId, employeeId and sessionKey stay null here, unlike NDRequestViewModel, until a
     * caller sets them.
     */
    public NDRequestFormViewModel() {
        this.data = LazyKt.lazy(ViewModelFactory.instance2);
        this.dataSource = LazyKt.lazy(new AttendanceBindingProvider(this, 6));
    }
}
