package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies one of the two list live data objects on first access. Mode 0 gives details and any
 * other value gives the date format. The list view model passes 0 and 1.
 */
public final class EmployeeLiveDataProvider extends Lambda implements Function0 {
    public final int mode;
    public final EmployeeListViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return (androidx.lifecycle.MutableLiveData) this.viewModel.detailsLiveData.getValue();
            default:
                return (androidx.lifecycle.MutableLiveData) this.viewModel.dateFormatLiveData.getValue();
        }
    }

    public EmployeeLiveDataProvider(EmployeeListViewModel employeeListViewModel, int i) {
        super(0);
        this.mode = i;
        this.viewModel = employeeListViewModel;
    }
}
