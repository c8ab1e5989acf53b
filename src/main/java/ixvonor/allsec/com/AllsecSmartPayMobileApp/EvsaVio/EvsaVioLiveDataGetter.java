/*
 * Supplies, on first access of an EvsaVioViewModel3 lazy property, the MutableLiveData held in
 * another lazy of that view model. invoke returns getLiveData's result in every case, so caseIndex
 * alone decides which backing lazy is read, and reading it builds that LiveData if it does not yet
 * exist.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for EvsaVioViewModel3. Case 0 maps to loginResponseData, 1 to
 * firstResponseData, 2 to secondResponseData and any other value to thirdResponseData.
 */
public final class EvsaVioLiveDataGetter extends Lambda implements Function0 {
    public final int caseIndex;
    public final EvsaVioViewModel3 viewModel;

    public EvsaVioLiveDataGetter(EvsaVioViewModel3 viewModel, int i) {
        // Arity zero, matching Function0.
        super(0);
        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    public final MutableLiveData getLiveData() {
        switch (this.caseIndex) {
            case 0:
                // getValue on a Lazy runs its initializer on first access; the cast assumes that
                // initializer produced a MutableLiveData.
                return (MutableLiveData) this.viewModel.loginResponseData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.firstResponseData.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.secondResponseData.getValue();
            default:
                return (MutableLiveData) this.viewModel.thirdResponseData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call, so the switch adds no behaviour.
        switch (this.caseIndex) {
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
