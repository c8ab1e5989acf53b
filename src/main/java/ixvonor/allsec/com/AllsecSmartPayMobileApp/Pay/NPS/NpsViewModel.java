package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds request fields and the three result LiveData. The string fields are public and assigned
 * from outside, and only two of them have checked getters.
 */
public final class NpsViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public String sessionKey;
    public String deviceId;
    public String MobileUserId;
    public String authToken;
    public String clientCode;
    public String formatId;
    public String requestType;
    public String basicValue;
    public String npsValue;
    public String npsPercent;
    public String pranNumber;
    public Context mcontext;
    // Each LiveData is created on first use; the matching provider hands out the same instance.
    public final Lazy secondLiveData = LazyKt.lazy(NpsLiveDataFactory.secondFactory);
    public final Lazy secondLiveDataProvider = LazyKt.lazy(new NpsLiveDataProvider(this, 1));
    public final Lazy firstLiveData = LazyKt.lazy(NpsLiveDataFactory.firstFactory);
    public final Lazy firstLiveDataProvider = LazyKt.lazy(new NpsLiveDataProvider(this, 0));
    public final Lazy thirdLiveData = LazyKt.lazy(NpsLiveDataFactory.thirdFactory);
    public final Lazy thirdLiveDataProvider = LazyKt.lazy(new NpsLiveDataProvider(this, 2));

    /**
     * Throws UninitializedPropertyAccessException if mcontext was never assigned, so callers never
     * receive null.
     */
    public final Context getMcontext() {
        Context context = this.mcontext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mcontext");
        }

        return context;
    }

    /**
     * Same rule as getMcontext for MobileUserId. The other string fields are read directly and may
     * still be null.
     */
    public final String getMobileUserId() {
        String mobileUserId = this.MobileUserId;
        if (mobileUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        }

        return mobileUserId;
    }


}
