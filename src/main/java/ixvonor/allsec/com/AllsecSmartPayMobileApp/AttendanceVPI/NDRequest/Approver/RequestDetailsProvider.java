/*
 * Resolves one of the view model's three details holders as a Function0 for a Lazy. Index 0 gives
 * the pending holder, 1 the rejected holder and any other value the approved holder.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Lazily exposes one of the view model's request details holders, chosen by index.
public final class RequestDetailsProvider extends Lambda implements Function0 {
    public final int index;
    public final DashBoardApproverViewModel viewModel;

    public RequestDetailsProvider(DashBoardApproverViewModel viewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DashBoardApproverViewModel viewModel = this.viewModel;
        int i = this.index;
        // The outer and inner switches test the same value, so only the inner case matching the
        // outer one is ever reached, and the result depends on index alone.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // Calling getValue on the source Lazy creates the holder on first use, or
                        // returns the one already made, for instance when a response listener
                        // posted to it first.
                        return (MutableLiveData) viewModel.pendingDetailsLazy.getValue();
                    case 1:
                        return (MutableLiveData) viewModel.rejectedDetailsLazy.getValue();
                    default:
                        return (MutableLiveData) viewModel.approvedDetailsLazy.getValue();
                }
            case 1:
                switch (i) {
                    case 0:
                        return (MutableLiveData) viewModel.pendingDetailsLazy.getValue();
                    case 1:
                        return (MutableLiveData) viewModel.rejectedDetailsLazy.getValue();
                    default:
                        return (MutableLiveData) viewModel.approvedDetailsLazy.getValue();
                }
            default:
                switch (i) {
                    case 0:
                        return (MutableLiveData) viewModel.pendingDetailsLazy.getValue();
                    case 1:
                        return (MutableLiveData) viewModel.rejectedDetailsLazy.getValue();
                    default:
                        return (MutableLiveData) viewModel.approvedDetailsLazy.getValue();
                }
        }
    }
}
