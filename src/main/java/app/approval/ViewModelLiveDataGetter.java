/*
 * Returns one of PendingRequestViewModel's three live data holders as a no-argument Kotlin
 * function, chosen by the id given at construction. Id 0 gives approverListData, id 1 gives
 * requestDetailsData, and any other id gives dashboardData. The order differs from
 * DashboardResponseHandler, where id 0 posts to requestDetailsData and id 1 to approverListData.
 */
package app.approval;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelLiveDataGetter extends Lambda implements Function0 {
    public final /* synthetic */ int classId;

    public final /* synthetic */ PendingRequestViewModel viewModel;

    public /* synthetic */ ViewModelLiveDataGetter(PendingRequestViewModel pendingRequestViewModel, int classId) {
        super(0);
        this.classId = classId;
        this.viewModel = pendingRequestViewModel;
    }

    @Override
    public final Object invoke() {
        PendingRequestViewModel pendingRequestViewModel = this.viewModel;
        int classId = this.classId;
        // The outer switch tests the same id as the inner one, so every outer branch returns the
        // same holder and only the inner choice matters.
        switch (classId) {
            case 0:
                switch (classId) {
                    case 0:
                        // getValue on each Lazy creates the holder on first access, so this call
                        // may be the one that brings it into being.
                        return (MutableLiveData) pendingRequestViewModel.approverListData.getValue();
                    case 1:
                        return (MutableLiveData) pendingRequestViewModel.requestDetailsData.getValue();
                    default:
                        return (MutableLiveData) pendingRequestViewModel.dashboardData.getValue();
                }
            case 1:
                switch (classId) {
                    case 0:
                        return (MutableLiveData) pendingRequestViewModel.approverListData.getValue();
                    case 1:
                        return (MutableLiveData) pendingRequestViewModel.requestDetailsData.getValue();
                    default:
                        return (MutableLiveData) pendingRequestViewModel.dashboardData.getValue();
                }
            default:
                switch (classId) {
                    case 0:
                        return (MutableLiveData) pendingRequestViewModel.approverListData.getValue();
                    case 1:
                        return (MutableLiveData) pendingRequestViewModel.requestDetailsData.getValue();
                    default:
                        return (MutableLiveData) pendingRequestViewModel.dashboardData.getValue();
                }
        }
    }
}
