/*
 * Returns one of CorrectionApprovalViewModel's live data holders as a no-argument Kotlin function,
 * so the view model can expose each holder a second time through another lazy property. Id 0
 * yields the value of detailsLiveData, and any other id yields approveLiveData's. The outer and
 * inner switches test the same id, so only that choice matters.
 */
package app.approval;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataProvider extends Lambda implements Function0 {
    public final /* synthetic */ int classId;

    public final /* synthetic */ CorrectionApprovalViewModel viewModel;

    public /* synthetic */ LiveDataProvider(CorrectionApprovalViewModel correctionApprovalViewModel, int classId) {
        super(0);
        this.classId = classId;
        this.viewModel = correctionApprovalViewModel;
    }

    @Override
    public final Object invoke() {
        CorrectionApprovalViewModel correctionApprovalViewModel = this.viewModel;
        int classId = this.classId;
        switch (classId) {
            case 0:
                switch (classId) {
                    case 0:
                        // Calling getValue here builds the underlying holder if it does not exist
                        // yet, so both lazy properties end up with the same instance.
                        return (MutableLiveData) correctionApprovalViewModel.detailsLiveData.getValue();
                    default:
                        return (MutableLiveData) correctionApprovalViewModel.approveLiveData.getValue();
                }
            default:
                switch (classId) {
                    case 0:
                        return (MutableLiveData) correctionApprovalViewModel.detailsLiveData.getValue();
                    default:
                        return (MutableLiveData) correctionApprovalViewModel.approveLiveData.getValue();
                }
        }
    }
}
