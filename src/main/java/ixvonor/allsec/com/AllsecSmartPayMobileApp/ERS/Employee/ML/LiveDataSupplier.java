/*
 * Acts as a zero-argument Kotlin function that FormViewModel passes to lazy, and when called it
 * fetches the MutableLiveData held by another of that view model's Lazy fields. The index chosen
 * at construction maps 0 to 15 onto specific fields and any other value onto submitLiveData.
 * Because the target Lazy caches its value, every supplier with the same index returns the same
 * object, and this is how paired fields share one channel.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import androidx.lifecycle.MutableLiveData;

// Lazily hands out one of the view model's backing live data objects, chosen by index.
public final class LiveDataSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final FormViewModel viewModel;

    public LiveDataSupplier(FormViewModel viewModel, int index) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    /**
     * Reading the target Lazy creates its MutableLiveData on first access only; the cast throws
     * ClassCastException if that Lazy holds anything else.
     */
    public final MutableLiveData selectLiveData() {
        switch (index) {
            case 0: return (MutableLiveData) viewModel.authResultLiveData.getValue();
            case 1: return (MutableLiveData) viewModel.claimListLiveData.getValue();
            case 2: return (MutableLiveData) viewModel.requestDetailsLiveData.getValue();
            case 3: return (MutableLiveData) viewModel.pdfLiveData.getValue();
            case 4: return (MutableLiveData) viewModel.fileLiveData.getValue();
            case 5: return (MutableLiveData) viewModel.gridLiveData.getValue();
            case 6: return (MutableLiveData) viewModel.attachmentLiveData.getValue();
            case 7: return (MutableLiveData) viewModel.entryLiveData.getValue();
            case 8: return (MutableLiveData) viewModel.loadingState.getValue();
            case 9: return (MutableLiveData) viewModel.claimStatusLiveData.getValue();
            case 10: return (MutableLiveData) viewModel.currencyLiveData.getValue();
            case 11: return (MutableLiveData) viewModel.approverLiveData.getValue();
            case 12: return (MutableLiveData) viewModel.reimbursementLiveData.getValue();
            case 13: return (MutableLiveData) viewModel.formDataLiveData.getValue();
            case 14: return (MutableLiveData) viewModel.referenceLiveData.getValue();
            case 15: return (MutableLiveData) viewModel.expenseListLiveData.getValue();
            // Any unlisted index, such as the 16 used for submitResultLiveData or a negative
            // value, returns submitLiveData.
            default: return (MutableLiveData) viewModel.submitLiveData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch calls selectLiveData, so the result depends only on the switch there;
        // supporting a new index needs a case in selectLiveData, not here.
        switch (index) {
            case 0: return selectLiveData();
            case 1: return selectLiveData();
            case 2: return selectLiveData();
            case 3: return selectLiveData();
            case 4: return selectLiveData();
            case 5: return selectLiveData();
            case 6: return selectLiveData();
            case 7: return selectLiveData();
            case 8: return selectLiveData();
            case 9: return selectLiveData();
            case 10: return selectLiveData();
            case 11: return selectLiveData();
            case 12: return selectLiveData();
            case 13: return selectLiveData();
            case 14: return selectLiveData();
            case 15: return selectLiveData();
            default: return selectLiveData();
        }
    }
}
