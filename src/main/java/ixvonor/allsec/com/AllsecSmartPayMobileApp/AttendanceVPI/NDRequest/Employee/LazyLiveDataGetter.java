/*
 * Supplies the initial value for the *Lazy fields of EmployeeRequestViewModel by returning one of
 * its LiveData holders, picked by index. Calling getValue on the target Lazy creates that holder
 * on first use, so both Lazy fields share one instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LazyLiveDataGetter extends Lambda implements Function0 {
    public final int index;
    public final EmployeeRequestViewModel viewModel;

    public LazyLiveDataGetter(EmployeeRequestViewModel viewModel2, int i) {
        super(0);
        this.index = i;
        this.viewModel = viewModel2;
    }

    /**
     * Index 0 gives statusLiveData, 1 employeeListLiveData, 2 submitLiveData, 3 responseLiveData,
     * and anything else detailLiveData. This runs on the first access of the owning Lazy, after
     * the view model's fields have been assigned.
     */
    public final MutableLiveData getLiveData() {
        switch (this.index) {
            case 0:
                return (MutableLiveData) this.viewModel.statusLiveData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.employeeListLiveData.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.submitLiveData.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.responseLiveData.getValue();
            default:
                return (MutableLiveData) this.viewModel.detailLiveData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            case 3:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
