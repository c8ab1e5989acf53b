/*
 * A Kotlin Function0 that reads one of three VpfUpdateViewModel holders each time it is invoked:
 * tag 0 errorLiveData, tag 1 resultLiveData, any other tag messageLiveData. The choice is fixed at
 * construction, but the value is read at call time, so later updates are seen. The result is
 * whatever the holder currently contains, null included.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the current value of one VpfUpdateViewModel LiveData, cast to androidx.lifecycle.MutableLiveData.
 * Arity 0 is passed to Lambda.
 */
public final class ViewModelProviderSupplier extends Lambda implements Function0  {

    /**
     * Chooses the holder; it never changes after construction.
     */
    public final int id;
    public final VpfUpdateViewModel viewModel;


    public ViewModelProviderSupplier(VpfUpdateViewModel vpfUpdateViewModel, int i) {
        super(0);
        this.id = i;
        this.viewModel = vpfUpdateViewModel;

    }
    @Override
    public final Object invoke() {
        androidx.lifecycle.MutableLiveData obj;
        int selector = id;
        switch (selector) {
            case 0:
                // The inner switch tests the same selector again, so each outer case reaches the
                // same branch: 0 errorLiveData, 1 resultLiveData, anything else messageLiveData.
                switch (selector) {
                    case 0:
                    // getValue returns null before any value is set, and the cast lets null
                    // through; a value that is not a MutableLiveData throws ClassCastException.
                    obj = (androidx.lifecycle.MutableLiveData) viewModel.errorLiveData.getValue();

                        break;
                    case 1:
                        obj=(androidx.lifecycle.MutableLiveData) viewModel.resultLiveData.getValue();
                        break;
                    default:
                        obj=(androidx.lifecycle.MutableLiveData) viewModel.messageLiveData.getValue();
                        break;
                }
                break;
            case 1:
                switch (selector) {
                    case 0:
                        obj = (androidx.lifecycle.MutableLiveData) viewModel.errorLiveData.getValue();
                        break;
                    case 1:
                        obj=(androidx.lifecycle.MutableLiveData) viewModel.resultLiveData.getValue();
                        break;
                    default:
                        obj=(androidx.lifecycle.MutableLiveData) viewModel.messageLiveData.getValue();
                        break;
                }
                break;
            default:
                switch (selector) {
                    case 0:
                        obj = (androidx.lifecycle.MutableLiveData) viewModel.errorLiveData.getValue();
                        break;
                    case 1:
                        obj=(androidx.lifecycle.MutableLiveData) viewModel.resultLiveData.getValue();
                        break;
                    default:
                        obj=(androidx.lifecycle.MutableLiveData) viewModel.messageLiveData.getValue();
                        break;
                }
                break;
        }
        // For example, id 7 takes the default outer and inner branches and returns
        // messageLiveData's value.
        return obj;
    }
}
