/*
 * Supplies the MutableLiveData behind one of PlannedOTApproverViewModel2's public accessors, as a
 * no-argument Kotlin function handed to LazyKt.lazy. Its index maps 0 to authLiveData, 1 to
 * validationLiveData, 2 to configLiveData, 3 to dashboardLiveData and any other value to
 * statusLiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataProvider extends Lambda implements Function0 {
    public final int index;
    public final PlannedOTApproverViewModel2 viewModel;

    public LiveDataProvider(PlannedOTApproverViewModel2 plannedOTApproverViewModel2, int i) {
        super(0);
        this.index = i;
        this.viewModel = plannedOTApproverViewModel2;
    }

    /**
     * getValue on the backing Lazy builds the LiveData on first use and returns that same object
     * afterwards, so the callback's posts and the screen's observers meet on one instance.
     */
    public final MutableLiveData getLiveData() {
        int i = this.index;
        PlannedOTApproverViewModel2 plannedOTApproverViewModel2 = this.viewModel;
        switch (i) {
            case 0:
                return (MutableLiveData) plannedOTApproverViewModel2.authLiveData.getValue();
            case 1:
                return (MutableLiveData) plannedOTApproverViewModel2.validationLiveData.getValue();
            case 2:
                return (MutableLiveData) plannedOTApproverViewModel2.configLiveData.getValue();
            case 3:
                return (MutableLiveData) plannedOTApproverViewModel2.dashboardLiveData.getValue();
            default:
                return (MutableLiveData) plannedOTApproverViewModel2.statusLiveData.getValue();
        }
    }

    /**
     * Every index takes the same path; the Lazy calls invoke once to obtain its value.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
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
