/*
 * Supplies fresh MutableLiveData holders as no-argument Kotlin functions, with eleven shared
 * instances, factory0 to factory10, built once when the class is initialized. Each invoke returns
 * a new empty holder, so one instance called twice yields two separate objects; any sharing of a
 * holder depends on the caller keeping the first result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NpsLiveDataSupplier extends Lambda implements Function0 {

    // Identifies which live data holder this factory instance creates.
    public final int mode;

    static {
        // The static block runs once at class initialization and is the only assignment of the
        // final fields declared at the end of the class; Java allows assigning them here before
        // their declarations.
        factory0 = new NpsLiveDataSupplier(0);
        factory1 = new NpsLiveDataSupplier(1);
        factory2 = new NpsLiveDataSupplier(2);
        factory3 = new NpsLiveDataSupplier(3);
        factory4 = new NpsLiveDataSupplier(4);
        factory5 = new NpsLiveDataSupplier(5);
        factory6 = new NpsLiveDataSupplier(6);
        factory7 = new NpsLiveDataSupplier(7);
        factory8 = new NpsLiveDataSupplier(8);
        factory9 = new NpsLiveDataSupplier(9);
        factory10 = new NpsLiveDataSupplier(10);
    }

    public NpsLiveDataSupplier(int mode) {
        super(0);
        this.mode = mode;
    }

    /**
     * Every mode takes the same path and returns a holder with no value set, so getValue on it
     * returns null until something is set or posted; the mode only tells the shared instances
     * apart.
     */
    public final MutableLiveData<Object> createLiveData() {
        switch (this.mode) {
            case 0:
                return new MutableLiveData<>();
            case 1:
                return new MutableLiveData<>();
            case 2:
                return new MutableLiveData<>();
            case 3:
                return new MutableLiveData<>();
            case 4:
                return new MutableLiveData<>();
            case 5:
                return new MutableLiveData<>();
            case 6:
                return new MutableLiveData<>();
            case 7:
                return new MutableLiveData<>();
            case 8:
                return new MutableLiveData<>();
            case 9:
                return new MutableLiveData<>();
            default:
                return new MutableLiveData<>();
        }
    }

    /**
     * Forwards to createLiveData for every mode, so the result never depends on which factory
     * instance is called.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.createLiveData();
            case 1:
                return this.createLiveData();
            case 2:
                return this.createLiveData();
            case 3:
                return this.createLiveData();
            case 4:
                return this.createLiveData();
            case 5:
                return this.createLiveData();
            case 6:
                return this.createLiveData();
            case 7:
                return this.createLiveData();
            case 8:
                return this.createLiveData();
            case 9:
                return this.createLiveData();
            default:
                return this.createLiveData();
        }
    }

    /**
     * Holds the instance built with mode 0; factory1 to factory10 likewise hold modes 1 to 10, and
     * mode 10 takes the default branch in both switches.
     */
    public static final NpsLiveDataSupplier factory0;

    public static final NpsLiveDataSupplier factory1;

    public static final NpsLiveDataSupplier factory2;

    public static final NpsLiveDataSupplier factory3;

    public static final NpsLiveDataSupplier factory4;

    public static final NpsLiveDataSupplier factory5;

    public static final NpsLiveDataSupplier factory6;

    public static final NpsLiveDataSupplier factory7;

    public static final NpsLiveDataSupplier factory8;

    public static final NpsLiveDataSupplier factory9;

    public static final NpsLiveDataSupplier factory10;
}
