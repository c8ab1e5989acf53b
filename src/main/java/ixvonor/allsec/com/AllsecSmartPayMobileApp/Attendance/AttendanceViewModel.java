package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.Context;

import util.StringUtils;

public final class AttendanceViewModel extends androidx.lifecycle.ViewModel {
    public final kotlin.Lazy namesLazy = StringUtils.lazy(StoreFactory.THIRD);
    public final kotlin.Lazy listLazy = StringUtils.lazy(new AttendanceBindingProvider( this, 2));
    public String userId;
    public String remark, startDate, endDate, userName;
    public Context context;

    /**
     * Throws if the context was never assigned, so it must be set before first use.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        StringUtils.throwUninitialized("context");
        // Reached only if the helper returns.
        throw null;
    }
}
