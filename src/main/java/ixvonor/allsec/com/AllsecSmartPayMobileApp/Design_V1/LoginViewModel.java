package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import runtime.KotlinHelpers;

import kotlin.Lazy;

public final class LoginViewModel extends ViewModel {
    public String token;
    public String baseUrl;
    public Context context;
    public String userName;
    public String password;
    public String deviceId;
    public String companyId;

    /**
     * Throws if context was never assigned; "c" is reported as the property name.
     */
    public final Context getContext() {
        if(context == null) {
            KotlinHelpers.throwUninitializedPropertyAccessException("c");
            throw null;
        }

        return context;
    }

    /**
     * Each result is lazily created with its provider. Provider modes are 3 for session, 2 for
     * register, 0 for login and 1 for verify.
     */
    public final Lazy sessionResult = KotlinHelpers.lazy(LiveDataFactory.FIFTH);

    public final Lazy sessionProvider = KotlinHelpers.lazy(new ViewModelProviderFunction(this, 3));

    public final Lazy registerResult = KotlinHelpers.lazy(LiveDataFactory.SIXTH);

    public final Lazy registerProvider = KotlinHelpers.lazy(new ViewModelProviderFunction(this, 2));

    public final Lazy loginResult = KotlinHelpers.lazy(LiveDataFactory.SEVENTH);

    public final Lazy loginProvider = KotlinHelpers.lazy(new ViewModelProviderFunction(this, 0));

    public final Lazy verifyResult = KotlinHelpers.lazy(LiveDataFactory.EIGHTH);

    public final Lazy verifyProvider = KotlinHelpers.lazy(new ViewModelProviderFunction(this, 1));

}
