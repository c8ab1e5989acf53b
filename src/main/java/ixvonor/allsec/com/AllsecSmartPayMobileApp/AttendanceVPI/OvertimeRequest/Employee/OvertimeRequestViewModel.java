package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;

/**
 * Holds the request state for the overtime screen. Context must be set before a request is built
 * from it.
 */
public final class OvertimeRequestViewModel extends ViewModel {
    public Context context;
    /**
     * These default to empty strings and are sent as they are if never assigned.
     */
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public final kotlin.Lazy primaryLiveData = Intrinsics.lazy(LiveDataFactory.liveData1);
    /**
     * The provider for kind 1 gives out primaryLiveData, and the one for kind 0 gives out
     * secondaryLiveData.
     */
    public final kotlin.Lazy primaryLiveDataProvider = Intrinsics.lazy(new LiveDataProvider(this, 1));
    public final kotlin.Lazy secondaryLiveData = Intrinsics.lazy(LiveDataFactory.liveData0);
    public final kotlin.Lazy secondaryLiveDataProvider = Intrinsics.lazy(new LiveDataProvider(this, 0));
}
