package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import util.StringUtils;

import kotlin.Lazy;

/**
 * Each Lazy wraps either a shared StoreFactory or an AttendanceStoreProvider bound to this model
 * with index 0, 1 or 2.
 */
public final class AttendanceEditViewModel extends ViewModel {
    public final Lazy lazyFirst = StringUtils.lazy(StoreFactory.STORE_FACTORY_3);
    public String firstField;
    public final Lazy lazySecond = StringUtils.lazy(new AttendanceStoreProvider(this, 0));
    public String secondField;
    public final Lazy lazyThird = StringUtils.lazy(StoreFactory.STORE_FACTORY_4);
    public String thirdField;
    public final Lazy lazyFourth;
    public String fourthField;
    public Context context;

    public AttendanceEditViewModel() {
        // Two of the lazies are created without being kept
        StringUtils.lazy(new AttendanceStoreProvider(this, 1));
        // Field initialisers run before this body, so lazyFourth is the only kept Lazy assigned
        // here.
        lazyFourth = StringUtils.lazy(StoreFactory.STORE_FACTORY_5);
        StringUtils.lazy(new AttendanceStoreProvider(this, 2));
    }
}
