/*
 * Lazy initializer that returns the MutableLiveData the view model already holds instead of making
 * a new one. Kind 0 gives listLiveData's value and any other kind gives detailLiveData's, creating
 * it first if needed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LeaveLiveDataProvider extends Lambda implements Function0 {
    public final int kind;
    public final LeaveViewModel viewModel;

    public LeaveLiveDataProvider(LeaveViewModel leaveViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = leaveViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        LeaveViewModel leaveViewModel = this.viewModel;
        return i != 0 ? (MutableLiveData) leaveViewModel.detailLiveData.getValue() : (MutableLiveData) leaveViewModel.listLiveData.getValue();
    }
}
