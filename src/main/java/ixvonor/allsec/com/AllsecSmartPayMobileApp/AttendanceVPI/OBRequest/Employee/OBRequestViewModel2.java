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
    public final kotlin.l_2 approvalStatus = KotlinSupport.lazy(LiveDataFactory.SIX);
    public final kotlin.l_2 approvalStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 4));
    public String companyId;
    public final kotlin.l_2 detailStatus = KotlinSupport.lazy(LiveDataFactory.THREE);
    public final kotlin.l_2 detailStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 1));
    public String employeeId;
    public final kotlin.l_2 listStatus = KotlinSupport.lazy(LiveDataFactory.TWO);
    public final kotlin.l_2 listStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 0));
    public String mobileUserId;
    public final kotlin.l_2 requestStatus = KotlinSupport.lazy(LiveDataFactory.FIVE);
    public final kotlin.l_2 requestStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 3));
    public final kotlin.l_2 saveStatus = KotlinSupport.lazy(LiveDataFactory.FOUR);
    public final kotlin.l_2 saveStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 2));
    public String sessionKey;
    public final kotlin.l_2 submitStatus = KotlinSupport.lazy(LiveDataFactory.SEVEN);
    public final kotlin.l_2 submitStore = KotlinSupport.lazy(new ViewModelStoreProvider(this, 5));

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
