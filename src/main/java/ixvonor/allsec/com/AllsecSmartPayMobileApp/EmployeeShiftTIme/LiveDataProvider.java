package ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme;

import app.boxes.LambdaBase;

import functions.Producer;

/**
 * Kind 0 reads primaryLiveData and any other kind reads secondaryLiveData. The first call forces
 * that lazy LiveData to be created and returns that same instance.
 */
public final class LiveDataProvider extends LambdaBase implements Producer {
    public final int kind;
    public final EmployeeShiftViewModel viewModel;

    public LiveDataProvider(EmployeeShiftViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // functions.Producer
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
