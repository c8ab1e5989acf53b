/*
 * Lazily hands out one of a view model's two MutableLiveData holders, picked by id: 0 selects
 * secondaryData and any other id selects primaryData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataGetter extends Lambda implements Function0 {
    public final NDRequestViewModel viewModel;
    public final int id;

    public LiveDataGetter(NDRequestViewModel nDRequestViewModel, int id2) {
        super(0);
        this.id = id2;
        this.viewModel = nDRequestViewModel;
    }

    private MutableLiveData getLiveData() {
        switch (this.id) {
            case 0:
                // getValue forces the view model's own Lazy, so the holder is created on first
                // access and the same instance is returned every time after that.
                return (MutableLiveData) this.viewModel.secondaryData.getValue();
            default:
                return (MutableLiveData) this.viewModel.primaryData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
