/*
 * Supplies empty MutableLiveData objects to Kotlin lazy delegates. Twelve shared instances, tagged
 * with kinds 0 to 11, are made once in the static block. invoke returns a fresh MutableLiveData on
 * every call whatever the kind, so each Lazy given one of these owns its own instance. Because an
 * instance holds no state besides its kind, one factory can be passed to many lazy calls across
 * view models.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Extends Kotlin's Lambda with arity 0 so that LazyKt.lazy accepts it as an initializer.
 */
public final class ExtendedHoursLiveDataFactory extends Lambda implements Function0 {
    public static final ExtendedHoursLiveDataFactory correctionFactory;
    public static final ExtendedHoursLiveDataFactory dashboardCountFactory;
    public static final ExtendedHoursLiveDataFactory dateFactory;
    public static final ExtendedHoursLiveDataFactory employeeFactory;
    public static final ExtendedHoursLiveDataFactory filterFactory;
    public static final ExtendedHoursLiveDataFactory historyFactory;
    public static final ExtendedHoursLiveDataFactory levelFactory;
    public static final ExtendedHoursLiveDataFactory reasonFactory;
    public static final ExtendedHoursLiveDataFactory requestDetailsFactory;
    public static final ExtendedHoursLiveDataFactory statusFactory;
    public static final ExtendedHoursLiveDataFactory summaryFactory;
    public static final ExtendedHoursLiveDataFactory tabFactory;
    /**
     * Only a tag: every branch in newLiveData and invoke builds the same thing.
     */
    public final int kind;

    static {
        // Kinds do not follow field order. dashboardCountFactory is 1, requestDetailsFactory is 0
        // and correctionFactory is 2, then filter through summary take 3 to 11 in the order below.
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory = new ExtendedHoursLiveDataFactory(1);
        dashboardCountFactory = extendedHoursLiveDataFactory;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory2 = new ExtendedHoursLiveDataFactory(0);
        requestDetailsFactory = extendedHoursLiveDataFactory2;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory3 = new ExtendedHoursLiveDataFactory(2);
        correctionFactory = extendedHoursLiveDataFactory3;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory4 = new ExtendedHoursLiveDataFactory(3);
        filterFactory = extendedHoursLiveDataFactory4;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory5 = new ExtendedHoursLiveDataFactory(4);
        tabFactory = extendedHoursLiveDataFactory5;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory6 = new ExtendedHoursLiveDataFactory(5);
        statusFactory = extendedHoursLiveDataFactory6;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory7 = new ExtendedHoursLiveDataFactory(6);
        dateFactory = extendedHoursLiveDataFactory7;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory8 = new ExtendedHoursLiveDataFactory(7);
        employeeFactory = extendedHoursLiveDataFactory8;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory9 = new ExtendedHoursLiveDataFactory(8);
        historyFactory = extendedHoursLiveDataFactory9;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory10 = new ExtendedHoursLiveDataFactory(9);
        reasonFactory = extendedHoursLiveDataFactory10;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory11 = new ExtendedHoursLiveDataFactory(10);
        levelFactory = extendedHoursLiveDataFactory11;
        ExtendedHoursLiveDataFactory extendedHoursLiveDataFactory12 = new ExtendedHoursLiveDataFactory(11);
        summaryFactory = extendedHoursLiveDataFactory12;
    }

    public ExtendedHoursLiveDataFactory(int i) {
        super(0);
        this.kind = i;
    }

    /**
     * Both branches return a new MutableLiveData with no value set, so observers receive nothing
     * until the first set or post.
     */
    public final MutableLiveData newLiveData() {
        switch (this.kind) {
            case 1:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case, and the default, calls newLiveData. A kind that needs a different object
        // would have to change both this switch and newLiveData.
        switch (this.kind) {
            case 0:
                return newLiveData();
            case 1:
                return newLiveData();
            case 2:
                return newLiveData();
            case 3:
                return newLiveData();
            case 4:
                return newLiveData();
            case 5:
                return newLiveData();
            case 6:
                return newLiveData();
            case 7:
                return newLiveData();
            case 8:
                return newLiveData();
            case 9:
                return newLiveData();
            case 10:
                return newLiveData();
            case 11:
                return newLiveData();
            default:
                return newLiveData();
        }
    }
}
