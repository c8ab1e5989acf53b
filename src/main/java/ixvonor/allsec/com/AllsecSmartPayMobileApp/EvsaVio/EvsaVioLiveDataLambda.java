package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import androidx.lifecycle.MutableLiveData;
import app.boxes.LambdaBase;
import app.functions.ValueProvider;

/**
 * Lazy initializer for EvsaVioSubmissionViewModel: it returns one of that view model's
 * MutableLiveData fields, chosen by index. Reading the field also runs that field's own Lazy.
 */
public final class EvsaVioLiveDataLambda
extends LambdaBase
implements ValueProvider {
    public final int index;
    public final EvsaVioSubmissionViewModel viewModel;

    public EvsaVioLiveDataLambda(EvsaVioSubmissionViewModel evsaVioSubmissionViewModel, int n) {
        super(0);
        this.index = n;
        this.viewModel = evsaVioSubmissionViewModel;
    }

    public final MutableLiveData getLiveData() {
        EvsaVioSubmissionViewModel evsaVioSubmissionViewModel = this.viewModel;
        // Mapping: 0 proofListData, 1 uploadResponseData, 2 deleteResponseData, 3
        // submitResponseData, 4 saveResponseData, 5 downloadResponseData, 6 elementDetailsData, 7
        // sectionListData, 8 financialYearData, 9 declarationData, 10 rentDetailsData, 11
        // landlordData, 12 attachmentListData, 13 approvalStatusData, 14 remarksData, 15
        // employeeDetailsData, 16 lockStatusData. Any other value gives configData. Whoever
        // creates this class depends on these numbers, so changing one sends callers to the wrong
        // LiveData.
        switch (this.index) {
            default: {
                return (MutableLiveData)evsaVioSubmissionViewModel.configData.getValue();
            }
            case 16: {
                return (MutableLiveData)evsaVioSubmissionViewModel.lockStatusData.getValue();
            }
            case 15: {
                return (MutableLiveData)evsaVioSubmissionViewModel.employeeDetailsData.getValue();
            }
            case 14: {
                return (MutableLiveData)evsaVioSubmissionViewModel.remarksData.getValue();
            }
            case 13: {
                return (MutableLiveData)evsaVioSubmissionViewModel.approvalStatusData.getValue();
            }
            case 12: {
                return (MutableLiveData)evsaVioSubmissionViewModel.attachmentListData.getValue();
            }
            case 11: {
                return (MutableLiveData)evsaVioSubmissionViewModel.landlordData.getValue();
            }
            case 10: {
                return (MutableLiveData)evsaVioSubmissionViewModel.rentDetailsData.getValue();
            }
            case 9: {
                return (MutableLiveData)evsaVioSubmissionViewModel.declarationData.getValue();
            }
            case 8: {
                return (MutableLiveData)evsaVioSubmissionViewModel.financialYearData.getValue();
            }
            case 7: {
                return (MutableLiveData)evsaVioSubmissionViewModel.sectionListData.getValue();
            }
            case 6: {
                return (MutableLiveData)evsaVioSubmissionViewModel.elementDetailsData.getValue();
            }
            case 5: {
                return (MutableLiveData)evsaVioSubmissionViewModel.downloadResponseData.getValue();
            }
            case 4: {
                return (MutableLiveData)evsaVioSubmissionViewModel.saveResponseData.getValue();
            }
            case 3: {
                return (MutableLiveData)evsaVioSubmissionViewModel.submitResponseData.getValue();
            }
            case 2: {
                return (MutableLiveData)evsaVioSubmissionViewModel.deleteResponseData.getValue();
            }
            case 1: {
                return (MutableLiveData)evsaVioSubmissionViewModel.uploadResponseData.getValue();
            }
            case 0: 
        }
        return (MutableLiveData)evsaVioSubmissionViewModel.proofListData.getValue();
    }

    @Override
    public final Object invoke() {
        // Every branch calls getLiveData, and all selection happens there. An index outside 0 to
        // 16 quietly yields configData rather than failing.
        switch (this.index) {
            default: {
                return this.getLiveData();
            }
            case 16: {
                return this.getLiveData();
            }
            case 15: {
                return this.getLiveData();
            }
            case 14: {
                return this.getLiveData();
            }
            case 13: {
                return this.getLiveData();
            }
            case 12: {
                return this.getLiveData();
            }
            case 11: {
                return this.getLiveData();
            }
            case 10: {
                return this.getLiveData();
            }
            case 9: {
                return this.getLiveData();
            }
            case 8: {
                return this.getLiveData();
            }
            case 7: {
                return this.getLiveData();
            }
            case 6: {
                return this.getLiveData();
            }
            case 5: {
                return this.getLiveData();
            }
            case 4: {
                return this.getLiveData();
            }
            case 3: {
                return this.getLiveData();
            }
            case 2: {
                return this.getLiveData();
            }
            case 1: {
                return this.getLiveData();
            }
            case 0: 
        }
        return this.getLiveData();
    }
}
