/*
 * Reads one of the view model's Lazy live data fields when invoked, and serves as the initializer
 * for the view model's holder fields. The first read of a field creates its MutableLiveData, and
 * later reads return the cached one, so a holder and the field it reads share one object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer returning one of the view model's MutableLiveData instances:
 * index 0 the secondary one, any other index the primary one.
 */
public final class EmployeeLiveDataLambda extends Lambda implements Function0 {
    public final int index;
    public final EmployeeViewModel viewModel;

    public EmployeeLiveDataLambda(EmployeeViewModel viewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        EmployeeViewModel vm = viewModel;
        int idx = index;
        // The outer and inner switches test the same index, so only the matching inner arm runs.
        // The casts are unchecked, so a Lazy holding anything else fails with ClassCastException.
        switch (idx) {
            case 0: {
                Object result;
                switch (idx) {
                    case 0: result = (MutableLiveData) vm.secondaryLiveData.getValue(); break;
                    default: result = (MutableLiveData) vm.primaryLiveData.getValue(); break;
                }
                return result;
            }
            default: {
                Object result;
                switch (idx) {
                    case 0: result = (MutableLiveData) vm.secondaryLiveData.getValue(); break;
                    default: result = (MutableLiveData) vm.primaryLiveData.getValue(); break;
                }
                return result;
            }
        }
    }
}
