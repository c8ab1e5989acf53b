package app.pay.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 * The string fields must be assigned before their getters run. The getters never return null.
 */
public final class StatementViewModel extends ViewModel {
    public String companyId;

    public String employeeId;

    public String secondaryId;

    public String sessionKey;

    public String moduleName;

    public String dateFrom;

    public String dateTo;

    public String statusFilter;

    public String reasonText;

    public String remarksText;

    public final Lazy dataFour;

    public final Lazy dataThree;

    public final Lazy dataTwo;

    public final Lazy dataSix;

    public final Lazy dataOne;

    public final Lazy dataNine;

    public final Lazy dataSeven;

    public final Lazy dataTen;

    public final Lazy dataFive;

    public final Lazy dataZero;

    public Context context;

    /**
     * Each getter field is built right after the field it reads. Keep that order so the target is
     * already assigned if the getter runs at once.
     */
    public StatementViewModel() {

        this.dataFour = Z5.c_2.M(LiveDataFactory.FOURTH_FACTORY);
        // dataThree reads dataFour, dataSix reads dataTwo, dataNine reads dataOne, dataTen reads
        // dataSeven, and dataZero reads dataFive.
        this.dataThree = Z5.c_2.M(new LiveDataGetter(this, 3));
        this.dataTwo = Z5.c_2.M(LiveDataFactory.THIRD_FACTORY);
        this.dataSix = Z5.c_2.M(new LiveDataGetter(this, 2));
        this.dataOne = Z5.c_2.M(LiveDataFactory.SECOND_FACTORY);
        this.dataNine = Z5.c_2.M(new LiveDataGetter(this, 1));
        this.dataSeven = Z5.c_2.M(LiveDataFactory.FIFTH_FACTORY);
        this.dataTen = Z5.c_2.M(new LiveDataGetter(this, 4));
        this.dataFive = Z5.c_2.M(LiveDataFactory.FIRST_FACTORY);
        this.dataZero = Z5.c_2.M(new LiveDataGetter(this, 0));
    }

    /**
     * If context is unset, this calls Z5.c_2.n0 with the field name, then throws. It never returns
     * null.
     */
    public final Context getContext() {
        Context mcontext = this.context;
        if (mcontext != null) {
            return mcontext;

        }
        Z5.c_2.n0("mcontext");
        throw null;
    }

    public final String getModuleName() {
        String moduleName = this.moduleName;
        if (moduleName != null) {
            return moduleName;

        }
        Z5.c_2.n0("moduleName");
        throw null;
    }

    public final String getCompanyId() {
        String cmopyid = this.companyId;
        if (cmopyid != null) {
            return cmopyid;
        }
        Z5.c_2.n0("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String empid = this.employeeId;
        if (empid != null) {
            return empid;

        }
        Z5.c_2.n0("EmployeeId");
        throw null;
    }

    public final String getSession_Key() {
        String skey = this.sessionKey;
        if (skey != null) {
            return skey;
        }
        Z5.c_2.n0("Session_Key");
        throw null;
    }
}
