/*
 * Returns one of PlannedOvertimeApproverViewModel's three request detail live data objects, typed
 * for the view model's Provider lazy properties. Because it reads the raw lazy fields, the value
 * it returns is the same instance that ApproverApiResponseCallback posts to.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelLiveDataProvider extends Lambda implements Function0 {
    // selects which live data of the view model is returned
    public final int variant;
    public final PlannedOvertimeApproverViewModel viewModel;

    public ViewModelLiveDataProvider(PlannedOvertimeApproverViewModel viewModel, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // The outer and inner switches test the same variant, so the result depends on it alone.
        // Variant 0 gives approvedLiveData, 1 gives pendingLiveData, and any other value gives
        // rejectedLiveData.
        switch (this.variant) {
            case 0:
                switch (this.variant) {
                    case 0:
                        return (MutableLiveData) this.viewModel.approvedLiveData.getValue();
                    case 1:
                        return (MutableLiveData) this.viewModel.pendingLiveData.getValue();
                    default:
                        return (MutableLiveData) this.viewModel.rejectedLiveData.getValue();
                }
            case 1:
                switch (this.variant) {
                    case 0:
                        return (MutableLiveData) this.viewModel.approvedLiveData.getValue();
                    case 1:
                        return (MutableLiveData) this.viewModel.pendingLiveData.getValue();
                    default:
                        return (MutableLiveData) this.viewModel.rejectedLiveData.getValue();
                }
            default:
                switch (this.variant) {
                    case 0:
                        return (MutableLiveData) this.viewModel.approvedLiveData.getValue();
                    case 1:
                        return (MutableLiveData) this.viewModel.pendingLiveData.getValue();
                    default:
                        return (MutableLiveData) this.viewModel.rejectedLiveData.getValue();
                }
        }
    }
}
