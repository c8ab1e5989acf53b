/*
 * Serves as a Kotlin zero-argument factory for Lazy initializers, and each call makes a new, empty
 * MutableLiveData. Every index, including 12, which falls to the default branch, produces the same
 * kind of object. So the shared static instances only label call sites; two lazies built on the
 * same factory still get separate LiveData objects.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {

    /**
     * It only selects a switch branch, and every branch yields an identical new MutableLiveData.
     */
    public final int index;

    /**
     * These are static singletons shared by every view model that uses them. They hold no state
     * beyond the index, so sharing them is harmless.
     */
    public static final LiveDataFactory liveDataFactory0 = new LiveDataFactory(0);
    public static final LiveDataFactory liveDataFactory1 = new LiveDataFactory(1);

    public static final LiveDataFactory liveDataFactory2 = new LiveDataFactory(2);

    public static final LiveDataFactory liveDataFactory3 = new LiveDataFactory(3);

    public static final LiveDataFactory liveDataFactory4 = new LiveDataFactory(4);
    public static final LiveDataFactory liveDataFactory5 = new LiveDataFactory(5);
    public static final LiveDataFactory liveDataFactory6 = new LiveDataFactory(6);

    public static final LiveDataFactory liveDataFactory7 = new LiveDataFactory(7);
    public static final LiveDataFactory liveDataFactory8 = new LiveDataFactory(8);
    public static final LiveDataFactory liveDataFactory9 = new LiveDataFactory(9);

    public static final LiveDataFactory liveDataFactory10= new LiveDataFactory(10);

    public static final LiveDataFactory liveDataFactory11 = new LiveDataFactory(11);

    public static final LiveDataFactory liveDataFactory12 = new LiveDataFactory(12);
    public LiveDataFactory(int index1) {
        // The arity passed to Lambda must match Function0, which takes no arguments.
        super(0);
        index = index1;
    }

    /**
     * Never caches, so each call returns a distinct object with no value set.
     */
    public final MutableLiveData createLiveData() {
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
            case 11:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: return this.createLiveData();
            case 1: return this.createLiveData();
            case 2: return this.createLiveData();
            case 3: return this.createLiveData();
            case 4: return this.createLiveData();
            case 5: return this.createLiveData();
            case 6: return this.createLiveData();
            case 7: return this.createLiveData();
            case 8: return this.createLiveData();
            case 9: return this.createLiveData();
            case 10: return this.createLiveData();
            case 11: return this.createLiveData();
            default: return this.createLiveData();
        }
    }

}
