/*
 * Returns one of the view model's five lazily built MutableLiveData objects, picked by a fixed
 * mode, so a Lazy wrapping this supplier yields the very same instance as the matching LiveData
 * Lazy. Modes 0 to 3 pick auth, validation, dashboard and config, and any other mode, such as the
 * 4 the view model passes, picks approval.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ApproverLiveDataSupplier extends Lambda implements Function0 {
    public final int mode;
    public final OBRequest_PendingApprover2 viewModel;

    public ApproverLiveDataSupplier(OBRequest_PendingApprover2 viewModel, int mode) {
        super(0);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final MutableLiveData getLiveData() {
        switch (this.mode) {
            case 0:
                return (MutableLiveData) this.viewModel.authLiveData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.validationLiveData.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.dashboardLiveData.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.configLiveData.getValue();
            default:
                return (MutableLiveData) this.viewModel.approvalLiveData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch returns the same getLiveData result; the switch adds no behaviour of its
        // own.
        switch (this.mode) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            case 3:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
