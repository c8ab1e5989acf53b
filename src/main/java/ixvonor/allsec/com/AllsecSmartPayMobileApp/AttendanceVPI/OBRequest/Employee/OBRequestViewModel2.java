package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.KotlinSupport;

/**
 * Each *Status field is built lazily from its LiveDataFactory constant. Each *Store field lazily
 * reads the matching status back through ViewModelStoreProvider. The two lists must keep the same
 * index mapping.
 */
public final class OBRequestViewModel2 extends ViewModel {

    public Context context;
    public String activity;
    public String employeeName;
    /**
     * Field order here has no effect; the pairing comes only from the index passed to
     * ViewModelStoreProvider.
     */
    public final kotlin.Lazy approvalStatus = KotlinSupport.lazy(LiveDataFactory.SIX);
    public final kotlin.Lazy approvalStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 4));
    public String companyId;
    public final kotlin.Lazy detailStatus = KotlinSupport.lazy(LiveDataFactory.THREE);
    public final kotlin.Lazy detailStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 1));
    public String employeeId;
    public final kotlin.Lazy listStatus = KotlinSupport.lazy(LiveDataFactory.TWO);
    public final kotlin.Lazy listStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 0));
    public String mobileUserId;
    public final kotlin.Lazy requestStatus = KotlinSupport.lazy(LiveDataFactory.FIVE);
    public final kotlin.Lazy requestStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 3));
    public final kotlin.Lazy saveStatus = KotlinSupport.lazy(LiveDataFactory.FOUR);
    public final kotlin.Lazy saveStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 2));
    public String sessionKey;
    public final kotlin.Lazy submitStatus = KotlinSupport.lazy(LiveDataFactory.SEVEN);
    public final kotlin.Lazy submitStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 5));

    /**
     * These getters throw through throwUninitialized instead of returning null. So context,
     * companyId, employeeId, mobileUserId and sessionKey must be assigned before their first read.
     */
    public final Context getC() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        KotlinSupport.throwUninitialized("c");
        throw null;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) {
            return str;
        }
        KotlinSupport.throwUninitialized("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) {
            return str;
        }
        KotlinSupport.throwUninitialized("EmployeeId");
        throw null;
    }

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str != null) {
            return str;
        }
        KotlinSupport.throwUninitialized("MobileUserId");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str != null) {
            return str;
        }
        KotlinSupport.throwUninitialized("Session_Key");
        throw null;
    }
}
