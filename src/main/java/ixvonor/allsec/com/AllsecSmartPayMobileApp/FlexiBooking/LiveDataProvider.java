package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import androidx.lifecycle.I_2;

import app.boxes.n_2;

import i6.a_2;

/**
 * Reads one of the view model's holders. Variants 0 to 3 pick liveDataLazy0 to liveDataLazy3, and
 * any other value picks liveDataLazy4. Reading forces that holder to be created.
 */
public final class LiveDataProvider extends n_2 implements a_2 {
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

    public final I_2 getLiveData() {
        int variant = this.variant;
        FlexiBookingViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                return (I_2) viewModel.liveDataLazy0.getValue();
            case 1:
                return (I_2) viewModel.liveDataLazy1.getValue();
            case 2:
                return (I_2) viewModel.liveDataLazy2.getValue();
            case 3:
                return (I_2) viewModel.liveDataLazy3.getValue();
            default:
                return (I_2) viewModel.liveDataLazy4.getValue();
        }
    }
}
