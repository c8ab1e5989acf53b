/*
 * Function0 lambda that returns one of the two MutableLiveData holders of an
 * OvertimeRequestViewModel, and calling it forces that holder's Lazy to create the object if
 * needed. Kind 0 returns secondaryLiveData's value and any other kind returns primaryLiveData's.
 * The view model wraps instances of this class in its own Lazy fields: primaryLiveDataProvider
 * with kind 1 and secondaryLiveDataProvider with kind 0, so each provider resolves to the matching
 * holder.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataProvider extends Lambda implements Function0 {
    public final OvertimeRequestViewModel viewModel;
    public final int getKind;

    public LiveDataProvider(OvertimeRequestViewModel overtimeRequestViewModel, int kind) {
        super(0);
        this.getKind = kind;
        this.viewModel = overtimeRequestViewModel;
    }

    @Override
    public final Object invoke() {
        OvertimeRequestViewModel viewModel = this.viewModel;
        int kind = this.getKind;
        // The outer and inner switches test the same kind, so only the inner one decides the
        // result.
        switch (kind) {
            case 0: {
                MutableLiveData value;
                switch (kind) {
                    case 0:
                        value = (MutableLiveData) viewModel.secondaryLiveData.getValue();
                        break;
                    default:
                        value = (MutableLiveData) viewModel.primaryLiveData.getValue();
                        break;
                }
                return value;
            }
            default: {
                MutableLiveData value;
                switch (kind) {
                    case 0:
                        value = (MutableLiveData) viewModel.secondaryLiveData.getValue();
                        break;
                    default:
                        value = (MutableLiveData) viewModel.primaryLiveData.getValue();
                        break;
                }
                return value;
            }
        }
    }
}
