/*
 * Holds the session fields and the two reply LiveData objects for the OB request screens; each
 * result and its provider are Kotlin lazies that resolve to the same MutableLiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OBRequestViewModel extends ViewModel {
    /**
     * Must be set by the caller; TabsResponseHandler builds the request URL and client from it.
     */
    public Context context;
    public final Lazy primaryResult;
    public final Lazy primaryResultProvider;
    public final Lazy secondaryResult;
    public final Lazy secondaryResultProvider;
    /**
     * Sent as they are, so an unset field goes out as an empty string.
     */
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String userCode = "";

    public OBRequestViewModel() {
        this.primaryResult = LazyKt.lazy(LiveDataFactory.ONE);
        this.primaryResultProvider = LazyKt.lazy(new LiveDataProvider(this, 1));
        this.secondaryResult = LazyKt.lazy(LiveDataFactory.ZERO);
        this.secondaryResultProvider = LazyKt.lazy(new LiveDataProvider(this, 0));
    }
}
