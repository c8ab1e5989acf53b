/*
 * Implements Kotlin's Function0 so an EvsaVioSubmissionViewModel can build a Lazy over it. Each
 * instance is fixed to one view model and one index. invoke forwards to getLiveData, which reads
 * the chosen field's Lazy value and returns it. The first read therefore triggers that field's own
 * initializer, and the LiveData returned is the one held by that view model instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for EvsaVioSubmissionViewModel: it returns one of that view model's
 * MutableLiveData fields, chosen by index. Reading the field also runs that field's own Lazy.
 */
public final class EvsaVioLiveDataLambda
extends Lambda
implements Function0 {
    /**
     * This is set once in the constructor and never changed. Values 0 to 16 select a named field,
     * and every other value takes the default branch.
     */
    public final int index;
    /**
     * This reference is kept, so the returned LiveData always belongs to the view model that built
     * this lambda.
     */
    public final EvsaVioSubmissionViewModel viewModel;

    public EvsaVioLiveDataLambda(EvsaVioSubmissionViewModel evsaVioSubmissionViewModel, int n) {
        // super(0) gives the Kotlin Lambda its arity, matching Function0's zero arguments.
        super(0);
        this.index = n;
        this.viewModel = evsaVioSubmissionViewModel;
    }

    /**
     * Each branch casts the Lazy's value to MutableLiveData. If a field's Lazy held something
     * else, the cast would throw ClassCastException.
     */
    public final MutableLiveData getLiveData() {
        EvsaVioSubmissionViewModel evsaVioSubmissionViewModel = this.viewModel;
        // Each index returns the result LiveData of the pair it serves: 0 declarationList, 1
        // declarationDetail, 2 proofList, 3 downloadFile, 4 formDownload, 5 proofFile, 6
        // attachmentFile, 7 proofDetail, 8 formButtons, 9 sectionList, 10 companyConfig, 11
        // panDetail, 12 yearOption, 13 status, 14 submit, 15 dropDown, 16 fileConfig; any other
        // value visibilityOption. The view model passes these numbers, so changing one sends its
        // data field to the wrong LiveData.
        switch (this.index) {
            default: {
                return (MutableLiveData)evsaVioSubmissionViewModel.visibilityOptionResult.getValue();
            }
            case 16: {
                return (MutableLiveData)evsaVioSubmissionViewModel.fileConfigResult.getValue();
            }
            case 15: {
                return (MutableLiveData)evsaVioSubmissionViewModel.dropDownResult.getValue();
            }
            case 14: {
                return (MutableLiveData)evsaVioSubmissionViewModel.submitResult.getValue();
            }
            case 13: {
                return (MutableLiveData)evsaVioSubmissionViewModel.statusResult.getValue();
            }
            case 12: {
                return (MutableLiveData)evsaVioSubmissionViewModel.yearOptionResult.getValue();
            }
            case 11: {
                return (MutableLiveData)evsaVioSubmissionViewModel.panDetailResult.getValue();
            }
            case 10: {
                return (MutableLiveData)evsaVioSubmissionViewModel.companyConfigResult.getValue();
            }
            case 9: {
                return (MutableLiveData)evsaVioSubmissionViewModel.sectionListResult.getValue();
            }
            case 8: {
                return (MutableLiveData)evsaVioSubmissionViewModel.formButtonsResult.getValue();
            }
            case 7: {
                return (MutableLiveData)evsaVioSubmissionViewModel.proofDetailResult.getValue();
            }
            case 6: {
                return (MutableLiveData)evsaVioSubmissionViewModel.attachmentFileResult.getValue();
            }
            case 5: {
                return (MutableLiveData)evsaVioSubmissionViewModel.proofFileResult.getValue();
            }
            case 4: {
                return (MutableLiveData)evsaVioSubmissionViewModel.formDownloadResult.getValue();
            }
            case 3: {
                return (MutableLiveData)evsaVioSubmissionViewModel.downloadFileResult.getValue();
            }
            case 2: {
                return (MutableLiveData)evsaVioSubmissionViewModel.proofListResult.getValue();
            }
            case 1: {
                return (MutableLiveData)evsaVioSubmissionViewModel.declarationDetailResult.getValue();
            }
            // Case 0 has no body and leaves the switch, so index 0 reaches declarationListResult
            // below.
            case 0: 
        }
        return (MutableLiveData)evsaVioSubmissionViewModel.declarationListResult.getValue();
    }

    @Override
    public final Object invoke() {
        // Every branch calls getLiveData, and all selection happens there. An index outside 0 to
        // 16 quietly yields visibilityOptionResult rather than failing.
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
