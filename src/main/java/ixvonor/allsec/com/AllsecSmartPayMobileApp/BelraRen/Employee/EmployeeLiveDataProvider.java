package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Reads one of EmployeeReconRequest's live data fields: 0 third, 1 second, 2 first and any other
 * index fourth, the pairing its lazy value fields use.
 */
public final class EmployeeLiveDataProvider extends Lambda implements Function0 {
    public final EmployeeReconRequest viewModel;
    public final int index;

    public EmployeeLiveDataProvider(EmployeeReconRequest viewModel, int index) {
        super(0);
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (MutableLiveData) this.viewModel.thirdLazy.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.secondLazy.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.firstLazy.getValue();
            default:
                return (MutableLiveData) this.viewModel.fourthLazy.getValue();
        }
    }
}
