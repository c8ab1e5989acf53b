/*
 * ViewModel holding two lazily created MutableLiveData holders, primaryData and secondaryData;
 * each is built by a LiveDataSupplier on its first getValue and reused afterwards.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

public final class ApproverViewModel extends ViewModel {
    public final kotlin.Lazy primaryData;
    public final kotlin.Lazy secondaryData;

    public ApproverViewModel() {
        this.primaryData = LazyKt.lazy(LiveDataSupplier.FACTORY_1);
        LazyKt.lazy(new ViewModelLiveDataGetter(this, 1));
        this.secondaryData = LazyKt.lazy(LiveDataSupplier.FACTORY_0);
        LazyKt.lazy(new ViewModelLiveDataGetter(this, 0));
    }
}
