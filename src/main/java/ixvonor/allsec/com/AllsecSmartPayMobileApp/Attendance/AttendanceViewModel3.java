package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.Context;

import util.StringUtils;

/**
 * Model holding the attendance date, start and end times, remarks and a context for one correction
 * entry.
 */
public final class AttendanceViewModel3 extends androidx.lifecycle.ViewModel {
    public String attendanceDate;
    public String startTime;
    public String endTime;
    public String remarks;
    public Context context;
    public final kotlin.Lazy lazyFirst = StringUtils.lazy(
            AttendanceDefaultProvider.INSTANCE);
    public final kotlin.Lazy lazyDialog = StringUtils.lazy(
            new AttendanceBindingProvider(this, 1));

    /**
     * Fails when context was never assigned; if the helper call returns, throw null still ends the
     * method with a NullPointerException.
     */
    public final Context getContext() {
        Context current = this.context;
        if (current != null) {
            return current;
        } else {
            StringUtils.throwUninitialized("context");
            throw null;
        }
    }
}
