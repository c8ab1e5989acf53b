package dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

/** The dashboard reply that LeaveCompOffResponseHandler (kind 8) posts to ui. */
public final class DashboardViewModel extends ViewModel {
    public final Lazy ui = LazyKt.lazy(() -> new MutableLiveData());
}
