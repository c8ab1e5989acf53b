/*
 * Supplies one of PendingApproverViewModel's store holders to a lazy property of that view model,
 * picked by the index given at construction. invoke only forwards to liveData, so every index
 * takes the same path and the choice is made there.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import androidx.lifecycle.MutableLiveData;

public final class PendingApproverLiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final PendingApproverViewModel viewModel;

    public PendingApproverLiveDataProvider(PendingApproverViewModel viewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return this.liveData();
            }
            case 1: {
                return this.liveData();
            }
            case 2: {
                return this.liveData();
            }
            case 3: {
                return this.liveData();
            }
        }
        return this.liveData();
    }

    // The index selects which of the view model's live data holders is exposed.
    public final MutableLiveData liveData() {
        // Index 3 falls out of the switch to store7, and any number outside 0 to 3 hits default
        // and gets store8. For example, liveData4 is built with 4, so it exposes store8, the
        // holder that approveOrReject's callback fills.
        switch (this.index) {
            default: {
                return (MutableLiveData)this.viewModel.store8.getValue();
            }
            case 0: {
                return (MutableLiveData)this.viewModel.store4.getValue();
            }
            case 1: {
                return (MutableLiveData)this.viewModel.store5.getValue();
            }
            case 2: {
                return (MutableLiveData)this.viewModel.store6.getValue();
            }
            case 3: 
        }
        return (MutableLiveData)this.viewModel.store7.getValue();
    }
}
