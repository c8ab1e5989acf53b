/*
 * Supplies one of ConfirmationViewModel's lazily made LiveData values on demand, choosing it by
 * the index given at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ConfirmationLiveDataProvider extends Lambda<MutableLiveData> implements Function0<MutableLiveData> {

    public final int index;
    public final ConfirmationViewModel viewModel;

    public ConfirmationLiveDataProvider(ConfirmationViewModel viewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final MutableLiveData invoke() {
        // Index 0 gives searchLiveData and 1 gives valueLiveData; every other index, including the
        // 2 the view model passes, gives tabLiveData.
        switch (index) {
            case 0:
                return (MutableLiveData) viewModel.searchLiveData.getValue();
            case 1:
                return (MutableLiveData) viewModel.valueLiveData.getValue();
            default:
                return (MutableLiveData) viewModel.tabLiveData.getValue();
        }
    }
}
