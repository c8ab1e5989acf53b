package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;

/* ---------- View Model ---------- */

public final class EmployeeViewModel2 extends androidx.lifecycle.ViewModel {

    public Context   context;

    /**
     * All string fields start as empty text, never null.
     */
    public String    employeeCode = "";

    public String    employeeName = "";

    public String    startDate    = "";

    public String    endDate      = "";

    public String    status       = "";

    public String    reason       = "";

    public String    requestId    = "";

    public final kotlin.Lazy dateFormatLiveDataHolder = Z5.c_2.M(LiveDataFactory.FACTORY_0);

    /**
     * Each getter reads its holder through EmployeeViewModelLiveDataSupplier. Selector 1 reads the
     * date-format holder and selector 0 reads the details holder, so these numbers must stay in
     * step.
     */
    public final kotlin.Lazy dateFormatLiveData       = Z5.c_2.M(new EmployeeViewModelLiveDataSupplier(this, 1));

    public final kotlin.Lazy detailsLiveDataHolder    = Z5.c_2.M(LiveDataFactory.FACTORY_1);

    public final kotlin.Lazy detailsLiveData          = Z5.c_2.M(new EmployeeViewModelLiveDataSupplier(this, 0));
}
