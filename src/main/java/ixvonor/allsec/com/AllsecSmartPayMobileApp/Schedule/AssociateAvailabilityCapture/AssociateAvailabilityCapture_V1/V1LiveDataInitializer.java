/*
 * Zero-argument Kotlin function objects, each of which creates a fresh empty MutableLiveData when
 * invoked; the V1 view model uses them as lazy initializers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

/**
 * Universal lazy-initializer for [AssociateAvailabilityCaptureV1ViewModel]'s four LiveData fields.
 * kind 0-3 → firstLiveData, secondLiveData, thirdLiveData, fourthLiveData
 */
public final class V1LiveDataInitializer extends Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Shared static instances that hold no state beyond their kind. Each view model still gets its
     * own LiveData, because the Lazy that calls the factory caches the result per view model.
     */
    public static final V1LiveDataInitializer firstFactory = new V1LiveDataInitializer(0);
    public static final V1LiveDataInitializer secondFactory = new V1LiveDataInitializer(1);
    public static final V1LiveDataInitializer thirdFactory = new V1LiveDataInitializer(2);
    public static final V1LiveDataInitializer fourthFactory = new V1LiveDataInitializer(3);

    public final int kind;

    public V1LiveDataInitializer(int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return createLiveData();
    }

    public final MutableLiveData createLiveData() {
        // All four branches build the same empty MutableLiveData. The kind only labels which field
        // the factory serves, and any value outside 0 to 2 takes the default branch.
        switch (kind) {
            case 0: return new MutableLiveData();
            case 1: return new MutableLiveData();
            case 2: return new MutableLiveData();
            default: return new MutableLiveData();
        }
    }
}
