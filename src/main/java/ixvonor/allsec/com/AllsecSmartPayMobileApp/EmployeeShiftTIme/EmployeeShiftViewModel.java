package ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import runtime.RuntimeHelpers;

import kotlin.Lazy;

public final class EmployeeShiftViewModel extends ViewModel {
    public Context appContext;
    public String firstValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String secondValue;
    public String thirdValue;

    /**
     * Each holder lazy reads its LiveData lazy when first accessed, so both resolve to the same
     * instance. Nothing runs during construction.
     */
    public final Lazy secondaryLiveData = RuntimeHelpers.lazy(LiveDataFactory.secondaryFactory);
    public final Lazy secondaryLiveDataHolder = RuntimeHelpers.lazy(new LiveDataProvider(this, 1));
    public final Lazy primaryLiveData = RuntimeHelpers.lazy(LiveDataFactory.primaryFactory);
    public final Lazy primaryLiveDataHolder = RuntimeHelpers.lazy(new LiveDataProvider(this, 0));

    /**
     * This throws if appContext was never assigned. The error paths in LoginResponseHandler reach
     * here.
     */
    public final Context getContext() {
        Context context = this.appContext;
        if (context != null) {
            return context;
        }
        RuntimeHelpers.throwUninitializedProperty("mcontext");
        throw null;
    }
}
