/*
 * Supplies fresh, empty MutableLiveData objects to Kotlin lazy properties. Each shared FACTORY_n
 * instance is a zero-argument Kotlin function whose invoke calls createLiveData. Every index,
 * including values outside 0 to 21, yields a new MutableLiveData, so the index only labels which
 * property a factory was given to. A Lazy runs its initializer once, so each view model property
 * gets its own holder even though the factory instances are static and shared.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import androidx.lifecycle.MutableLiveData;

/**
 * Extending Lambda and implementing Function0 lets an instance be handed straight to LazyKt.lazy,
 * which calls invoke on first access.
 */
public final class LiveDataFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * PayViewModel2 uses constants 0 to 5, PayViewModel 6 and 10, PaySlipViewModel 7 to 9,
     * PayrollViewModel 11 to 14, PayrollDetailsViewModel 15 to 18 and VpfUpdateViewModel 19 to 21.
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
    public static final LiveDataFactory FACTORY_14 = new LiveDataFactory(14);
    public static final LiveDataFactory FACTORY_15 = new LiveDataFactory(15);
    public static final LiveDataFactory FACTORY_16 = new LiveDataFactory(16);
    public static final LiveDataFactory FACTORY_17 = new LiveDataFactory(17);
    public static final LiveDataFactory FACTORY_18 = new LiveDataFactory(18);
    public static final LiveDataFactory FACTORY_19 = new LiveDataFactory(19);
    public static final LiveDataFactory FACTORY_20 = new LiveDataFactory(20);
    public static final LiveDataFactory FACTORY_21 = new LiveDataFactory(21);
    /**
     * Set once in the constructor. It selects a switch branch, but every branch builds the same
     * kind of object.
     */
    public final int index;

     public LiveDataFactory(int i) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.index = i;
    }

    /**
     * Each call returns a new untyped holder with no initial value. Nothing is cached, so two
     * calls never return the same object.
     */
    public final MutableLiveData createLiveData() {
        switch (index){
            case 0:return new MutableLiveData();
            case 1:return new MutableLiveData();
            case 2:return new MutableLiveData();
            case 3:return new MutableLiveData();
            case 4:return new MutableLiveData();
            case 5:return new MutableLiveData();
            case 6:return new MutableLiveData();
            case 7:
            case 8:
            case 9:
                return new MutableLiveData();
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return new MutableLiveData();
            case 19:
                return new MutableLiveData();
            case 20:
                return new MutableLiveData();
            case 21:
                return new MutableLiveData();
        }
        // Reached for any index above 21 or below 0, with the same result as the listed cases.
        return new MutableLiveData();

    }

    /**
     * For example, PayViewModel2's secondLiveData uses FACTORY_2. When that Lazy is first read,
     * invoke runs once and the Lazy keeps the returned holder for all later reads.
     */
    public Object invoke() {
        switch (index) {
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
            case 8:
            case 9:
                return createLiveData();
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return createLiveData();
            case 19:
                return createLiveData();
            case 20:
                return createLiveData();
            case 21:
                return createLiveData();
            default:
                return createLiveData();
        }
    }
}
