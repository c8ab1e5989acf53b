/*
 * Wraps a PlannedOvertimeViewModel3 and a type number into a no-argument function that returns one
 * of the view model's MutableLiveData objects. The view model passes these to LazyKt.lazy as
 * initialisers, so each provider lazy resolves to the same instance that the matching live-data
 * lazy holds.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class LiveDataGetter2 extends Lambda implements Function0 {
    // Selects which live data of the view model is returned.
    public final int type;
    public final PlannedOvertimeViewModel3 viewModel;

    public LiveDataGetter2(PlannedOvertimeViewModel3 viewModel3, int type) {
        super(0);
        this.type = type;
        this.viewModel = viewModel3;
    }

    /**
     * Type 0 maps to employee details, 1 to request details, 2 to validation and 3 to shift
     * details. Any other number, such as the 4 the view model passes, maps to the save result.
     */
    public final MutableLiveData getLiveData() {
        switch (this.type) {
            case 0:
                return (MutableLiveData) this.viewModel.employeeDetailsLiveData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.requestDetailsLiveData.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.validationLiveData.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.shiftDetailsLiveData.getValue();
            default:
                return (MutableLiveData) this.viewModel.saveResultLiveData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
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
