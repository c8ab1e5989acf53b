package app.belraren.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import app.common.Intrinsics;

/**
 * The session fields start empty and must be set before a request uses them; approvalsLiveData is
 * built from the primary factory when first accessed.
 */
public final class AttendanceViewModel extends ViewModel {
    public Context context;
    public String employeeId = "";
    public String companyId = "";
    public String sessionKey = "";
    public final Lazy approvalsLiveData = Intrinsics.lazy(LiveDataFactory.primaryFactory);
    public final Lazy listLiveData = Intrinsics.lazy(new AttendanceBindingProvider(this, 25));
}
