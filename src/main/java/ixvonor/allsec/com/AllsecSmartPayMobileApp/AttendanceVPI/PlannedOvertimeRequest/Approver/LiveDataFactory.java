/*
 * Supplies empty MutableLiveData instances for Kotlin lazy properties. Nine shared static
 * instances, variants 0 to 8, are handed to LazyKt.lazy by the view models. Every variant produces
 * the same thing, a new untyped MutableLiveData, so the variant only tells the instances apart.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {
    /**
     * These instances are shared between lazy properties, but each Lazy calls invoke only once and
     * keeps its own result. So two properties built from the same factory still hold separate
     * MutableLiveData objects.
     */
    public static final LiveDataFactory factory0 = new LiveDataFactory(0);
    public static final LiveDataFactory factory1 = new LiveDataFactory(1);
    public static final LiveDataFactory factory2 = new LiveDataFactory(2);
    public static final LiveDataFactory factory3 = new LiveDataFactory(3);
    public static final LiveDataFactory factory4 = new LiveDataFactory(4);
    public static final LiveDataFactory factory5 = new LiveDataFactory(5);
    public static final LiveDataFactory factory6 = new LiveDataFactory(6);
    public static final LiveDataFactory factory7 = new LiveDataFactory(7);
    public static final LiveDataFactory factory8 = new LiveDataFactory(8);
    // selects which lazy initializer this instance stands for
    public final int variant;

    public LiveDataFactory(int variant) {
        super(0);
        this.variant = variant;
    }

    /**
     * Every branch returns a new MutableLiveData with no value, so observers get nothing until
     * something posts to it.
     */
    public final MutableLiveData createLiveData() {
        switch (this.variant) {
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
    public Object invoke() {
        switch (this.variant) {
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
