/*
 * Supplies one of a DashboardViewModel's LiveData holders to a Kotlin lazy, by index. invoke
 * forwards to getViewModelStore, which reads one of the model's Lazy fields, creating its value on
 * first use, and returns that value as MutableLiveData. Because the model wraps these providers in
 * LazyKt.lazy, the lookup runs only when such a Lazy is first read, and by then the Lazy field it
 * targets must already be assigned.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Extends Kotlin's Lambda with arity 0 so that an instance can be passed as the Function0 that
 * LazyKt.lazy expects.
 */
public final class StoreOwnerProvider extends Lambda implements Function0 {

    public final int index;

    public final DashboardViewModel owner;

    public StoreOwnerProvider(DashboardViewModel owner, int mode) {
        // The arity 0 given to Lambda matches Function0's zero arguments.
        super(0);
        this.index = mode;
        this.owner = owner;
    }

    /**
     * Indexes 0 to 5 pick dataState, errorState, selectionState, formState, listState and
     * titleState, and any other value picks resultState. The value is cast to MutableLiveData, and the cast
     * throws if the value has another type.
     */
    public final MutableLiveData getViewModelStore() {
        int i = this.index;
        DashboardViewModel viewmodel = owner;
        switch (i) {
            case 0:
                return (MutableLiveData) viewmodel.dataState.getValue();
            case 1:
                return (MutableLiveData) viewmodel.errorState.getValue();
            case 2:
                return (MutableLiveData) viewmodel.selectionState.getValue();
            case 3:
                return (MutableLiveData) viewmodel.formState.getValue();
            case 4:
                return (MutableLiveData) viewmodel.listState.getValue();
            case 5:
                return (MutableLiveData) viewmodel.titleState.getValue();
            default:
                return (MutableLiveData) viewmodel.resultState.getValue();
        }
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        switch (i) {
            case 0: return getViewModelStore();
            case 1: return getViewModelStore();
            case 2: return getViewModelStore();
            case 3: return getViewModelStore();
            case 4: return getViewModelStore();
            case 5: return getViewModelStore();
            default: return getViewModelStore();
        }
    }
}
