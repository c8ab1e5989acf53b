/*
 * Supplies fresh, empty MutableLiveData objects as Kotlin Function0 lambdas. OBRequestViewModel
 * wraps ZERO and ONE with LazyKt.lazy, so each LiveData is built on first access and then cached.
 * Twelve shared constants exist, indexed 0 to 11. Every index yields the same kind of object, so
 * the index does not change the result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {
    /**
     * Selects a switch arm in create and invoke; every arm returns a new MutableLiveData.
     */
    public final int index;

    /**
     * The constants are shared, but each call creates a new object, so two lazies built from the
     * same constant still hold separate LiveData.
     */
    public static final LiveDataFactory ZERO = new LiveDataFactory(0);

    public static final LiveDataFactory ONE = new LiveDataFactory(1);

    public static final LiveDataFactory TWO = new LiveDataFactory(2);

    public static final LiveDataFactory THREE = new LiveDataFactory(3);

    public static final LiveDataFactory FOUR = new LiveDataFactory(4);

    public static final LiveDataFactory FIVE = new LiveDataFactory(5);

    public static final LiveDataFactory SIX = new LiveDataFactory(6);

    public static final LiveDataFactory SEVEN = new LiveDataFactory(7);

    public static final LiveDataFactory EIGHT = new LiveDataFactory(8);

    public static final LiveDataFactory NINE = new LiveDataFactory(9);

    public static final LiveDataFactory TEN = new LiveDataFactory(10);

    public static final LiveDataFactory ELEVEN = new LiveDataFactory(11);

    public LiveDataFactory(int index) {
        // 0 is the lambda's arity: invoke takes no arguments.
        super(0);
        this.index = index;
    }

    /**
     * Returns a LiveData with no value set, so getValue yields null until something posts or sets
     * one.
     */
    public final MutableLiveData create() {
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
            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return create();
            case 1:
                return create();
            case 2:
                return create();
            case 3:
                return create();
            case 4:
                return create();
            case 5:
                return create();
            case 6:
                return create();
            case 7:
                return create();
            case 8:
                return create();
            case 9:
                return create();
            case 10:
                return create();
            default:
                return create();
        }
    }
}
