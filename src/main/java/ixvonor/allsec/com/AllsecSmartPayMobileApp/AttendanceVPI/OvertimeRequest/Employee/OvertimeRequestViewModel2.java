package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

/**
 * Holds request parameters that are assigned from outside, plus six lazy source/provider pairs.
 * liveDataN is produced from liveDataSourceN by the provider with the same index.
 */
public final class OvertimeRequestViewModel2 extends ViewModel {
    public String companyId;
    public String employeeId;
    public Context context;
    public String extraParameter;
    public String sessionKey;
    public String secondExtraParameter;
    public String thirdExtraParameter;

    /**
     * These getters throw when their field was never assigned, so the fields must be set before
     * first use. The extra-parameter fields have no such getter.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Z5.c_2.n0("c");
        throw null;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("EmployeeId");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("Session_Key");
        throw null;
    }

    /**
     * Declaration order does not matter here, because a provider reads its source only when its
     * lazy value is first requested.
     */
    public final kotlin.Lazy liveData0 = Z5.c_2.M(new OvertimeLiveDataProvider(this, 0));
    public final kotlin.Lazy liveData1 = Z5.c_2.M(new OvertimeLiveDataProvider(this, 1));
    public final kotlin.Lazy liveData2 = Z5.c_2.M(new OvertimeLiveDataProvider(this, 2));
    public final kotlin.Lazy liveData3 = Z5.c_2.M(new OvertimeLiveDataProvider(this, 3));

    public final kotlin.Lazy liveDataSource0 = Z5.c_2.M(LiveDataFactory.SOURCE_0);

    public final kotlin.Lazy liveDataSource1 = Z5.c_2.M(LiveDataFactory.SOURCE_1);

    public final kotlin.Lazy liveDataSource2 = Z5.c_2.M(LiveDataFactory.SOURCE_2);

    public final kotlin.Lazy liveDataSource3 = Z5.c_2.M(LiveDataFactory.SOURCE_3);
    public final kotlin.Lazy liveData4 = Z5.c_2.M(new OvertimeLiveDataProvider(this, 4));
    public final kotlin.Lazy liveData5 = Z5.c_2.M(new OvertimeLiveDataProvider(this, 5));

    public final kotlin.Lazy liveDataSource4 = Z5.c_2.M(LiveDataFactory.SOURCE_4);

    public final kotlin.Lazy liveDataSource5 = Z5.c_2.M(LiveDataFactory.SOURCE_5);
}
