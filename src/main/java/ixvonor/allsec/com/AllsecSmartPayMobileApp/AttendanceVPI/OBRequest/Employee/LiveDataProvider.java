/*
 * Lazily exposes one of OBRequestViewModel's result LiveData objects: mode 0 returns the value of
 * secondaryResult and any other mode that of primaryResult.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataProvider extends Lambda implements Function0 {
    public final int mode;
    public final OBRequestViewModel viewModel;

    public LiveDataProvider(OBRequestViewModel obRequestViewModel, int mode) {
        super(0);
        this.mode = mode;
        this.viewModel = obRequestViewModel;
    }

    @Override
    public final Object invoke() {
        // Reading getValue forces the target Lazy, so the provider and the result Lazy hand out
        // the same MutableLiveData instance, and posts through one reach observers of the other.
        int mode = this.mode;
        OBRequestViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                // The inner switch tests the same mode as the outer one, so only the mode decides.
                switch (mode) {
                    case 0:
                        return (MutableLiveData) viewModel.secondaryResult.getValue();
                    default:
                        return (MutableLiveData) viewModel.primaryResult.getValue();
                }
            default:
                switch (mode) {
                    case 0:
                        return (MutableLiveData) viewModel.secondaryResult.getValue();
                    default:
                        return (MutableLiveData) viewModel.primaryResult.getValue();
                }
        }
    }
}
