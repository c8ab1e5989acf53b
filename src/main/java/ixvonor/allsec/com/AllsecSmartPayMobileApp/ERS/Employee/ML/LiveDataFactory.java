/*
 * A Kotlin Function0 that makes a new, empty MutableLiveData on each invoke call, with seventeen
 * shared instances for types 0 to 16. The type picks a switch case in both invoke and
 * createLiveData, but every branch does the same thing, so all instances behave alike. Nothing is
 * cached, so a caller that needs one shared LiveData must keep the returned object itself.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Set once. The constants below use 0 to 16, but any int is accepted.
     */
    public final int type;


    public LiveDataFactory(int type) {
        // super(0) gives the Lambda an arity of zero, which matches Function0's invoke taking no
        // arguments.
        super(0);
        this.type = type;
    }

    /**
     * Type 16 has no case of its own and falls to the default in both switches.
     */
    public static final LiveDataFactory FACTORY_16 = new LiveDataFactory(16);

    public static final LiveDataFactory FACTORY_15 = new LiveDataFactory(15);

    public static final LiveDataFactory FACTORY_14 = new LiveDataFactory(14);

    public static final LiveDataFactory FACTORY_13 = new LiveDataFactory(13);

    public static final LiveDataFactory FACTORY_12 = new LiveDataFactory(12);

    public static final LiveDataFactory FACTORY_11 = new LiveDataFactory(11);

    public static final LiveDataFactory FACTORY_10 = new LiveDataFactory(10);

    public static final LiveDataFactory FACTORY_9 = new LiveDataFactory(9);

    public static final LiveDataFactory FACTORY_8 = new LiveDataFactory(8);

    public static final LiveDataFactory FACTORY_7 = new LiveDataFactory(7);

    public static final LiveDataFactory FACTORY_6 = new LiveDataFactory(6);

    public static final LiveDataFactory FACTORY_5 = new LiveDataFactory(5);

    public static final LiveDataFactory FACTORY_4 = new LiveDataFactory(4);

    public static final LiveDataFactory FACTORY_3 = new LiveDataFactory(3);

    public static final LiveDataFactory FACTORY_2 = new LiveDataFactory(2);

    public static final LiveDataFactory FACTORY_1 = new LiveDataFactory(1);

    public static final LiveDataFactory FACTORY_0 = new LiveDataFactory(0);

    /**
     * Each call returns a new object, so two calls on the same instance never share a LiveData.
     */
    public final MutableLiveData createLiveData() {
        switch (type) {
            default:
                // Every branch returns a MutableLiveData with no value set, so getValue() returns
                // null until something sets or posts a value.
                return new MutableLiveData();
            case 15:
                return new MutableLiveData();
            case 14:
                return new MutableLiveData();
            case 13:
                return new MutableLiveData();
            case 12:
                return new MutableLiveData();
            case 11:
                return new MutableLiveData();
            case 10:
                return new MutableLiveData();
            case 9:
                return new MutableLiveData();
            case 8:
                return new MutableLiveData();
            case 7:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            case 4:
                return new MutableLiveData();
            case 3:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 0:
                return new MutableLiveData();
        }
    }

    /**
     * Called through the Function0 interface. It returns the result of createLiveData() typed as
     * Object, so callers cast it back.
     */
    @Override
    public final Object invoke() {
        switch (type) {
            default:
                return createLiveData();
            case 15:
                return createLiveData();
            case 14:
                return createLiveData();
            case 13:
                return createLiveData();
            case 12:
                return createLiveData();
            case 11:
                return createLiveData();
            case 10:
                return createLiveData();
            case 9:
                return createLiveData();
            case 8:
                return createLiveData();
            case 7:
                return createLiveData();
            case 6:
                return createLiveData();
            case 5:
                return createLiveData();
            case 4:
                return createLiveData();
            case 3:
                return createLiveData();
            case 2:
                return createLiveData();
            case 1:
                return createLiveData();
            case 0:
                return createLiveData();
        }
    }
}
