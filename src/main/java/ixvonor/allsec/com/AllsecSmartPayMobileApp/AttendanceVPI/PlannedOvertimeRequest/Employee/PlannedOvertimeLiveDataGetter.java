/*
 * Zero-argument function that, when a lazy evaluates it, returns one of the six MutableLiveData
 * held by a PlannedOvertimeViewModel2, picked by kind. The view model wraps each getter in a
 * second lazy, so both lazies of a pair yield the same MutableLiveData instance, and anything
 * posted through one is seen by observers of the other.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlannedOvertimeLiveDataGetter extends Lambda implements Function0 {

    // Selects which live data this getter returns.
    public final int kind;

    public final PlannedOvertimeViewModel2 viewModel;

    public PlannedOvertimeLiveDataGetter(PlannedOvertimeViewModel2 viewModel, int kind) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments, which
        // matches Function0.
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Each lazy is assumed to hold an MutableLiveData. A factory producing another type makes this fail with
     * ClassCastException.
     */
    public final MutableLiveData getLiveData() {
        switch (this.kind) {
            case 0:
                return (MutableLiveData) this.viewModel.validationLiveData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.tableLiveData.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.detailLiveData.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.deleteLiveData.getValue();
            case 4:
                return (MutableLiveData) this.viewModel.cancelLiveData.getValue();
            default:
                return (MutableLiveData) this.viewModel.submitLiveData.getValue();
        }

    }

    @Override
    public final Object invoke() {
        // Every branch calls getLiveData, which does its own switch on kind, so the result depends
        // only on getLiveData.
        switch (this.kind) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            case 3:
                return getLiveData();
            case 4:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
