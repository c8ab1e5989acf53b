/*
 * Supplies the lazily created MutableLiveData<JSONObject> slots of SessionViewModel. Each shared
 * instance is a Kotlin Function0 that LazyKt.lazy calls once to build its slot, and invoke simply
 * forwards to create. Every variant, 0 through 9, builds a fresh empty MutableLiveData, so the
 * variant number never changes the result. Because each call makes a new object, a factory
 * instance shared by several lazies still gives each lazy its own live data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * super(0) sets the Lambda arity to zero, matching Function0.
 */
public final class LiveDataFactory extends Lambda implements Function0 {
    /**
     * Ten shared instances, one per variant. The field names give the variant numbers, which do
     * not follow the declaration order.
     */
    public static final LiveDataFactory factoryZero = new LiveDataFactory(0);
    public static final LiveDataFactory factoryNine = new LiveDataFactory(9);
    public static final LiveDataFactory factoryOne = new LiveDataFactory(1);
    public static final LiveDataFactory factoryTwo = new LiveDataFactory(2);
    public static final LiveDataFactory factorySix = new LiveDataFactory(6);
    public static final LiveDataFactory factoryEight = new LiveDataFactory(8);
    public static final LiveDataFactory factorySeven = new LiveDataFactory(7);
    public static final LiveDataFactory factoryFour = new LiveDataFactory(4);
    public static final LiveDataFactory factoryFive = new LiveDataFactory(5);
    public static final LiveDataFactory factoryThree = new LiveDataFactory(3);
    public final int variant;

    public LiveDataFactory(int i) {
        super(0);
        variant = i;
    }

    /**
     * Returns a new object on each call, with no value set until something posts to it.
     */
    public final MutableLiveData<JSONObject> create() {
        MutableLiveData<JSONObject> liveData;
        switch (variant) {
            case 0:
                liveData = new MutableLiveData<JSONObject>();
                break;
            case 1:
                liveData = new MutableLiveData<JSONObject>();
                break;
            case 2:
                liveData = new MutableLiveData<JSONObject>();
                break;
            case 3:
                liveData = new MutableLiveData<JSONObject>();
                break;
            case 4:
                liveData = new MutableLiveData<JSONObject>();
                break;
            case 5:
                liveData = new MutableLiveData<JSONObject>();
                break;
            case 6:
                liveData = new MutableLiveData<JSONObject>();
                break;
            case 7:
                liveData = new MutableLiveData<JSONObject>();
                break;
            case 8:
                liveData = new MutableLiveData<JSONObject>();
                break;
            default:
                liveData = new MutableLiveData<JSONObject>();
        }

        return liveData;
    }

    /**
     * Returns Object as Function0 requires; the result is always a new
     * MutableLiveData<JSONObject>.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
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
            default:
                return create();
        }
    }
}
