/*
 * Reads one of the view model's three lazily created LiveData objects, chosen by kind 0, 1 or any
 * other value, so that a second Lazy can hand out that same object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NpsLiveDataProvider extends Lambda implements Function0 {

    public final int kind;
    public final NpsViewModel viewModel;

    public NpsLiveDataProvider(NpsViewModel npsViewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = npsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // getValue forces the factory-backed Lazy, creating the LiveData if it does not
                // exist yet.
                return viewModel.firstLiveData.getValue();
            case 1:
                return viewModel.secondLiveData.getValue();
            default:
                return viewModel.thirdLiveData.getValue();
        }
    }

}
