/*
 * A Kotlin Function0 that returns one of ApproverViewModel's three MutableLiveData by index.
 * Through it, the view model's private Lazies resolve to the same instances that
 * ApproverResponseCallback posts into.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import androidx.lifecycle.MutableLiveData;

public final class ApproverLiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ApproverViewModel viewModel;

    public ApproverLiveDataProvider(ApproverViewModel viewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        ApproverViewModel viewModel = this.viewModel;
        // Index 0 gives requestDetailsLiveData, 1 gives dashboardCountLiveData, and any other
        // value gives secondDetailsLiveData.
        switch (this.index) {
            case 0:
                return (MutableLiveData) viewModel.requestDetailsLiveData.getValue();
            case 1:
                return (MutableLiveData) viewModel.dashboardCountLiveData.getValue();
            default:
                return (MutableLiveData) viewModel.secondDetailsLiveData.getValue();
        }
    }
}
