/*
 * A ViewModel holding several string fields and a Context set from outside, plus two kotlin.Lazy
 * values that are each computed once, on first access.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class AttendanceViewModel extends androidx.lifecycle.ViewModel {
    public final kotlin.Lazy namesLazy = LazyKt.lazy(StoreFactory.THIRD);
    public final kotlin.Lazy listLazy = LazyKt.lazy(new AttendanceBindingProvider( this, 2));
    public String userId;
    public String remark, startDate, endDate, userName;
    public Context context;

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        // context must be assigned before the first call. Otherwise Kotlin's
        // UninitializedPropertyAccessException is thrown naming "context".
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
