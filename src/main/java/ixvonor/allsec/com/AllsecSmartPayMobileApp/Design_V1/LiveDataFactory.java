/*
 * Builds MutableLiveData instances for lazy properties as a Kotlin no-argument function. Eleven
 * shared instances, with ids 0 to 10, are handed to LazyKt.lazy. Whatever the id, invoke calls
 * createLiveData and returns a new empty MutableLiveData. The Lazy calls invoke once and caches
 * the result, so each lazy property owns its own instance even when several properties use the
 * same factory object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends Lambda
        implements Function0 {

    public final int id;

    /**
     * The only state is id, so these constants can be shared across view models.
     */
    public static final LiveDataFactory FIRST = new LiveDataFactory(0);
    public static final LiveDataFactory SECOND = new LiveDataFactory(1);
    public static final LiveDataFactory THIRD = new LiveDataFactory(2);
    public static final LiveDataFactory FOURTH = new LiveDataFactory(3);
    public static final LiveDataFactory FIFTH = new LiveDataFactory(4);
    public static final LiveDataFactory SIXTH = new LiveDataFactory(5);
    public static final LiveDataFactory SEVENTH = new LiveDataFactory(6);
    public static final LiveDataFactory EIGHTH = new LiveDataFactory(7);
    public static final LiveDataFactory NINTH = new LiveDataFactory(8);
    public static final LiveDataFactory TENTH = new LiveDataFactory(9);
    public static final LiveDataFactory ELEVENTH = new LiveDataFactory(10);



    public LiveDataFactory(int id) {
        // Arity 0 for the Kotlin Lambda base.
        super(0);
        this.id = id;
    }

    /**
     * Every case, including ids outside 0 to 10 that reach the final return, gives a fresh
     * MutableLiveData with no value set. Observers receive nothing until something is posted.
     */
    public final androidx.lifecycle.MutableLiveData createLiveData() {
        int kind = this.id;
        switch (kind) {
            case 0:
                return new androidx.lifecycle.MutableLiveData();
            case 1:
                return new androidx.lifecycle.MutableLiveData();
            case 2:
                return new androidx.lifecycle.MutableLiveData();
            case 3:
                return new androidx.lifecycle.MutableLiveData();
            case 4:
                return new androidx.lifecycle.MutableLiveData();
            case 5:
                return new androidx.lifecycle.MutableLiveData();
            case 6:
                return new androidx.lifecycle.MutableLiveData();
            case 7:
                return new androidx.lifecycle.MutableLiveData();
            case 8:
                return new androidx.lifecycle.MutableLiveData();
            case 9:
                return new androidx.lifecycle.MutableLiveData();
            case 10:
                return new androidx.lifecycle.MutableLiveData();
        }
        return new androidx.lifecycle.MutableLiveData();
    }

    @Override
    public final Object invoke() {
        // Each call creates a new object. Sharing one instance relies on the caller caching it, as
        // Lazy does.
        int kind = this.id;
        Object result;
        switch (kind) {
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
                result = createLiveData();
                break;
            default:
                result = createLiveData();
                break;
        }
        return result;
    }
}
