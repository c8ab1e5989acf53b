/*
 * Backs the lazyLiveDataN fields of TaxDetailsViewModel by resolving to the instance held by the
 * matching plain liveDataN field instead of creating new LiveData, so both fields of a pair return
 * one object. Index 0 maps to liveData0, 1 to liveData1, and 2 or any other value to liveData2.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

public final class TaxDetailsLiveDataProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    /**
     * Captured while the view model is still being constructed, but used only when the Lazy is
     * first read, by which time all the view model's fields are initialized.
     */
    public final TaxDetailsViewModel viewModel;

    public TaxDetailsLiveDataProvider(TaxDetailsViewModel taxDetailsViewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = taxDetailsViewModel;
    }

    /**
     * The outer and inner switches test the same index, so only the inner choice decides; for
     * example, index 1 reaches liveData1 whichever outer branch runs. getValue forces the plain
     * Lazy to create its MutableLiveData if nothing has read it yet.
     */
    private final MutableLiveData selectLiveData() {
        int index = this.index;
        TaxDetailsViewModel taxDetailsViewModel = this.viewModel;
        switch (index) {
            case 0:
                switch (index) {
                    case 0:
                        return (MutableLiveData) taxDetailsViewModel.liveData0.getValue();
                    case 1:
                        return (MutableLiveData) taxDetailsViewModel.liveData1.getValue();
                    default:
                        return (MutableLiveData) taxDetailsViewModel.liveData2.getValue();
                }
            case 1:
                switch (index) {
                    case 0:
                        return (MutableLiveData) taxDetailsViewModel.liveData0.getValue();
                    case 1:
                        return (MutableLiveData) taxDetailsViewModel.liveData1.getValue();
                    default:
                        return (MutableLiveData) taxDetailsViewModel.liveData2.getValue();
                }
            default:
                switch (index) {
                    case 0:
                        return (MutableLiveData) taxDetailsViewModel.liveData0.getValue();
                    case 1:
                        return (MutableLiveData) taxDetailsViewModel.liveData1.getValue();
                    default:
                        return (MutableLiveData) taxDetailsViewModel.liveData2.getValue();
                }
        }
    }

    /**
     * Called once by Lazy.getValue; the Lazy caches the returned instance from then on.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return selectLiveData();
            case 1:
                return selectLiveData();
            default:
                return selectLiveData();
        }
    }
}
