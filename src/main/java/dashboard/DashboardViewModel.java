package dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;

import kotlin.Lazy;

/** The dashboard reply that LeaveCompOffResponseHandler (kind 8) posts to ui. */
public final class DashboardViewModel extends ViewModel {
    public final Lazy ui = Intrinsics.lazy(() -> new MutableLiveData());
}
