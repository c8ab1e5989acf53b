/*
 * Resolves an alias Lazy of NewRateTaxViewModel to one of its factory-built LiveData, chosen by
 * the id given at construction. The view model builds liveData1Lazy with id 0, liveData3Lazy with
 * id 2 and liveData5Lazy with id 1. Each alias therefore returns the same MutableLiveData instance
 * as its target, and observers of the alias see the values that AuthResponseListener posts.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataProvider extends Lambda implements Function0 {
    public final NewRateTaxViewModel viewModel;
    public final int id;

    @Override
    public final Object invoke() {
        NewRateTaxViewModel viewModel = this.viewModel;
        int id = this.id;
        // Every outer branch runs the same inner switch on the same id, so only the inner switch
        // decides the result. Id 0 gives liveData0Lazy's value, id 1 gives liveData4Lazy's, and
        // any other id, such as 2, gives liveData2Lazy's.
        switch (id) {
            case 0: {
                MutableLiveData result = null;

                // Check the id to determine which LiveData to return
                switch (id) {
                    case 0: {
                        // Calling getValue on the target Lazy creates its LiveData on first use,
                        // so resolving the alias first still yields the one shared instance.
                        result = (MutableLiveData) viewModel.liveData0Lazy.getValue();
                        break;
                    }
                    case 1: {
                        result = (MutableLiveData) viewModel.liveData4Lazy.getValue();
                        break;
                    }
                    default: {
                        result = (MutableLiveData) viewModel.liveData2Lazy.getValue();
                        break;
                    }
                }
                return result;
            }
            case 1: {
                MutableLiveData result = null;

                // Check the id to determine which LiveData to return
                switch (id) {
                    case 0: {
                        result = (MutableLiveData) viewModel.liveData0Lazy.getValue();
                        break;
                    }
                    case 1: {
                        result = (MutableLiveData) viewModel.liveData4Lazy.getValue();
                        break;
                    }
                    default: {
                        result = (MutableLiveData) viewModel.liveData2Lazy.getValue();
                        break;
                    }
                }
                return result;
            }
            default: {
                MutableLiveData result = null;

                // Check the id to determine which LiveData to return
                switch (id) {
                    case 0: {
                        result = (MutableLiveData) viewModel.liveData0Lazy.getValue();
                        break;
                    }
                    case 1: {
                        result = (MutableLiveData) viewModel.liveData4Lazy.getValue();
                        break;
                    }
                    default: {
                        result = (MutableLiveData) viewModel.liveData2Lazy.getValue();
                        break;
                    }
                }
                return result;
            }
        }
    }

    public LiveDataProvider(NewRateTaxViewModel viewModel, int id) {
        // Arity 0 matches Function0. The view model, passed from a field initializer, is read only
        // when invoke runs, after construction.
        super(0);
        this.id = id;
        this.viewModel = viewModel;
    }
}
