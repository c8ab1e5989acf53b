/*
 * Zero-argument Kotlin function objects, each of which creates a fresh empty MutableLiveData;
 * AssociateAvailabilityCaptureViewModel uses them as lazy initializers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

/**
 * Universal lazy-initializer for [AssociateAvailabilityCaptureViewModel]'s four LiveData fields.
 * kind 0-3 → firstLiveData, secondLiveData, thirdLiveData, fourthLiveData
 */
public final class LiveDataInitializer extends Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Stateless shared instances. Each view model still owns separate LiveData, because its Lazy
     * caches whatever the factory returns.
     */
    public static final LiveDataInitializer firstFactory = new LiveDataInitializer(0);
    public static final LiveDataInitializer secondFactory = new LiveDataInitializer(1);
    public static final LiveDataInitializer thirdFactory = new LiveDataInitializer(2);
    public static final LiveDataInitializer fourthFactory = new LiveDataInitializer(3);

    public final int kind;

    public LiveDataInitializer(int kind) {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return createLiveData();
    }

    public final MutableLiveData createLiveData() {
        // All branches build the same empty MutableLiveData, and a kind outside 0 to 2 takes the
        // default branch.
        switch (kind) {
            case 0: return new MutableLiveData();
            case 1: return new MutableLiveData();
            case 2: return new MutableLiveData();
            default: return new MutableLiveData();
        }
    }
}
