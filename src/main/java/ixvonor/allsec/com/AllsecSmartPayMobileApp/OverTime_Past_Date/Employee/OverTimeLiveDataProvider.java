/*
 * Wraps a view model result in a zero-argument Kotlin function so that LazyKt.lazy can hold it.
 * The view model builds one provider per result. The first read of the outer lazy calls invoke,
 * which fetches the inner MutableLiveData for this provider's mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies one of the view model's live data results, selected by {@code mode}.
 */
public final class OverTimeLiveDataProvider extends Lambda implements Function0 {

    public final int mode;
    public final OverTimeViewModel viewModel;

    public OverTimeLiveDataProvider(OverTimeViewModel viewModel, int mode) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final MutableLiveData getLiveData() {
        // Mode 0 reads listResult, 1 reads approvalResult and 2 reads detailsResult; any other
        // value, including 3 or a negative number, falls through to submitResult. Reading a result
        // Lazy creates its value on first use.
        switch (this.mode) {
            case 0:
                return (MutableLiveData) viewModel.listResult.getValue();
            case 1:
                return (MutableLiveData) viewModel.approvalResult.getValue();
            case 2:
                return (MutableLiveData) viewModel.detailsResult.getValue();
            default:
                return (MutableLiveData) viewModel.submitResult.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call, so the mode only matters inside getLiveData.
        switch (this.mode) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
