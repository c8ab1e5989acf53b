/*
 * Kotlin zero-argument function used as the initializer of lazy properties. Each static instance
 * differs only in type, and every branch of invoke returns a new, empty MutableLiveData, so the
 * choice of instance never changes the result. ExtendedHoursViewModel uses INSTANCE$1 for
 * primaryResult and INSTANCE for secondaryResult, and ExtendedHoursDetailsViewModel uses
 * INSTANCE$2. One instance shared by several lazy properties still gives each property its own
 * LiveData, since every invoke builds a new object. A Kotlin lazy property calls its initializer
 * only on first access and caches the result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies a new MutableLiveData as the initializer of a lazy property.
public final class ExtendedHoursLiveDataFactory extends Lambda implements Function0 {
    public static final ExtendedHoursLiveDataFactory INSTANCE = new ExtendedHoursLiveDataFactory(0);
    public static final ExtendedHoursLiveDataFactory INSTANCE$1 = new ExtendedHoursLiveDataFactory(1);
    public static final ExtendedHoursLiveDataFactory liveDataFactory10 = new ExtendedHoursLiveDataFactory(10);
    public static final ExtendedHoursLiveDataFactory liveDataFactory11 = new ExtendedHoursLiveDataFactory(11);
    public static final ExtendedHoursLiveDataFactory liveDataFactory12 = new ExtendedHoursLiveDataFactory(12);
    public static final ExtendedHoursLiveDataFactory liveDataFactory13 = new ExtendedHoursLiveDataFactory(13);
    public static final ExtendedHoursLiveDataFactory liveDataFactory14 = new ExtendedHoursLiveDataFactory(14);
    public static final ExtendedHoursLiveDataFactory liveDataFactory15 = new ExtendedHoursLiveDataFactory(15);
    public static final ExtendedHoursLiveDataFactory liveDataFactory16 = new ExtendedHoursLiveDataFactory(16);
    public static final ExtendedHoursLiveDataFactory liveDataFactory17 = new ExtendedHoursLiveDataFactory(17);
    public static final ExtendedHoursLiveDataFactory liveDataFactory18 = new ExtendedHoursLiveDataFactory(18);
    public static final ExtendedHoursLiveDataFactory liveDataFactory19 = new ExtendedHoursLiveDataFactory(19);
    public static final ExtendedHoursLiveDataFactory INSTANCE$2 = new ExtendedHoursLiveDataFactory(2);
    public static final ExtendedHoursLiveDataFactory liveDataFactory20 = new ExtendedHoursLiveDataFactory(20);
    public static final ExtendedHoursLiveDataFactory liveDataFactory3 = new ExtendedHoursLiveDataFactory(3);
    public static final ExtendedHoursLiveDataFactory liveDataFactory4 = new ExtendedHoursLiveDataFactory(4);
    public static final ExtendedHoursLiveDataFactory liveDataFactory5 = new ExtendedHoursLiveDataFactory(5);
    public static final ExtendedHoursLiveDataFactory liveDataFactory6 = new ExtendedHoursLiveDataFactory(6);
    public static final ExtendedHoursLiveDataFactory liveDataFactory7 = new ExtendedHoursLiveDataFactory(7);
    public static final ExtendedHoursLiveDataFactory liveDataFactory8 = new ExtendedHoursLiveDataFactory(8);
    public static final ExtendedHoursLiveDataFactory liveDataFactory9 = new ExtendedHoursLiveDataFactory(9);
    /**
     * Chooses a switch branch in invoke. Every branch returns the same kind of result.
     */
    public final int type;

    public ExtendedHoursLiveDataFactory(int type) {
        // Passes an arity of 0 to Lambda, matching Function0's no-argument invoke.
        super(0);
        this.type = type;
    }

    /**
     * The LiveData starts with no value, so getValue returns null until something is posted or
     * set.
     */
    public final MutableLiveData create() {
        return new MutableLiveData();
    }

    @Override
    public final Object invoke() {
        // Values 0 to 19 have their own cases. 20 and any other value fall to default, with the
        // same result.
        switch (this.type) {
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
            case 13:
                return create();
            case 14:
                return create();
            case 15:
                return create();
            case 16:
                return create();
            case 17:
                return create();
            case 18:
                return create();
            case 19:
                return create();
            default:
                return create();
        }
    }
}
