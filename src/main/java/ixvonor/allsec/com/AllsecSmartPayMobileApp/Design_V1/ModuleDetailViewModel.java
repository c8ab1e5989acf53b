/*
 * Holds the descriptive fields of one module and a lazily created live data of detail items. A
 * second lazy value is built from this model by an AttendanceBindingProvider in mode 19.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class ModuleDetailViewModel extends ViewModel {
    public Context context;
    public String description;
    public String label;
    public String code;
    public String name;
    public final Lazy detailItems = LazyKt.lazy(LiveDataFactory.TENTH);

    public final Lazy detailProvider = LazyKt.lazy(new AttendanceBindingProvider(this, 19));

    // The response listeners post to the live data through this getter.
    public final MutableLiveData getDetailItems() {
        return (MutableLiveData) detailItems.getValue();
    }
}
