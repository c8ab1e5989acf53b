/*
 * View model that holds the session identifiers and the context for an attendance request, plus
 * two values built lazily. initialInstances must run before getContext; otherwise getContext
 * throws an uninitialized-property exception.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class AttendanceViewModel3 extends androidx.lifecycle.ViewModel {
    public String attendanceDate;
    public String startTime;
    public String endTime;
    public String remarks;
    public Context context;
    public String sessionKey;
    public String mobileUserId;
    public String mobileUserName;
    public String employeeId;
    public String companyId;
    public String search;
    /**
     * Created from StoreFactory.SECOND on first access, not when the view model is constructed.
     */
    public final kotlin.Lazy lazyFirst = LazyKt.lazy(
            StoreFactory.SECOND);
    /**
     * Built on first access by AttendanceBindingProvider in mode 1, which receives this view
     * model.
     */
    public final kotlin.Lazy<MutableLiveData<JSONObject>> lazyDialog = LazyKt.lazy(
            new AttendanceBindingProvider(this, 1));

    /**
     * Stores the values without checking them, so a null context here still makes getContext throw
     * later.
     */
    public final void initialInstances(String sessionKey, String mobileUserId, String mobileUserName,
                                       String employeeId, String companyId, Context context) {
        this.sessionKey = sessionKey;
        this.mobileUserId = mobileUserId;
        this.mobileUserName = mobileUserName;
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.context = context;
    }

    public final Context getContext() {
        Context current = this.context;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            // This line is never reached, because the call above always throws. It only ends the
            // branch for Java's flow rules.
            throw null;
        }
    }
}
