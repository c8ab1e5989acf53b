/*
 * Supplies new, empty MutableLiveData objects as zero-argument Kotlin functions, so they can be
 * passed to LazyKt.lazy and built only when a lazy value is first read. Fourteen shared instances,
 * kinds 0 to 13, are created once in the static block. Every kind builds the same thing, so kind
 * only tells the shared factories apart. Each call makes a fresh object, so any sharing of one
 * LiveData comes from the Lazy that caches it, not from here.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends Lambda implements Function0 {
    /**
     * Immutable singletons. Passing one to several lazy properties is fine, because each property
     * caches its own result.
     */
    public static final LiveDataFactory liveDataFactory0;
    public static final LiveDataFactory liveDataFactory1;
    public static final LiveDataFactory liveDataFactory10;
    public static final LiveDataFactory liveDataFactory11;
    public static final LiveDataFactory liveDataFactory12;
    public static final LiveDataFactory liveDataFactory13;
    public static final LiveDataFactory liveDataFactory2;
    public static final LiveDataFactory liveDataFactory3;
    public static final LiveDataFactory liveDataFactory4;
    public static final LiveDataFactory liveDataFactory5;
    public static final LiveDataFactory liveDataFactory6;
    public static final LiveDataFactory liveDataFactory7;
    public static final LiveDataFactory liveDataFactory8;
    public static final LiveDataFactory liveDataFactory9;
    /**
     * Selects a branch in create and invoke, though no branch behaves differently; values above 12
     * fall to default.
     */
    public final int kind;

    static {
        // Built in numeric order, whatever order the fields are declared in above.
        liveDataFactory0 = new LiveDataFactory(0);
        liveDataFactory1 = new LiveDataFactory(1);
        liveDataFactory2 = new LiveDataFactory(2);
        liveDataFactory3 = new LiveDataFactory(3);
        liveDataFactory4 = new LiveDataFactory(4);
        liveDataFactory5 = new LiveDataFactory(5);
        liveDataFactory6 = new LiveDataFactory(6);
        liveDataFactory7 = new LiveDataFactory(7);
        liveDataFactory8 = new LiveDataFactory(8);
        liveDataFactory9 = new LiveDataFactory(9);
        liveDataFactory10 = new LiveDataFactory(10);
        liveDataFactory11 = new LiveDataFactory(11);
        liveDataFactory12 = new LiveDataFactory(12);
        liveDataFactory13 = new LiveDataFactory(13);
    }

    public LiveDataFactory(int i) {
        // 0 is the function's arity, matching Function0.
        super(0);
        this.kind = i;
    }

    /**
     * Returns a new instance on each call, never null and with no value set, so observers see
     * nothing until something is posted.
     */
    public final MutableLiveData create() {
        switch (this.kind) {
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
            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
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
            case 12:
                return create();
            default:
                return create();
        }
    }
}
