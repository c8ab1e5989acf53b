package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;
import kotlin.LazyKt;

/**
 * ViewModel with two lazily read values; the fields are fixed at construction and read through
 * getValue.
 */
public final class ActivityClickListener3 extends ViewModel {

    public String EmployeeId;
    public String CompanyId;
    public String Role;
    public String Session_Key;
    public String MobileUserId;
    public Context c;

    public final kotlin.Lazy factory2Lazy = LazyKt.lazy(ViewModelStoreFactory.factory2);

    public final kotlin.Lazy liveDataLazy = LazyKt.lazy(new AttendanceBindingProvider(this, 29));

    /** The holder that LeaveCompOffResponseHandler posts the dropdown reply into: factory2Lazy. */
    public final kotlin.Lazy lazyData = factory2Lazy;

    /** The dropdown reply, as the chooser screen observes it (liveDataLazy hands on factory2Lazy's). */
    public final MutableLiveData<JSONObject> getResponseLiveData() {
        return (MutableLiveData<JSONObject>) liveDataLazy.getValue();
    }
}
