/*
 * A Kotlin zero-argument function that returns one of four MutableLiveData held by an
 * EmployeeRequestViewModel, chosen by index. Each target is itself a Lazy, and reading its
 * getValue runs that Lazy's initializer on first access.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import androidx.lifecycle.MutableLiveData;

public final class EmployeeLazyProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final EmployeeRequestViewModel viewModel;

    public EmployeeLazyProvider(EmployeeRequestViewModel viewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    /**
     * Index 0 maps to secondLiveData, 1 to fourthLiveData, 2 to firstLiveData, and any other
     * value, such as 3, to thirdLiveData.
     */
    public final MutableLiveData liveData() {
        EmployeeRequestViewModel viewModel = this.viewModel;
        switch (this.index) {
            case 0:
                return (MutableLiveData) viewModel.secondLiveData.getValue();
            case 1:
                return (MutableLiveData) viewModel.fourthLiveData.getValue();
            case 2:
                return (MutableLiveData) viewModel.firstLiveData.getValue();
            default:
                return (MutableLiveData) viewModel.thirdLiveData.getValue();
        }
    }

    @Override
    public Object invoke() {
        if (this.index == 0) {
            return liveData();
        }
        return liveData();
    }
}
