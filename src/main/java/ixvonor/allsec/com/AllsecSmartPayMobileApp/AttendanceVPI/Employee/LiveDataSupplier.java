/*
 * Resolves an alias of EmployeeViewModel to one of its eight live data slots by variant, so the
 * alias and the slot share one object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataSupplier extends Lambda implements Function0 {
    // Selects which live data of the view model is returned.
    public final int variant;
    public final EmployeeViewModel viewModel;

    public LiveDataSupplier(EmployeeViewModel viewModel, int variant) {
        // Passes arity 0 to the Kotlin Lambda base class, because the supplier takes no argument.
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    public final MutableLiveData liveData() {
        // Each case forces the slot's Lazy, and variant 7 or any value outside 0 to 6 falls to
        // detailsState.
        switch (this.variant) {
            case 0:
                return (MutableLiveData) this.viewModel.loginState.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.menuState.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.orderState.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.employeeListState.getValue();
            case 4:
                return (MutableLiveData) this.viewModel.countState.getValue();
            case 5:
                return (MutableLiveData) this.viewModel.summaryState.getValue();
            case 6:
                return (MutableLiveData) this.viewModel.holidayState.getValue();
            default:
                return (MutableLiveData) this.viewModel.detailsState.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // The Function0 entry point that the Lazy calls once, on the alias's first read.
        return liveData();
    }
}
