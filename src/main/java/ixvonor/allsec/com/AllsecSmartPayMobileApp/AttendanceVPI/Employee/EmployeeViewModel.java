package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import app.common.Intrinsics;

/**
 * Holds request parameters and live data for the employee screens. String fields start empty,
 * except startIndex and endIndex, which start at "0".
 */
public final class EmployeeViewModel extends ViewModel {
    /**
     * Not assigned here, so it stays null until set. EmployeeRequestCallback passes it to
     * ApiClient.
     */
    public Context context;
    public final Lazy loginState;
    public final Lazy menuState;
    public final Lazy orderState;
    public final Lazy employeeListState;
    public final Lazy countState;
    public final Lazy summaryState;
    public final Lazy detailsState;
    public final Lazy holidayState;
    public final Lazy authLiveData;
    public final Lazy tableLiveData;
    public final Lazy displayLiveData;
    public final Lazy deleteLiveData;
    public final Lazy requestLiveData;
    public final Lazy validationLiveData;
    public final Lazy cancelLiveData;
    public final Lazy bulkLiveData;
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String filterKey = "";
    public String fromDate = "";
    public String toDate = "";
    public String status = "";
    public String startIndex = "0";
    public String endIndex = "0";
    public String remarks = "";
    public String reason = "";

    public EmployeeViewModel() {
        this.loginState = Intrinsics.lazy(LiveDataFactory.LOGIN_STATE);
        this.menuState = Intrinsics.lazy(LiveDataFactory.MENU_STATE);
        this.orderState = Intrinsics.lazy(LiveDataFactory.ORDER_STATE);
        this.employeeListState = Intrinsics.lazy(LiveDataFactory.EMPLOYEE_LIST_STATE);
        this.countState = Intrinsics.lazy(LiveDataFactory.COUNT_STATE);
        this.summaryState = Intrinsics.lazy(LiveDataFactory.SUMMARY_STATE);
        this.detailsState = Intrinsics.lazy(LiveDataFactory.DETAILS_STATE);
        this.holidayState = Intrinsics.lazy(LiveDataFactory.HOLIDAY_STATE);
        // Each alias resolves through a LiveDataSupplier variant: authLiveData gives
        // employeeListState, tableLiveData menuState, displayLiveData orderState, deleteLiveData
        // loginState, requestLiveData countState, validationLiveData summaryState, cancelLiveData
        // detailsState and bulkLiveData holidayState.
        this.authLiveData = Intrinsics.lazy(new LiveDataSupplier(this, 3));
        this.tableLiveData = Intrinsics.lazy(new LiveDataSupplier(this, 1));
        this.displayLiveData = Intrinsics.lazy(new LiveDataSupplier(this, 2));
        this.deleteLiveData = Intrinsics.lazy(new LiveDataSupplier(this, 0));
        this.requestLiveData = Intrinsics.lazy(new LiveDataSupplier(this, 4));
        this.validationLiveData = Intrinsics.lazy(new LiveDataSupplier(this, 5));
        this.cancelLiveData = Intrinsics.lazy(new LiveDataSupplier(this, 7));
        this.bulkLiveData = Intrinsics.lazy(new LiveDataSupplier(this, 6));
    }
}
