/*
 * Supplies the creation step for lazily built MutableLiveData holders. Each of the nine shared
 * instances, indices 0 to 8, returns a new empty holder every time it is invoked, so one instance
 * can back several Lazy fields without them sharing a holder.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import androidx.lifecycle.MutableLiveData;

// Lazy initializers that each create a new live data holder.
public final class LiveDataFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * ApproverViewModel uses firstFactory for primaryDetails, secondFactory for tertiaryDetails
     * and thirdFactory for secondaryDetails; EmployeeSearchViewModel uses fourthFactory.
     */
    public static final LiveDataFactory firstFactory = new LiveDataFactory(0);
    public static final LiveDataFactory secondFactory = new LiveDataFactory(1);
    public static final LiveDataFactory thirdFactory = new LiveDataFactory(2);
    public static final LiveDataFactory fourthFactory = new LiveDataFactory(3);
    public static final LiveDataFactory fifthFactory = new LiveDataFactory(4);
    public static final LiveDataFactory sixthFactory = new LiveDataFactory(5);
    public static final LiveDataFactory seventhFactory = new LiveDataFactory(6);
    public static final LiveDataFactory eighthFactory = new LiveDataFactory(7);
    public static final LiveDataFactory ninthFactory = new LiveDataFactory(8);
    public final int index;

    public LiveDataFactory(int index) {
        // super(0) gives the Kotlin lambda an arity of zero, as Function0 expects.
        super(0);
        this.index = index;
    }

    /**
     * Every branch, including the default for indices of 8 and above or below 0, returns a fresh
     * MutableLiveData whose value is null until something is set or posted.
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
            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final Object invoke() {
        // Lazy calls invoke once, on first access; it only delegates to createLiveData.
        switch (this.index) {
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
                return createLiveData();
            default:
                return createLiveData();
        }
    }
}
