/*
 * Supplies new, empty MutableLiveData objects for Kotlin lazy initialisation. The three shared
 * instances differ only in kind, and every branch builds the same kind of fresh object.
 * NpsViewModel passes each instance to LazyKt.lazy, so each of its three LiveData fields is
 * created on first access.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NpsLiveDataFactory extends Lambda implements Function0 {
    public static final NpsLiveDataFactory firstFactory = new NpsLiveDataFactory(0);
    public static final NpsLiveDataFactory secondFactory = new NpsLiveDataFactory(1);
    public static final NpsLiveDataFactory thirdFactory = new NpsLiveDataFactory(2);
    public final int kind;

    public NpsLiveDataFactory(int kind) {
        // Arity 0 tells the Kotlin Lambda base that this is a no-argument function, matching
        // Function0.
        super(0);
        this.kind = kind;
    }

    public final MutableLiveData createLiveData() {
        switch (kind) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Lazy calls this once and caches the result, so each field gets exactly one instance.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return createLiveData();
            case 1:
                return createLiveData();
            default:
                return createLiveData();
        }
    }


}
