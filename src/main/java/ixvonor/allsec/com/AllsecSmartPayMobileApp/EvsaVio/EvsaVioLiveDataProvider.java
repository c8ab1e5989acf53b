/*
 * Resolves one of EvsaVioViewModel's factory-backed LiveData when a Lazy first asks for it,
 * picking the field by the id given at construction. The view model builds its alias Lazy fields
 * from this class, so each alias and its target share one MutableLiveData instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class EvsaVioLiveDataProvider extends Lambda implements Function0 {
    public final EvsaVioViewModel viewModel;
    public final int id;

    public final MutableLiveData getLiveData() {
        EvsaVioViewModel viewModel = this.viewModel;
        int id = this.id;
        // Ids 0 to 5 pick login, save, details, status, delete and total in that order. Any other
        // id, such as 6, falls through to errorLiveData.
        switch (id) {
            case 0: {
                MutableLiveData loginLiveData = (MutableLiveData) viewModel.loginLiveData.getValue();
                return loginLiveData;
            }
            case 1: {
                MutableLiveData saveLiveData = (MutableLiveData) viewModel.saveLiveData.getValue();
                return saveLiveData;
            }
            case 2: {
                MutableLiveData detailsLiveData = (MutableLiveData) viewModel.detailsLiveData.getValue();
                return detailsLiveData;
            }
            case 3: {
                MutableLiveData statusLiveData = (MutableLiveData) viewModel.statusLiveData.getValue();
                return statusLiveData;
            }
            case 4: {
                MutableLiveData deleteLiveData = (MutableLiveData) viewModel.deleteLiveData.getValue();
                return deleteLiveData;
            }
            case 5: {
                MutableLiveData totalLiveData = (MutableLiveData) viewModel.totalLiveData.getValue();
                return totalLiveData;
            }
            default: {
                MutableLiveData errorLiveData = (MutableLiveData) viewModel.errorLiveData.getValue();
                return errorLiveData;
            }
        }
    }

    @Override
    public final Object invoke() {
        return getLiveData();
    }

    public EvsaVioLiveDataProvider(EvsaVioViewModel viewModel, int id) {
        // The 0 passed to Lambda is the function's arity, which matches Function0's invoke taking
        // no arguments.
        super(0);
        this.id = id;
        this.viewModel = viewModel;
    }
}
