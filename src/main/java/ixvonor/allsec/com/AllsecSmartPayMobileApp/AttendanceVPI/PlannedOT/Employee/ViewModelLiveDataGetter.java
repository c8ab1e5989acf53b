/*
 * Zero-argument lazy initializer that returns one of the view model's two reply streams. The
 * stream lazies cache their values, so it returns the same instance AuthResponseListener posts to.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelLiveDataGetter extends Lambda implements Function0 {
    public final int kind;
    public final PlannedOtViewModel viewModel;

    public ViewModelLiveDataGetter(PlannedOtViewModel plannedOtViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = plannedOtViewModel;
    }

    @Override
    public final Object invoke() {
        MutableLiveData value = null;
        // The outer and inner switches test the same kind, so only the inner choice matters: 0
        // reads secondaryResponse, and any other value reads primaryResponse.
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        value = (MutableLiveData) viewModel.secondaryResponse.getValue();
                        break;
                    default:
                        value = (MutableLiveData) viewModel.primaryResponse.getValue();
                        break;
                }
                break;
            default:
                switch (this.kind) {
                    case 0:
                        value = (MutableLiveData) viewModel.secondaryResponse.getValue();
                        break;
                    default:
                        value = (MutableLiveData) viewModel.primaryResponse.getValue();
                        break;
                }
                break;
        }
        // Every path assigns value, so the null start is never returned. Reading the stream also
        // creates it if no reply has arrived yet.
        return value;
    }
}
