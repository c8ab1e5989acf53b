/*
 * Hands out one of the five MutableLiveData objects of a PlannedOTViewModel2, picked by caseIndex.
 * It is written as a no-argument function so the view model can wrap it in a lazy property.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import androidx.lifecycle.MutableLiveData;

// Supplies one of the view model's live data objects, chosen by caseIndex.
public final class LiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final PlannedOTViewModel2 viewModel;

    public LiveDataProvider(PlannedOTViewModel2 plannedOTViewModel2, int i) {
        // Arity 0 matches Function0, since the provider takes no argument.
        super(0);
        this.caseIndex = i;
        this.viewModel = plannedOTViewModel2;
    }

    /**
     * All branches are identical; the selection happens in provideLiveData.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.provideLiveData();
            case 1:
                return this.provideLiveData();
            case 2:
                return this.provideLiveData();
            case 3:
                return this.provideLiveData();
            default:
                return this.provideLiveData();
        }
    }

    /**
     * Reading a Lazy's value creates the live data on first use, so this method and the matching
     * direct property give the same instance. Index 0 is plan details, 1 save result, 2 submit
     * result, 3 summary, and any other index validation.
     */
    public final MutableLiveData provideLiveData() {
        switch (this.caseIndex) {
            case 0:
                return (MutableLiveData) viewModel.planDetailsLiveData.getValue();
            case 1:
                return (MutableLiveData) viewModel.saveResultLiveData.getValue();
            case 2:
                return (MutableLiveData) viewModel.submitResultLiveData.getValue();
            case 3:
                return (MutableLiveData) viewModel.summaryLiveData.getValue();
            default:
                return (MutableLiveData) viewModel.validationLiveData.getValue();
        }
    }
}
