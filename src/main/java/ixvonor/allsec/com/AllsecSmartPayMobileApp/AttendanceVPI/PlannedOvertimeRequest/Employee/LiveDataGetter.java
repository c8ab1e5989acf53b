/*
 * Reads one of PlannedOvertimeViewModel's base lazies when invoked, which creates that
 * MutableLiveData if this is the first access.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the live data held by one of the view model's backing lazies.
public final class LiveDataGetter extends Lambda implements Function0 {
    public final int index;
    public final PlannedOvertimeViewModel viewModel;

    /**
     * super(0) gives the Kotlin Lambda base the zero arity of Function0.
     */
    public LiveDataGetter(PlannedOvertimeViewModel plannedOvertimeViewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = plannedOvertimeViewModel;
    }

    @Override
    public final Object invoke() {
        PlannedOvertimeViewModel viewModel = this.viewModel;
        // Index 0 reads secondaryLiveData and any other index reads primaryLiveData. This is the
        // reverse of AuthResponseListener, where 0 means primary.
        switch (index) {
            case 0:
                return (MutableLiveData) viewModel.secondaryLiveData.getValue();
            default:
                return (MutableLiveData) viewModel.primaryLiveData.getValue();
        }
    }
}
