package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import runtime.KotlinHelpers;

import kotlin.Lazy;

public final class ModuleListViewModel extends ViewModel {
    public Context context;
    public String description;
    public String label;
    public String code;
    public String name;
    /**
     * Both fields are lazy. The provider is built with this view model and mode 18 on first read.
     */
    public final Lazy menuItems = KotlinHelpers.lazy(LiveDataInitializers.MENU_ITEMS);

    public final Lazy menuProvider = KotlinHelpers.lazy(new AttendanceBindingProvider(this, 18));
}
