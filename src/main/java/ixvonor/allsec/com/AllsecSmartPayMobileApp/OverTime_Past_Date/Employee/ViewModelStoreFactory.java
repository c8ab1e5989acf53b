/*
 * Creates MutableLiveData instances for Kotlin lazy fields. Every index, in both create and
 * invoke, yields a new empty MutableLiveData, so the index only tells the thirteen shared
 * instances apart and does not change what they build. Because lazy caches its first result, each
 * lazy field that uses one of these instances still gets its own object, and two view models never
 * share one.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that creates a new MutableLiveData.
 */
public final class ViewModelStoreFactory extends Lambda implements Function0 {
    /**
     * Selects a branch in create and in invoke; every branch, default included, does the same
     * thing.
     */
    public final int index;

    public ViewModelStoreFactory(int index) {
        // Arity zero, since the function takes no arguments.
        super(0);
        this.index = index;
    }

    /**
     * Returns a new MutableLiveData with no value set on each call. Nothing is cached here, so two
     * calls never share an object.
     */
    public final MutableLiveData create() {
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

            default:
                return new MutableLiveData();

        }
    }

    /**
     * The Function0 entry point that the lazy initializer calls. Every arm delegates to create, so
     * the result is always a new MutableLiveData.
     */
    @Override
    public final Object invoke() {
        switch (index) {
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

            case 11:
                return create();

            default:
                return create();

        }
    }

    // Shared instances, one per index
    public static final ViewModelStoreFactory factory0 = new ViewModelStoreFactory(0);
    /**
     * EmployeeViewModel uses factory1 for primaryLiveData and factory0 for secondaryLiveData.
     */
    public static final ViewModelStoreFactory factory1 = new ViewModelStoreFactory(1);
    public static final ViewModelStoreFactory factory2 = new ViewModelStoreFactory(2);
    public static final ViewModelStoreFactory factory3 = new ViewModelStoreFactory(3);
    public static final ViewModelStoreFactory factory4 = new ViewModelStoreFactory(4);
    public static final ViewModelStoreFactory factory5 = new ViewModelStoreFactory(5);
    public static final ViewModelStoreFactory factory6 = new ViewModelStoreFactory(6);
    public static final ViewModelStoreFactory factory7 = new ViewModelStoreFactory(7);
    public static final ViewModelStoreFactory factory8 = new ViewModelStoreFactory(8);
    public static final ViewModelStoreFactory factory9 = new ViewModelStoreFactory(9);
    public static final ViewModelStoreFactory factory10 = new ViewModelStoreFactory(10);
    public static final ViewModelStoreFactory factory11 = new ViewModelStoreFactory(11);
    /**
     * Index 12 has no case of its own. It reaches the default branch in both switches and gives
     * the same result as the others.
     */
    public static final ViewModelStoreFactory factory12 = new ViewModelStoreFactory(12);
}
