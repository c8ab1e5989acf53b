/*
 * Holds session fields for the overtime screen and two lazily created values; getTabTitles returns
 * the value of attendanceLazy, which AttendanceBindingProvider builds with this view model on
 * first access.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;
import kotlin.LazyKt;

public final class OverTimeViewModel extends ViewModel {
    public Context c;
    public String Session_Key;
    public String CompanyId, EmployeeId, MobileUserId, Role;
    public final Lazy attendanceLazy;
    public final Lazy sessionLazy;

    public OverTimeViewModel() {
        // Neither value is built here: LazyKt.lazy defers each until its getValue is first called,
        // and by default it synchronizes that first creation.
        this.sessionLazy = LazyKt.lazy(LiveDataFactory.liveDataFactory2);
        this.attendanceLazy = LazyKt.lazy(new AttendanceBindingProvider(this, 27));
    }

    /** The dropdown reply, as the chooser screen observes it (attendanceLazy hands on sessionLazy's). */
    public final MutableLiveData<JSONObject> getTabTitles() {
        return (MutableLiveData<JSONObject>) this.attendanceLazy.getValue();
    }
}
