package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.RuntimeHelpers;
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

    public final Lazy deleteLiveData = RuntimeHelpers.lazyFrom(LiveDataFactory.FACTORY_6);

    /**
     * Each getter kind must match the switch in PlannedOvertimeLiveDataGetter: 3 delete, 2 detail,
     * 4 cancel, 1 table, 0 validation, 5 submit.
     */
    public final Lazy deleteLiveDataLazy = RuntimeHelpers.lazyFrom(new PlannedOvertimeLiveDataGetter(this, 3));
    public final Lazy detailLiveData = RuntimeHelpers.lazyFrom(LiveDataFactory.FACTORY_5);

    public final Lazy detailLiveDataLazy = RuntimeHelpers.lazyFrom(new PlannedOvertimeLiveDataGetter(this, 2));
    public final Lazy cancelLiveData = RuntimeHelpers.lazyFrom(LiveDataFactory.FACTORY_7);

    public final Lazy cancelLiveDataLazy = RuntimeHelpers.lazyFrom(new PlannedOvertimeLiveDataGetter(this, 4));
    public final Lazy tableLiveData = RuntimeHelpers.lazyFrom(LiveDataFactory.FACTORY_4);

    public final Lazy tableLiveDataLazy = RuntimeHelpers.lazyFrom(new PlannedOvertimeLiveDataGetter(this, 1));
    public final Lazy validationLiveData = RuntimeHelpers.lazyFrom(LiveDataFactory.FACTORY_3);

    public final Lazy validationLiveDataLazy = RuntimeHelpers.lazyFrom(new PlannedOvertimeLiveDataGetter(this, 0));
    public final Lazy submitLiveData = RuntimeHelpers.lazyFrom(LiveDataFactory.FACTORY_8);
    public final Lazy submitLiveDataLazy = RuntimeHelpers.lazyFrom(new PlannedOvertimeLiveDataGetter(this, 5));


    /**
     * These getters throw when the field was never assigned. Callers must set context, companyId,
     * employeeId and sessionKey before the first read.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        RuntimeHelpers.throwUninitializedProperty("c");
        throw null;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) {
            return str;
        }
        RuntimeHelpers.throwUninitializedProperty("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) {
            return str;
        }
        RuntimeHelpers.throwUninitializedProperty("EmployeeId");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str != null) {
            return str;
        }
        RuntimeHelpers.throwUninitializedProperty("Session_Key");
        throw null;
    }
}
