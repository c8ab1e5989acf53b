/*
 * Resolves one of ModuleViewModel's live data fields by id, as a Kotlin no-argument function for
 * lazy use. Id 0 gives thirdOptions, 1 gives secondOptions, 2 gives firstOptions, and 3 or any
 * other id gives fourthOptions. On each call it reads the field's getValue() and returns it cast
 * to MutableLiveData. The id mapping is the same one LoginResponseListener2 uses.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataProvider extends Lambda implements Function0 {

    public final int id;
    public final ModuleViewModel viewModel;

    public LiveDataProvider(ModuleViewModel moduleViewModel, int id) {
        super(0);
        this.id = id;
        this.viewModel = moduleViewModel;
    }

    public final androidx.lifecycle.MutableLiveData getLiveData() {
        int kind = this.id;
        ModuleViewModel moduleViewModel = this.viewModel;
        switch (kind) {
            case 0:
                return (androidx.lifecycle.MutableLiveData) moduleViewModel.thirdOptions.getValue();
            case 1:
                return (androidx.lifecycle.MutableLiveData) moduleViewModel.secondOptions.getValue();
            case 2:
                return (androidx.lifecycle.MutableLiveData) moduleViewModel.firstOptions.getValue();
            case 3:

                // Id 3 falls through to the return after the switch, reaching fourthOptions just
                // like the default case.
                break;
            default:
                return (androidx.lifecycle.MutableLiveData) moduleViewModel.fourthOptions.getValue();

        }
        return (androidx.lifecycle.MutableLiveData) moduleViewModel.fourthOptions.getValue();
    }

    @Override
    public final Object invoke() {
        int kind = this.id;
        Object result;
        switch (kind) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            default:
                result = getLiveData();
                return result;
        }
    }
}
