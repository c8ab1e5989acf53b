/*
 * Holds session values read when requests are built, and two lazily created reply streams, each
 * paired with a lazy getter that returns the same LiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class PlannedOtViewModel extends ViewModel {
    public Context context;
    public final Lazy primaryResponse;
    public final Lazy primaryResponseValue;
    public final Lazy secondaryResponse;
    public final Lazy secondaryResponseValue;
    /**
     * These start empty rather than null, so a request built before they are set sends empty
     * strings.
     */
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";

    public PlannedOtViewModel() {
        // Getter kind 1 returns primaryResponse and kind 0 returns secondaryResponse, so these
        // pairings must stay matched.
        primaryResponse = LazyKt.lazy(LiveDataFactory.liveDataFactory1);
        primaryResponseValue = LazyKt.lazy(new ViewModelLiveDataGetter(this, 1));
        secondaryResponse = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
        secondaryResponseValue = LazyKt.lazy(new ViewModelLiveDataGetter(this, 0));
    }
}
