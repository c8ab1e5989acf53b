/*
 * Resolves, on demand, one of PayViewModel2's six lazily created live data holders so that a
 * second lazy property can expose it. invoke defers to getLiveData, and reading a holder's Lazy
 * value creates that holder if it does not exist yet.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import androidx.lifecycle.MutableLiveData;

public  final class LiveDataGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final PayViewModel2 viewModel;

    public LiveDataGetter(PayViewModel2 payViewModel2, int i) {
        super(0);
        this.index = i;
        this.viewModel = payViewModel2;
    }

    /**
     * Index to holder: 0 first, 1 third, 2 second, 3 fifth, 4 fourth, anything else sixth.
     * PayViewModel2 pairs each provider with the index that names its own holder.
     */
    public final MutableLiveData getLiveData() {
        switch (this.index) {
            case 0:
                return (MutableLiveData) viewModel.getFirstLiveData().getValue();
            case 1:
                return (MutableLiveData) viewModel.getThirdLiveData().getValue();
            case 2:
                return (MutableLiveData) viewModel.getSecondLiveData().getValue();
            case 3:
                return (MutableLiveData) viewModel.getFifthLiveData().getValue();
            case 4:
                return (MutableLiveData) viewModel.getFourthLiveData().getValue();
            default:
                return (MutableLiveData) viewModel.getSixthLiveData().getValue();
        }
    }

    public Object invoke() {
        switch (index) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            case 3:
                return getLiveData();
            case 4:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
