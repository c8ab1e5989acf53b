/*
 * Supplies a new, empty MutableLiveData each time it is invoked, as a Function0 that
 * kotlin.LazyKt.lazy can call. Nine shared instances are kept, and every index produces the same
 * kind of holder. A Lazy calls invoke once and then keeps the result, so two Lazy fields built
 * from the same slot would still own separate holders.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Each instance creates a fresh, empty live data holder.
public final class StoreFactory extends Lambda implements Function0 {
    /**
     * The view model uses slots 0, 1 and 2 for its pending, rejected and approved holders.
     */
    public static final StoreFactory storeSlot0 = new StoreFactory(0);
    public static final StoreFactory storeSlot1 = new StoreFactory(1);
    public static final StoreFactory storeSlot2 = new StoreFactory(2);
    public static final StoreFactory storeSlot3 = new StoreFactory(3);
    public static final StoreFactory storeSlot4 = new StoreFactory(4);
    public static final StoreFactory storeSlot5 = new StoreFactory(5);
    public static final StoreFactory storeSlot6 = new StoreFactory(6);
    public static final StoreFactory storeSlot7 = new StoreFactory(7);
    public static final StoreFactory storeSlot8 = new StoreFactory(8);
    /**
     * Selects a switch case but not the outcome, since every case builds the same empty holder.
     */
    public final int index;

    public StoreFactory(int i) {
        super(0);
        this.index = i;
    }

    /**
     * No branch sets a value, so getValue on a new holder returns null until a value is posted or
     * set.
     */
    public final MutableLiveData createStore() {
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
            default:
                return new MutableLiveData();
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return createStore();
            case 1:
                return createStore();
            case 2:
                return createStore();
            case 3:
                return createStore();
            case 4:
                return createStore();
            case 5:
                return createStore();
            case 6:
                return createStore();
            case 7:
                return createStore();
            default:
                return createStore();
        }
    }
}
