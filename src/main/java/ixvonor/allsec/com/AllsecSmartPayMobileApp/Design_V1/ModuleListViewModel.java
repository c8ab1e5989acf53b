/*
 * Holds the descriptive fields of a module list and a lazily created live data of menu items. A
 * second lazy value is built from this model by an AttendanceBindingProvider in mode 18.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class ModuleListViewModel extends ViewModel {
    public Context context;
    public String description;
    public String label;
    public String code;
    public String name;
    public final Lazy menuItems = LazyKt.lazy(LiveDataFactory.NINTH);

    public final Lazy menuProvider = LazyKt.lazy(new AttendanceBindingProvider(this, 18));

    // The response listeners post to the live data through this getter.
    public final MutableLiveData getMenuItems() {
        return (MutableLiveData) menuItems.getValue();
    }
}
