package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

public final class TaxSummaryViewModel extends ViewModel {

    public Context context;
    public String employeeId;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String text6;
    public String text7;
    public String text8;

    /**
     * Never returns null. When the context is unset, the call below is followed by throw null, so
     * callers get an exception.
     */
    public final Context requireContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Z5.c_2.n0("mcontext");
        throw null;
    }

    /**
     * Same rule for the employee id.
     */
    public final String getEmployeeId() {
        String employeeId = this.employeeId;
        if (employeeId != null) {
            return employeeId;
        }
        Z5.c_2.n0("EmployeeId");
        throw null;
    }

    /**
     * lazyLiveDataN resolves through TaxSummaryLiveDataProvider to the plain fields shifted by
     * three, from lazyLiveData0 to liveData3 up to lazyLiveData3 to liveData6.
     */
    public final Lazy liveData6 = Z5.c_2.M(LiveDataProvider.SIX);
    public final Lazy lazyLiveData3 = Z5.c_2.M(new TaxSummaryLiveDataProvider(this, 3));
    public final Lazy liveData5 = Z5.c_2.M(LiveDataProvider.FIVE);
    public final Lazy lazyLiveData2 = Z5.c_2.M(new TaxSummaryLiveDataProvider(this, 2));
    public final Lazy liveData4 = Z5.c_2.M(LiveDataProvider.FOUR);
    public final Lazy lazyLiveData1 = Z5.c_2.M(new TaxSummaryLiveDataProvider(this, 1));
    public final Lazy liveData3 = Z5.c_2.M(LiveDataProvider.THREE);
    public final Lazy lazyLiveData0 = Z5.c_2.M(new TaxSummaryLiveDataProvider(this, 0));
}
