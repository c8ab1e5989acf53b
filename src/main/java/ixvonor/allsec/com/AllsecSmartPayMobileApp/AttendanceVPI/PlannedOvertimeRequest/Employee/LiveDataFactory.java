/*
 * Zero-argument suppliers that serve as initializers for the view models' lazily built live data.
 * LazyKt.lazy calls invoke once and caches what it returns. invoke forwards to createLiveData, and
 * every branch of createLiveData constructs a new empty MutableLiveData. As a result, one
 * FACTORY_n constant can back several lazies, and each lazy still ends up with its own instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Shared suppliers that each create a fresh MutableLiveData when invoked.
public final class LiveDataFactory extends Lambda implements Function0 {

    /**
     * Fourteen singletons, indexes 0 to 13. PlannedOvertimeViewModel uses FACTORY_0 and FACTORY_1,
     * and PlannedOvertimeDetailsViewModel uses FACTORY_2. Index 13 has no case of its own and
     * falls to the default branches.
     */
    public static final LiveDataFactory FACTORY_0 = new LiveDataFactory(0);
    public static final LiveDataFactory FACTORY_1 = new LiveDataFactory(1);
    public static final LiveDataFactory FACTORY_2 = new LiveDataFactory(2);
    public static final LiveDataFactory FACTORY_3 = new LiveDataFactory(3);
    public static final LiveDataFactory FACTORY_4 = new LiveDataFactory(4);
    public static final LiveDataFactory FACTORY_5 = new LiveDataFactory(5);
    public static final LiveDataFactory FACTORY_6 = new LiveDataFactory(6);
    public static final LiveDataFactory FACTORY_7 = new LiveDataFactory(7);
    public static final LiveDataFactory FACTORY_8 = new LiveDataFactory(8);
    public static final LiveDataFactory FACTORY_9 = new LiveDataFactory(9);
    public static final LiveDataFactory FACTORY_10 = new LiveDataFactory(10);
    public static final LiveDataFactory FACTORY_11 = new LiveDataFactory(11);
    public static final LiveDataFactory FACTORY_12 = new LiveDataFactory(12);
    public static final LiveDataFactory FACTORY_13 = new LiveDataFactory(13);
    public final int index;

    /**
     * super(0) tells the Kotlin Lambda base the arity is zero, matching Function0's no-argument
     * invoke.
     */
    public LiveDataFactory(int n) {
        super(0);
        this.index = n;
    }

    /**
     * The new holder has no value, so getValue returns null until something sets or posts one.
     * Example: the first access to lazy(FACTORY_1) yields an empty holder, which
     * AuthResponseListener with index 0 later fills by postValue.
     */
    public final MutableLiveData createLiveData() {
        switch (this.index) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 3:
                return new MutableLiveData();
            case 4:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            case 7:
                return new MutableLiveData();
            case 8:
                return new MutableLiveData();
            case 9:
                return new MutableLiveData();
            case 10:
                return new MutableLiveData();
            case 11:
                return new MutableLiveData();
            case 12:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Returns Object to fit the raw Function0 interface; the view models cast the lazy's value
     * back to MutableLiveData.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return createLiveData();
            case 1:
                return createLiveData();
            case 2:
                return createLiveData();
            case 3:
                return createLiveData();
            case 4:
                return createLiveData();
            case 5:
                return createLiveData();
            case 6:
                return createLiveData();
            case 7:
                return createLiveData();
            case 8:
                return createLiveData();
            case 9:
                return createLiveData();
            case 10:
                return createLiveData();
            case 11:
                return createLiveData();
            case 12:
                return createLiveData();
            default:
                return createLiveData();
        }
    }
}
