/*
 * Lazy initializer that returns one of ExtendedHoursViewModel's two result LiveData objects. Flag
 * 0 gives secondaryResult's LiveData and any other flag gives primaryResult's. The view model
 * builds primaryResultProvider with 1 and secondaryResultProvider with 0, so each provider returns
 * its matching LiveData. Reading the value forces the underlying lazy, creating the LiveData on
 * first use.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtendedHoursLiveDataProvider extends Lambda implements Function0 {
    public final int flag;
    public final ExtendedHoursViewModel viewModel;

    public ExtendedHoursLiveDataProvider(ExtendedHoursViewModel extendedHoursViewModel, int i) {
        super(0);
        this.flag = i;
        this.viewModel = extendedHoursViewModel;
    }

    private MutableLiveData selectForFirstCase() {
        switch (this.flag) {
            case 0:
                return (MutableLiveData) this.viewModel.secondaryResult.getValue();
            default:
                return (MutableLiveData) this.viewModel.primaryResult.getValue();
        }
    }

    private MutableLiveData selectForDefaultCase() {
        switch (this.flag) {
            case 0:
                return (MutableLiveData) this.viewModel.secondaryResult.getValue();
            default:
                return (MutableLiveData) this.viewModel.primaryResult.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Both helpers map the flag the same way, so either branch returns the same LiveData for a
        // given flag.
        switch (this.flag) {
            case 0:
                return selectForFirstCase();
            default:
                return selectForDefaultCase();
        }
    }
}
