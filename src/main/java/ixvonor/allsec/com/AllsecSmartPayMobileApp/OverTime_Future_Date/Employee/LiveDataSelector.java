/*
 * Resolves the view model's six response holders on demand. The view model wraps one instance of
 * this class per kind in a Kotlin lazy. On first use, that instance reads the matching lazy holder
 * from the same view model and returns its MutableLiveData. Because both layers are lazy and
 * Kotlin's lazy keeps its first result, each getter on the view model and the ResponseCallback of
 * the same kind end up sharing one holder object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class LiveDataSelector extends Lambda implements Function0 {
    public final int kind;
    public final OverTimeEmployeeViewModel viewModel;

    public LiveDataSelector(OverTimeEmployeeViewModel overTimeEmployeeViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = overTimeEmployeeViewModel;
    }

    @Override
    public final Object invoke() {
        // Every branch calls select0, which makes its own choice by kind, so the result does not
        // depend on this switch.
        switch (this.kind) {
            case 0:
                return select0();
            case 1:
                return select0();
            case 2:
                return select0();
            case 3:
                return select0();
            case 4:
                return select0();
            default:
                return select0();
        }
    }

    public final MutableLiveData select0() {
        int i = this.kind;
        OverTimeEmployeeViewModel overTimeEmployeeViewModel = this.viewModel;
        Lazy lazy;
        // Kinds map to holders with an offset of three: kind 0 reads lazyFactory3 and kind 3 reads
        // lazyFactory6. Any kind above 4, or below 0, falls to lazyFactory8.
        switch (i) {
            case 0:
                lazy = overTimeEmployeeViewModel.lazyFactory3;
                return (MutableLiveData) lazy.getValue();
            case 1:
                lazy = overTimeEmployeeViewModel.lazyFactory4;
                return (MutableLiveData) lazy.getValue();
            case 2:
                lazy = overTimeEmployeeViewModel.lazyFactory5;
                return (MutableLiveData) lazy.getValue();
            case 3:
                lazy = overTimeEmployeeViewModel.lazyFactory6;
                return (MutableLiveData) lazy.getValue();
            case 4:
                lazy = overTimeEmployeeViewModel.lazyFactory7;
                return (MutableLiveData) lazy.getValue();
            default:
                lazy = overTimeEmployeeViewModel.lazyFactory8;
                return (MutableLiveData) lazy.getValue();
        }
    }
}
