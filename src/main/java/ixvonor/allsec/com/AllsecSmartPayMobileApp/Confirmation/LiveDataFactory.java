/*
 * Supplies the lazy initialisers that create empty MutableLiveData objects for the confirmation
 * view models. Twenty shared instances are built once in the static block, one for each index from
 * 0 to 19. Every call to invoke returns a new object, so each Lazy given a factory gets its own
 * LiveData, even when two Lazy fields share one factory.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends Lambda<MutableLiveData> implements Function0<MutableLiveData>  {

    /**
     * The instances keep no state except their index, so one instance can be shared across view
     * models.
     */
    public static final LiveDataFactory FACTORY_0;

    public static final LiveDataFactory FACTORY_1;

    public static final LiveDataFactory FACTORY_2;

    public static final LiveDataFactory FACTORY_3;

    public static final LiveDataFactory FACTORY_4;

    public static final LiveDataFactory FACTORY_5;

    public static final LiveDataFactory FACTORY_6;

    public static final LiveDataFactory FACTORY_7;

    public static final LiveDataFactory FACTORY_8;

    public static final LiveDataFactory FACTORY_9;

    public static final LiveDataFactory FACTORY_10;

    public static final LiveDataFactory FACTORY_11;

    public static final LiveDataFactory FACTORY_12;

    public static final LiveDataFactory FACTORY_13;

    public static final LiveDataFactory FACTORY_14;

    public static final LiveDataFactory FACTORY_15;

    public static final LiveDataFactory FACTORY_16;

    public static final LiveDataFactory FACTORY_17;

    public static final LiveDataFactory FACTORY_18;

    public static final LiveDataFactory FACTORY_19;

    static {
        // Runs once when the class is loaded, so the FACTORY fields are set before any view model
        // constructor reads them.
        FACTORY_0 = new LiveDataFactory(0);
        FACTORY_1 = new LiveDataFactory(1);
        FACTORY_2 = new LiveDataFactory(2);
        FACTORY_3 = new LiveDataFactory(3);
        FACTORY_4 = new LiveDataFactory(4);
        FACTORY_5 = new LiveDataFactory(5);
        FACTORY_6 = new LiveDataFactory(6);
        FACTORY_7 = new LiveDataFactory(7);
        FACTORY_8 = new LiveDataFactory(8);
        FACTORY_9 = new LiveDataFactory(9);
        FACTORY_10 = new LiveDataFactory(10);
        FACTORY_11 = new LiveDataFactory(11);
        FACTORY_12 = new LiveDataFactory(12);
        FACTORY_13 = new LiveDataFactory(13);
        FACTORY_14 = new LiveDataFactory(14);
        FACTORY_15 = new LiveDataFactory(15);
        FACTORY_16 = new LiveDataFactory(16);
        FACTORY_17 = new LiveDataFactory(17);
        FACTORY_18 = new LiveDataFactory(18);
        FACTORY_19 = new LiveDataFactory(19);
    }

    public final int index;

    public LiveDataFactory(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final MutableLiveData invoke() {
        // Every branch returns a new MutableLiveData with no initial value, so observers get
        // nothing until a value is posted. The index only picks the branch.
        switch (index) {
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
            case 13:
                return new MutableLiveData();
            case 14:
                return new MutableLiveData();
            case 15:
                return new MutableLiveData();
            case 16:
                return new MutableLiveData();
            case 17:
                return new MutableLiveData();
            case 18:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
