package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The index order does not follow the field names: 0 eighth, 1 fourth, 2 seventh, 3 eleventh, 4
 * sixth, 5 tenth, 6 third, 7 first, 8 second, 9 fifth, and any other value ninth. Check this table
 * before reusing an index.
 */
public final class EvsaVioLiveDataSupplier extends Lambda implements Function0 {
    public final int caseIndex;
    public final EvsaVioViewModel4 viewModel;

    public EvsaVioLiveDataSupplier(EvsaVioViewModel4 viewModel, int i) {
        super(0);
        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    public final MutableLiveData getLiveData() {
        switch (this.caseIndex) {
            case 0:
                return (MutableLiveData) this.viewModel.eighthResponseData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.fourthResponseData.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.seventhResponseData.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.eleventhResponseData.getValue();
            case 4:
                return (MutableLiveData) this.viewModel.sixthResponseData.getValue();
            case 5:
                return (MutableLiveData) this.viewModel.tenthResponseData.getValue();
            case 6:
                return (MutableLiveData) this.viewModel.thirdResponseData.getValue();
            case 7:
                return (MutableLiveData) this.viewModel.firstResponseData.getValue();
            case 8:
                return (MutableLiveData) this.viewModel.secondResponseData.getValue();
            case 9:
                return (MutableLiveData) this.viewModel.fifthResponseData.getValue();
            default:
                return (MutableLiveData) this.viewModel.ninthResponseData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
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
            case 5:
                return getLiveData();
            case 6:
                return getLiveData();
            case 7:
                return getLiveData();
            case 8:
                return getLiveData();
            case 9:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
