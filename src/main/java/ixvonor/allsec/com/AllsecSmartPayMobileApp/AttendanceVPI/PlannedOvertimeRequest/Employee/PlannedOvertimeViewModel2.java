package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.KotlinSupport;
import kotlin.Lazy;

/**
 * Holds the session fields and one lazy live data per request type. The response callback posts
 * into these, and the getters read them back.
 */
public final class PlannedOvertimeViewModel2 extends ViewModel {

    public String auxiliaryValueTwo;
    public Context context;
    public String auxiliaryValueOne;
    public String auxiliaryValueThree;

    public String sessionKey;
    public String employeeId;
    public String companyId;

    public final Lazy deleteLiveData = KotlinSupport.lazy(LiveDataFactory.FACTORY_6);

    /**
     * Each getter kind must match the switch in PlannedOvertimeLiveDataGetter: 3 delete, 2 detail,
     * 4 cancel, 1 table, 0 validation, 5 submit.
     */
    public final Lazy deleteLiveDataLazy = KotlinSupport.lazy(new PlannedOvertimeLiveDataGetter(this, 3));
    public final Lazy detailLiveData = KotlinSupport.lazy(LiveDataFactory.FACTORY_5);

    public final Lazy detailLiveDataLazy = KotlinSupport.lazy(new PlannedOvertimeLiveDataGetter(this, 2));
    public final Lazy cancelLiveData = KotlinSupport.lazy(LiveDataFactory.FACTORY_7);

    public final Lazy cancelLiveDataLazy = KotlinSupport.lazy(new PlannedOvertimeLiveDataGetter(this, 4));
    public final Lazy tableLiveData = KotlinSupport.lazy(LiveDataFactory.FACTORY_4);

    public final Lazy tableLiveDataLazy = KotlinSupport.lazy(new PlannedOvertimeLiveDataGetter(this, 1));
    public final Lazy validationLiveData = KotlinSupport.lazy(LiveDataFactory.FACTORY_3);

    public final Lazy validationLiveDataLazy = KotlinSupport.lazy(new PlannedOvertimeLiveDataGetter(this, 0));
    public final Lazy submitLiveData = KotlinSupport.lazy(LiveDataFactory.FACTORY_8);
    public final Lazy submitLiveDataLazy = KotlinSupport.lazy(new PlannedOvertimeLiveDataGetter(this, 5));


    /**
     * These getters throw when the field was never assigned. Callers must set context, companyId,
     * employeeId and sessionKey before the first read.
     */
    public final Context getContext() {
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

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str != null) {
            return str;
        }
        KotlinSupport.throwUninitialized("Session_Key");
        throw null;
    }
}
