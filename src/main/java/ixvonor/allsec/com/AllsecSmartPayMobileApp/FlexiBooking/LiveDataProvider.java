/*
 * Serves as the lazy initializer for the view model's SourceLazy holders by returning the instance
 * already held by the matching liveDataLazy, never a new one. The variant maps one to one: 0 to
 * liveDataLazy0 through 3 to liveDataLazy3, and 4 or any other value to liveDataLazy4.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataProvider extends Lambda implements Function0 {
    public final int variant;
    public final FlexiBookingViewModel viewModel;

    public LiveDataProvider(FlexiBookingViewModel viewModel, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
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

    public final MutableLiveData getLiveData() {
        int variant = this.variant;
        // Reading the holder here forces its factory to run if nothing has posted yet, so
        // whichever side is read first creates the shared instance.
        FlexiBookingViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                return (MutableLiveData) viewModel.liveDataLazy0.getValue();
            case 1:
                return (MutableLiveData) viewModel.liveDataLazy1.getValue();
            case 2:
                return (MutableLiveData) viewModel.liveDataLazy2.getValue();
            case 3:
                return (MutableLiveData) viewModel.liveDataLazy3.getValue();
            default:
                return (MutableLiveData) viewModel.liveDataLazy4.getValue();
        }
    }
}
