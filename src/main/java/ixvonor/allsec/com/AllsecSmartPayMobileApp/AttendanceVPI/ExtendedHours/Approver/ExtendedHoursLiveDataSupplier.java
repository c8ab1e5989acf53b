/*
 * Lets a view model expose one MutableLiveData through a second Lazy field. invoke reads the view
 * model's matching data Lazy, which creates the instance on first use, and returns that same
 * object. Kind 0 gives request details, kind 1 gives dashboard counts and any other kind gives
 * correction details.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ExtendedHoursLiveDataSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ExtendedHoursApproverViewModel viewModel;

    public ExtendedHoursLiveDataSupplier(ExtendedHoursApproverViewModel extendedHoursApproverViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = extendedHoursApproverViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (MutableLiveData) this.viewModel.requestDetailsData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.dashboardCountData.getValue();
            default:
                return (MutableLiveData) this.viewModel.correctionDetailsData.getValue();
        }
    }
}
