package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import Z5.c_2;

/**
 * Holds the session identifiers and the five lazy holders that AuthResponseCallback posts to and
 * LiveDataProvider reads.
 */
public final class FlexiBookingViewModel extends ViewModel {

    // region Fields
    public Context context;
    public String companyId;
    public String employeeId;
    public String sessionKey;
    public String mobileUserId;
    public String employeeName;
    public String userName;
    /**
     * Starts empty rather than null.
     */
    public String searchQuery = "";
    // endregion

    // region LiveData LazyValues
    public final Lazy liveDataLazy0 = c_2.M(LiveDataFactory.FACTORY_0);
    /**
     * Each Source field reads its plain counterpart through LiveDataProvider, so once created both
     * yield the same object.
     */
    public final Lazy liveDataLazy0Source = c_2.M(new LiveDataProvider(this, 0));

    public final Lazy liveDataLazy1 = c_2.M(LiveDataFactory.FACTORY_1);
    public final Lazy liveDataLazy1Source = c_2.M(new LiveDataProvider(this, 1));

    public final Lazy liveDataLazy2 = c_2.M(LiveDataFactory.FACTORY_2);
    public final Lazy liveDataLazy2Source = c_2.M(new LiveDataProvider(this, 2));

    public final Lazy liveDataLazy3 = c_2.M(LiveDataFactory.FACTORY_3);
    public final Lazy liveDataLazy3Source = c_2.M(new LiveDataProvider(this, 3));

    public final Lazy liveDataLazy4 = c_2.M(LiveDataFactory.FACTORY_4);
    public final Lazy liveDataLazy4Source = c_2.M(new LiveDataProvider(this, 4));
    // endregion


    // region Getters
    public final String getSession_Key() {
        // These getters never return null. An unset field never reaches the return, so the field
        // must be assigned before the first call.
        String str = this.sessionKey;
        if (str != null) {
            return str;
        }
        c_2.n0("Session_Key");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) {
            return str;
        }
        c_2.n0("EmployeeId");
        throw null;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) {
            return str;
        }
        c_2.n0("CompanyId");
        throw null;
    }

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str != null) {
            return str;
        }
        c_2.n0("MobileUserId");
        throw null;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        // Context follows the same rule and must be set before first use.
        c_2.n0("c");
        throw null;
    }
    // endregion
}
