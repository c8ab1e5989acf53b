/*
 * Backs the lazyLiveDataNLazy fields of TaxSummaryViewModel by returning the MutableLiveData that
 * a plain liveDataN field already holds. As a result, a getLazyLiveData getter and the callback
 * that posts into liveDataN work on the same object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

public final class TaxSummaryLiveDataProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final TaxSummaryViewModel viewModel;

    public TaxSummaryLiveDataProvider(TaxSummaryViewModel taxSummaryViewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = taxSummaryViewModel;
    }

    /**
     * Index 3 and any larger value fall to the default branch and give liveData6. getValue creates
     * that object if nothing has read it yet.
     */
    public final MutableLiveData selectLiveData() {
        int index = this.index;
        TaxSummaryViewModel taxSummaryViewModel = this.viewModel;
        switch (index) {
            case 0:
                return (MutableLiveData) taxSummaryViewModel.liveData3.getValue();
            case 1:
                return (MutableLiveData) taxSummaryViewModel.liveData4.getValue();
            case 2:
                return (MutableLiveData) taxSummaryViewModel.liveData5.getValue();
            default:
                return (MutableLiveData) taxSummaryViewModel.liveData6.getValue();
        }
    }

    /**
     * Lazy.getValue runs this once and caches the result afterwards.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return selectLiveData();
            case 1:
                return selectLiveData();
            case 2:
                return selectLiveData();
            default:
                return selectLiveData();
        }
    }
}
