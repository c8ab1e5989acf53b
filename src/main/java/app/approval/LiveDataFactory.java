/*
 * Supplies empty MutableLiveData instances as a no-argument Kotlin function, for use with
 * LazyKt.lazy. Twelve shared instances with ids 0 to 11 are created once. Whatever the id, each
 * invoke builds and returns a new MutableLiveData with no value. CorrectionApprovalViewModel
 * passes liveDataSeed11 and liveDataSeed10 to lazy, so each of those properties gets its own
 * holder on first use.
 */
package app.approval;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends Lambda implements Function0 {
    /**
     * These singletons hold nothing but an id, so one instance can feed any number of lazy
     * properties, and each call still yields a distinct MutableLiveData.
     */
    public static final LiveDataFactory liveDataSeed0 = new LiveDataFactory(0);
    public static final LiveDataFactory liveDataSeed1 = new LiveDataFactory(1);
    public static final LiveDataFactory liveDataSeed2 = new LiveDataFactory(2);
    public static final LiveDataFactory liveDataSeed3 = new LiveDataFactory(3);
    public static final LiveDataFactory liveDataSeed4 = new LiveDataFactory(4);
    public static final LiveDataFactory liveDataSeed5 = new LiveDataFactory(5);
    public static final LiveDataFactory liveDataSeed6 = new LiveDataFactory(6);
    public static final LiveDataFactory liveDataSeed7 = new LiveDataFactory(7);
    public static final LiveDataFactory liveDataSeed8 = new LiveDataFactory(8);
    public static final LiveDataFactory liveDataSeed9 = new LiveDataFactory(9);
    public static final LiveDataFactory liveDataSeed10 = new LiveDataFactory(10);
    public static final LiveDataFactory liveDataSeed11 = new LiveDataFactory(11);
    /**
     * Only steers the switches below; no branch gives a different kind of result.
     */
    public final /* synthetic */ int classId;

    public /* synthetic */ LiveDataFactory(int classId) {
        super(0);
        this.classId = classId;
    }

    /**
     * Every case, including the default, returns a new MutableLiveData with no value set, so
     * observers receive nothing until a value is posted.
     */
    public final MutableLiveData createLiveData() {
        switch (this.classId) {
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
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Lazy calls this once per property on first access; the id does not change the outcome.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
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
            default:
                return createLiveData();
        }
    }
}
