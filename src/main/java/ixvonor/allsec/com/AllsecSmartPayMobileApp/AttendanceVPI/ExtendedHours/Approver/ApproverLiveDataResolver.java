/*
 * Maps an integer type to one of ApproverViewModel's lazily created live data sources. Each public
 * ...LiveData lazy in the view model can then hand out the same MutableLiveData instance that
 * ApproverResponseHandler posts into.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import androidx.lifecycle.MutableLiveData;

// Resolves one of the view model's live data sources, chosen by type.
public final class ApproverLiveDataResolver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final ApproverViewModel viewModel;

    public ApproverLiveDataResolver(ApproverViewModel approverViewModel, int i) {
        super(0);
        this.type = i;
        this.viewModel = approverViewModel;
    }

    @Override
    public final Object invoke() {
        // Each call reads the source's Lazy, so the first read creates that source and later reads
        // return the same instance. Type 7, and any value not listed below, falls to
        // summarySource.
        int i = this.type;
        ApproverViewModel approverViewModel = this.viewModel;
        switch (i) {
            case 0:
                return (MutableLiveData) approverViewModel.infoSource.getValue();
            case 1:
                return (MutableLiveData) approverViewModel.approvedSource.getValue();
            case 2:
                return (MutableLiveData) approverViewModel.pendingSource.getValue();
            case 3:
                return (MutableLiveData) approverViewModel.authResultSource.getValue();
            case 4:
                return (MutableLiveData) approverViewModel.detailsSource.getValue();
            case 5:
                return (MutableLiveData) approverViewModel.rejectedSource.getValue();
            case 6:
                return (MutableLiveData) approverViewModel.historySource.getValue();
            default:
                return (MutableLiveData) approverViewModel.summarySource.getValue();
        }
    }
}
