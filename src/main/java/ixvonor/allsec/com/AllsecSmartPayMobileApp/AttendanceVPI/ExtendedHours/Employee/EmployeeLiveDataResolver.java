/*
 * Maps an integer type to one of EmployeeDataViewModel's lazy sources, so each ...LiveData lazy in
 * the view model returns the same MutableLiveData that EmployeeResponseHandler posts into.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import androidx.lifecycle.MutableLiveData;

// Resolves one of the view model's live data sources, chosen by type.
public final class EmployeeLiveDataResolver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final EmployeeDataViewModel viewModel;

    public EmployeeLiveDataResolver(EmployeeDataViewModel employeeDataViewModel, int i) {
        super(0);
        this.type = i;
        this.viewModel = employeeDataViewModel;
    }

    @Override
    public final Object invoke() {
        // Reading a source's Lazy creates it on first use and returns the cached one after that.
        // 5, which statusLiveData uses, and any unlisted type fall to statusSource.
        int i = this.type;
        EmployeeDataViewModel employeeDataViewModel = this.viewModel;
        switch (i) {
            case 0:
                return (MutableLiveData) employeeDataViewModel.draftSource.getValue();
            case 1:
                return (MutableLiveData) employeeDataViewModel.pendingSource.getValue();
            case 2:
                return (MutableLiveData) employeeDataViewModel.summarySource.getValue();
            case 3:
                return (MutableLiveData) employeeDataViewModel.detailSource.getValue();
            case 4:
                return (MutableLiveData) employeeDataViewModel.cachedSource.getValue();
            default:
                return (MutableLiveData) employeeDataViewModel.statusSource.getValue();
        }
    }
}
