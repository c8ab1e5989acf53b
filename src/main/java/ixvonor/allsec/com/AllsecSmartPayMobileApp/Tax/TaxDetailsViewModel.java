/*
 * Holds the state of the tax-details screen: session strings, the context used by
 * TaxDetailsCallback, and three pairs of lazy MutableLiveData fields. In each pair, liveDataN
 * creates the object and lazyLiveDataN returns that same object through
 * TaxDetailsLiveDataProvider.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class TaxDetailsViewModel extends ViewModel {

    /**
     * Must be assigned before a reply arrives, because TaxDetailsCallback reaches it through
     * requireContext.
     */
    public Context context;
    public String CompanyId;
    public String Session_Key;
    public String MobileUserId;
    public String CompanyCode;
    public String selectedmonth;
    public String download_name;
    public String payDate;
    public String EmployeeId;

    /**
     * Throws UninitializedPropertyAccessException naming "mcontext" while context is null; the
     * throw null after it is never reached.
     */
    public final Context requireContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mcontext");
        throw null;
    }

    public final String getEmployeeId() {
        String employeeId = this.EmployeeId;
        if (employeeId != null) {
            return employeeId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    /**
     * Declaration order does not matter here, because nothing is created until getValue is first
     * called.
     */
    public final Lazy liveData2 = LazyKt.lazy(LiveDataProvider.TWO);
    public final Lazy lazyLiveData2 = LazyKt.lazy(new TaxDetailsLiveDataProvider(this, 2));
    public final Lazy liveData1 = LazyKt.lazy(LiveDataProvider.ONE);
    public final Lazy lazyLiveData1 = LazyKt.lazy(new TaxDetailsLiveDataProvider(this, 1));
    public final Lazy liveData0 = LazyKt.lazy(LiveDataProvider.ZERO);
    public final Lazy lazyLiveData0 = LazyKt.lazy(new TaxDetailsLiveDataProvider(this, 0));
}
