/*
 * Acts as a zero-argument Lazy initializer that returns an existing EmployeeViewModel LiveData
 * instead of creating one, so a second lazy field can alias the first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataGetter extends Lambda implements Function0 {

    public final int index;
    public final EmployeeViewModel viewModel;


    public LiveDataGetter(EmployeeViewModel viewModel1, int index1) {
        super(0);
        this.index = index1;
        viewModel = viewModel1;

    }

    @Override
    public final Object invoke() {
        // Forces the chosen lazy if it has not run yet. Index 0 gives the approver list, and any
        // other value gives the employee list.
        switch (this.index) {
            case 0:  return (MutableLiveData) viewModel.approverListLiveDataLazy.getValue();
            default: return (MutableLiveData) viewModel.employeeListLiveDataLazy.getValue();
        }
    }


}
