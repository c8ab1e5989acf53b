/*
 * Lazy initializer for ManualCorrectionViewModel's suppliers. By variant, it returns the view
 * model's own resultLiveData, submitLiveData or cancelLiveDataState object, so each supplier and
 * its live data are one instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestLiveDataSupplier extends Lambda implements Function0 {
    // Selects which live data of the view model is returned.
    public final int variant;
    public final ManualCorrectionViewModel viewModel;

    public RequestLiveDataSupplier(ManualCorrectionViewModel viewModel, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 2 and any value other than 0 and 1 give cancelLiveDataState.
        switch (this.variant) {
            case 0:
                return (MutableLiveData) this.viewModel.resultLiveData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.submitLiveData.getValue();
            default:
                return (MutableLiveData) this.viewModel.cancelLiveDataState.getValue();
        }
    }
}
