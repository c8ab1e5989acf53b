/*
 * Supplies one of the six MutableLiveData slots of NDRequestViewModel2, chosen by kind, as a
 * zero-argument Kotlin function. invoke defers to getLiveData, which uses the same kind mapping as
 * AuthResponseListener, so a provider and a listener with equal kind share one slot.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

public final class LiveDataProvider extends Lambda implements kotlin.jvm.functions.Function0 {


    @Override // functions.Function0
    public final Object invoke() {

        // Every branch returns getLiveData(), so the kind mapping lives only there.
        switch (kind) {
            case 0: {
                return getLiveData();
            }
            case 1: {
                return getLiveData();
            }
            case 2: {
                return getLiveData();
            }
            case 3: {
                return getLiveData();
            }
            case 4: {
                return getLiveData();
            }
            default: {
                return getLiveData();
            }
        }


    }

    public final int kind;
    public final NDRequestViewModel2 viewModel;

    public LiveDataProvider(NDRequestViewModel2 viewModel, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Kinds 0 to 4 pick the first to fifth slot, and any other value, for example 9, picks the
     * sixth. The slot is fetched from the view model on each call and not kept here.
     */
    public final MutableLiveData getLiveData()  {
        switch (kind) {
            case 0:{
                return (MutableLiveData) viewModel.firstResponseLiveData.getValue();
            }
            case 1:{
                return (MutableLiveData) viewModel.secondResponseLiveData.getValue();
            }
            case 2:{
                return (MutableLiveData) viewModel.thirdResponseLiveData.getValue();
            }
            case 3:{
                return (MutableLiveData) viewModel.fourthResponseLiveData.getValue();
            }
            case 4:{
                return (MutableLiveData) viewModel.fifthResponseLiveData.getValue();
            }
            default:{
                return (MutableLiveData) viewModel.sixthResponseLiveData.getValue();
            }
        }

    }

}
