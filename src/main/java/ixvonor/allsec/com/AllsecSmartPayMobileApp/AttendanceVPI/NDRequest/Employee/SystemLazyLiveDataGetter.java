/*
 * Supplies the initial value for the *Lazy fields of SystemRequestViewModel by returning one of
 * its LiveData holders, chosen by index. Index 0 gives summaryLiveData, 1 approvedLiveData, 2
 * pendingLiveData, 3 statusLiveData, 4 historyLiveData, and anything else rejectedLiveData.
 * Reading the target Lazy creates the holder on first use, so both routes share one instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SystemLazyLiveDataGetter extends Lambda implements Function0 {
    public final int index;
    public final SystemRequestViewModel viewModel;

    public SystemLazyLiveDataGetter(SystemRequestViewModel systemRequestViewModel, int i) {
        super(0);
        this.index = i;
        this.viewModel = systemRequestViewModel;
    }

    public final MutableLiveData getLiveData() {
        // The view model's fields are read when the owning Lazy is first accessed, not at
        // construction. So it does not matter that the constructor assigns some target fields
        // after the Lazy that uses them.
        SystemRequestViewModel systemRequestViewModel = this.viewModel;
        switch (this.index) {
            case 0:
                return (MutableLiveData) systemRequestViewModel.summaryLiveData.getValue();
            case 1:
                return (MutableLiveData) systemRequestViewModel.approvedLiveData.getValue();
            case 2:
                return (MutableLiveData) systemRequestViewModel.pendingLiveData.getValue();
            case 3:
                return (MutableLiveData) systemRequestViewModel.statusLiveData.getValue();
            case 4:
                return (MutableLiveData) systemRequestViewModel.historyLiveData.getValue();
            // rejectedLazy is built with index 0 and approvedLazy with index 5, so they resolve to
            // summaryLiveData and rejectedLiveData respectively. Go by the index, not the field
            // name.
            default:
                return (MutableLiveData) systemRequestViewModel.rejectedLiveData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // All branches make the same call.
        switch (this.index) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            case 3:
                return getLiveData();
            case 4:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
