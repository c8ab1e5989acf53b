/*
 * Supplies one of ApproverViewModel's five MutableLiveData holders, as a Kotlin Function0 used to
 * initialise a Lazy. type picks the holder: 0 responseData, 1 requestDetailsData, 2
 * validationData, 3 dashboardData, and any other value approvalData. It returns the instance held
 * by the view model's other Lazy rather than a new one, so both Lazy fields share one live data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataProvider extends Lambda implements Function0 {
    public final int type;
    public final ApproverViewModel viewModel;

    public LiveDataProvider(ApproverViewModel viewModel, int type) {
        // Arity 0 matches Function0.
        super(0);
        this.type = type;
        this.viewModel = viewModel;
    }

    public final MutableLiveData getLiveData() {
        switch(this.type) {
            case 0: {
                return (MutableLiveData)this.viewModel.responseData.getValue();
            }
            case 1: {
                return (MutableLiveData)this.viewModel.requestDetailsData.getValue();
            }
            case 2: {
                return (MutableLiveData)this.viewModel.validationData.getValue();
            }
            case 3: {
                return (MutableLiveData)this.viewModel.dashboardData.getValue();
            }
            default: {
                return (MutableLiveData)this.viewModel.approvalData.getValue();
            }
        }
    }

    @Override
    public Object invoke() {
        // Every case calls getLiveData, so the type takes effect only there.
        switch(this.type) {
            case 0: {
                return this.getLiveData();
            }
            case 1: {
                return this.getLiveData();
            }
            case 2: {
                return this.getLiveData();
            }
            case 3: {
                return this.getLiveData();
            }
            default: {
                return this.getLiveData();
            }
        }
    }
}
