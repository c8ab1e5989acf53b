/*
 * Holds the credentials, device and session identifiers of a login flow, together with four pairs
 * of lazily created live data values for the login, verify, register and session results. In each
 * pair, a mutable holder receives posts from response listeners. Its provider, built from this
 * model and a mode number, returns that same holder typed as LiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

public final class LoginViewModel extends ViewModel {
    public String token;
    public String baseUrl;
    public Context context;
    public String userName;
    public String password;
    public String deviceId;
    public String companyId;
    // The profile screen sets the session it loads for.
    public String employeeId;
    public String mobileUserId;
    public String sessionKey;
    public String companyCode;
    public String employeeCode;
    public String primaryCompanyId;
    public String primaryCompanyCode;
    public String primaryEmployeeId;

    /**
     * Throws instead of returning null when context was never assigned, so callers must set it
     * first; the reported property name is "c".
     */
    public final Context getContext() {
        if(context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("c");
            throw null;
        }

        return context;
    }

    /**
     * Nothing is allocated until getValue is first called. Kotlin's one-argument lazy is
     * synchronized, so concurrent first calls still share one holder.
     */
    public final Lazy<MutableLiveData<JSONObject>> sessionResult = LazyKt.lazy(LiveDataFactory.FIFTH);

    public final Lazy<LiveData<JSONObject>> sessionProvider = LazyKt.lazy(new ViewModelProviderFunction(this, 3));

    public final Lazy<MutableLiveData<JSONObject>> registerResult = LazyKt.lazy(LiveDataFactory.SIXTH);

    public final Lazy<LiveData<JSONObject>> registerProvider = LazyKt.lazy(new ViewModelProviderFunction(this, 2));

    public final Lazy<MutableLiveData<JSONObject>> loginResult = LazyKt.lazy(LiveDataFactory.SEVENTH);

    public final Lazy<LiveData<JSONObject>> loginProvider = LazyKt.lazy(new ViewModelProviderFunction(this, 0));

    public final Lazy<MutableLiveData<Object>> verifyResult = LazyKt.lazy(LiveDataFactory.EIGHTH);

    public final Lazy<LiveData<Object>> verifyProvider = LazyKt.lazy(new ViewModelProviderFunction(this, 1));

}
