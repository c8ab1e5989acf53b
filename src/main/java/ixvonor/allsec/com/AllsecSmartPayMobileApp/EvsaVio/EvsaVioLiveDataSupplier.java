/*
 * Resolves one of eleven MutableLiveData instances held in lazy properties of EvsaVioViewModel4,
 * chosen by the index fixed at construction. As a Function0 it can be passed wherever one is
 * expected, such as LazyKt.lazy. getLiveData reads the chosen Lazy's value, which builds it on
 * first access, and invoke returns that result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EvsaVioLiveDataSupplier extends Lambda implements Function0 {
    public final int caseIndex;
    public final EvsaVioViewModel4 viewModel;

    public EvsaVioLiveDataSupplier(EvsaVioViewModel4 viewModel, int i) {
        // Arity zero, matching Function0.
        super(0);
        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    public final MutableLiveData getLiveData() {
        // 0 element list, 1 proof details, 2 save proof, 3 file download, 4 delete proof, 5 submit
        // proof, 6 upload file, 7 declaration, 8 rent receipt, 9 delete file; any other value,
        // such as 10, 42 or -1, reads landlordData, so an index outside 0 to 9 yields the landlord
        // data with no error.
        switch (this.caseIndex) {
            case 0:
                return (MutableLiveData) this.viewModel.elementListData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.proofDetailsData.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.saveProofData.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.fileDownloadData.getValue();
            case 4:
                return (MutableLiveData) this.viewModel.deleteProofData.getValue();
            case 5:
                return (MutableLiveData) this.viewModel.submitProofData.getValue();
            case 6:
                return (MutableLiveData) this.viewModel.uploadFileData.getValue();
            case 7:
                return (MutableLiveData) this.viewModel.declarationData.getValue();
            case 8:
                return (MutableLiveData) this.viewModel.rentReceiptData.getValue();
            case 9:
                return (MutableLiveData) this.viewModel.deleteFileData.getValue();
            default:
                return (MutableLiveData) this.viewModel.landlordData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call, so a new target needs a case in getLiveData only.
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
