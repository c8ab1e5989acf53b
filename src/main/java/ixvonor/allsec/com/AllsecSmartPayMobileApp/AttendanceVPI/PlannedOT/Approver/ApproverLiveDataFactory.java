/*
 * Supplies fresh, empty MutableLiveData holders to Kotlin lazy delegates. Each preset instance is
 * a Function0 whose invoke returns create(). The view models in this package hand the presets to
 * LazyKt.lazy, which makes the holder on the first getValue.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import androidx.lifecycle.MutableLiveData;

/**
 * Zero-argument factory. Every id, including any outside 0 to 8, builds a new MutableLiveData on each call.
 * Instances are shared only if the caller keeps the first result, as a Lazy holding it does.
 */
public final class ApproverLiveDataFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The nine presets differ only in id, and every branch of create() does the same thing, so
     * which preset a caller picks does not change the result.
     */
    public static final ApproverLiveDataFactory firstLiveData = new ApproverLiveDataFactory(0);
    public static final ApproverLiveDataFactory secondLiveData = new ApproverLiveDataFactory(1);
    public static final ApproverLiveDataFactory thirdLiveData = new ApproverLiveDataFactory(2);
    public static final ApproverLiveDataFactory fourthLiveData = new ApproverLiveDataFactory(3);
    public static final ApproverLiveDataFactory fifthLiveData = new ApproverLiveDataFactory(4);
    public static final ApproverLiveDataFactory sixthLiveData = new ApproverLiveDataFactory(5);
    public static final ApproverLiveDataFactory seventhLiveData = new ApproverLiveDataFactory(6);
    public static final ApproverLiveDataFactory eighthLiveData = new ApproverLiveDataFactory(7);
    public static final ApproverLiveDataFactory ninthLiveData = new ApproverLiveDataFactory(8);
    public final int id;

    public ApproverLiveDataFactory(int i) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke of Function0.
        super(0);
        this.id = i;
    }

    /**
     * The result is untyped, so callers cast it to the MutableLiveData element type they expect.
     */
    public final MutableLiveData create() {
        switch (this.id) {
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

    /**
     * LazyKt.lazy calls this entry point once, on the first getValue of the Lazy that wraps this
     * preset.
     */
    @Override
    public final Object invoke() {
        return create();
    }
}
