/*
 * Supplies fresh MutableLiveData instances to Kotlin lazy fields. Each static constant is a
 * reusable factory holding no mutable state. A Lazy built around a constant calls invoke once and
 * caches the result, so several Lazy fields sharing one constant still each get their own
 * LiveData.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

/**
 * Zero-argument function that returns a new MutableLiveData on each call. Only the constants below differ, by
 * kind.
 */
public final class LiveDataFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Set once in the constructor and read only by the switches in invoke and create.
     */
    public final int kind;
    /**
     * The constants are created when the class loads and are shared by every caller.
     * CreditCardDashboardViewModel uses LIVE_DATA_0 through LIVE_DATA_3.
     */
    public static final LiveDataFactory LIVE_DATA_0 = new LiveDataFactory(0);
    public static final LiveDataFactory LIVE_DATA_1 = new LiveDataFactory(1);
    public static final LiveDataFactory LIVE_DATA_2 = new LiveDataFactory(2);
    public static final LiveDataFactory LIVE_DATA_3 = new LiveDataFactory(3);
    public static final LiveDataFactory LIVE_DATA_4 = new LiveDataFactory(4);
    public static final LiveDataFactory LIVE_DATA_5 = new LiveDataFactory(5);
    public static final LiveDataFactory LIVE_DATA_6 = new LiveDataFactory(6);
    public static final LiveDataFactory LIVE_DATA_7 = new LiveDataFactory(7);
    public static final LiveDataFactory LIVE_DATA_8 = new LiveDataFactory(8);
    public static final LiveDataFactory LIVE_DATA_9 = new LiveDataFactory(9);
    public static final LiveDataFactory LIVE_DATA_10 = new LiveDataFactory(10);
    public static final LiveDataFactory LIVE_DATA_11 = new LiveDataFactory(11);
    public static final LiveDataFactory LIVE_DATA_12 = new LiveDataFactory(12);
    public static final LiveDataFactory LIVE_DATA_13 = new LiveDataFactory(13);
    public static final LiveDataFactory LIVE_DATA_14 = new LiveDataFactory(14);
    public static final LiveDataFactory LIVE_DATA_15 = new LiveDataFactory(15);
    public static final LiveDataFactory LIVE_DATA_16 = new LiveDataFactory(16);
    public static final LiveDataFactory LIVE_DATA_17 = new LiveDataFactory(17);
    /**
     * Kind 18 has no case of its own in either switch and goes through the default branches.
     */
    public static final LiveDataFactory LIVE_DATA_18 = new LiveDataFactory(18);

    /**
     * Every kind gives the same kind of result, so the kind
     * never changes the output.
     */
    public LiveDataFactory(final int n) {
        // super(0) tells Kotlin's Lambda base class the arity is zero, matching Function0.
        super(0);
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        // Every branch delegates to create. The return type is Object because Function0 is
        // implemented without a type argument.
        switch (this.kind) {
            case 0: {
                return create();
            }
            case 1: {
                return create();
            }
            case 2: {
                return create();
            }
            case 3: {
                return create();
            }
            case 4: {
                return create();
            }
            case 5: {
                return create();
            }
            case 6: {
                return create();
            }
            case 7: {
                return create();
            }
            case 8: {
                return create();
            }
            case 9: {
                return create();
            }
            case 10: {
                return create();
            }
            case 11: {
                return create();
            }
            case 12: {
                return create();
            }
            case 13: {
                return create();
            }
            case 14: {
                return create();
            }
            case 15: {
                return create();
            }
            case 16: {
                return create();
            }
            case 17: {
                return create();
            }
            default: {
                return create();
            }
        }
    }

    /**
     * Every branch builds a fresh MutableLiveData, so two calls never return the same instance. Kinds 18 and
     * above take the default branch.
     */
    public final MutableLiveData create() {
        switch (this.kind) {
            case 0: {
                // A MutableLiveData built without a value holds null until the first setValue or
                // postValue, so observers receive nothing until a reply is posted.
                return new MutableLiveData();
            }
            case 1: {
                return new MutableLiveData();
            }
            case 2: {
                return new MutableLiveData();
            }
            case 3: {
                return new MutableLiveData();
            }
            case 4: {
                return new MutableLiveData();
            }
            case 5: {
                return new MutableLiveData();
            }
            case 6: {
                return new MutableLiveData();
            }
            case 7: {
                return new MutableLiveData();
            }
            case 8: {
                return new MutableLiveData();
            }
            case 9: {
                return new MutableLiveData();
            }
            case 10: {
                return new MutableLiveData();
            }
            case 11: {
                return new MutableLiveData();
            }
            case 12: {
                return new MutableLiveData();
            }
            case 13: {
                return new MutableLiveData();
            }
            case 14: {
                return new MutableLiveData();
            }
            case 15: {
                return new MutableLiveData();
            }
            case 16: {
                return new MutableLiveData();
            }
            case 17: {
                return new MutableLiveData();
            }
            default: {
                // Kinds 18 and above, and any negative kind, arrive here.
                return new MutableLiveData();
            }
        }
    }
}
