/*
 * Resolves a view model's holder lazies to the MutableLiveData it already holds, so the LiveData
 * that observers see is the very object LoginResponseHandler posts into. Kind 0 reads
 * primaryLiveData, and every other kind reads secondaryLiveData. Reading a lazy's value creates it
 * first if it is not yet set.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataProvider extends Lambda implements Function0 {
    public final int kind;
    public final EmployeeShiftViewModel viewModel;

    public LiveDataProvider(EmployeeShiftViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        EmployeeShiftViewModel employeeShiftViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                value = employeeShiftViewModel.primaryLiveData.getValue();
                break;
            default:
                value = employeeShiftViewModel.secondaryLiveData.getValue();
                break;
        }
        return value;
    }
}
