/*
 * Reads back the MutableLiveData of the view model through a second lazy, so that lazy and the
 * matching source lazy hold the same instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import androidx.lifecycle.MutableLiveData;

public final class ApproverViewModelLiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PlannedOTApproverViewModel viewModel;
    public final int id;

    public ApproverViewModelLiveDataProvider(PlannedOTApproverViewModel plannedOTApproverViewModel, int i) {
        super(0);
        this.id = i;
        this.viewModel = plannedOTApproverViewModel;
    }

    @Override
    public final Object invoke() {
        // The mapping is 0 to countSource, 1 to detailsSource and anything else to listSource,
        // matching the ids the view model passes, which are 0, 1 and 2.
        switch (this.id) {
            case 0:
                return (MutableLiveData) this.viewModel.countSource.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.detailsSource.getValue();
            default:
                return (MutableLiveData) this.viewModel.listSource.getValue();
        }
    }
}
