/*
 * Supplies, as a zero-argument Kotlin function, the MutableLiveData that EmployeeViewModel2
 * exposes through its lazy dateFormatLiveData and detailsLiveData fields. Each instance resolves
 * to one of the view model's two holder Lazy values. The public field and its holder therefore
 * share one LiveData object, and posts made by EmployeeResponseCallback reach observers of the
 * public field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import kotlin.jvm.internal.Lambda;

public final class EmployeeViewModelLiveDataSupplier extends Lambda implements kotlin.jvm.functions.Function0 {

    public final int selector;

    public final EmployeeViewModel2 viewModel;

    public EmployeeViewModelLiveDataSupplier(EmployeeViewModel2 viewModel, int selector) {
        super(0);
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.MutableLiveData value;
        // The inner switch repeats the outer one, so selector 0 gives the details holder and any
        // other value gives the date format holder; the view model passes 0 and 1.
        switch (this.selector) {
            case  0:
                switch (this.selector) {
                    case  0:
                        value = (androidx.lifecycle.MutableLiveData) this.viewModel.detailsLiveDataHolder.getValue();
                        break;
                    default:
                        value = (androidx.lifecycle.MutableLiveData) this.viewModel.dateFormatLiveDataHolder.getValue();
                        break;

                }
                return value;
            default:
                switch (this.selector) {
                    case 0:
                        value = (androidx.lifecycle.MutableLiveData) this.viewModel.detailsLiveDataHolder.getValue();
                        break;
                    default:
                        value = (androidx.lifecycle.MutableLiveData) this.viewModel.dateFormatLiveDataHolder.getValue();
                        break;
                }
                return value;
        }
    }
}
