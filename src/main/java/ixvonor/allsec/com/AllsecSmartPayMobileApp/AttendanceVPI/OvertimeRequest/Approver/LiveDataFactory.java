/*
 * Twelve shared Kotlin Function0 singletons, each of which creates a new, empty MutableLiveData
 * when invoked. Wrapped in LazyKt.lazy, each Lazy calls its factory once and so owns one LiveData.
 * Every index takes the same path, so the index only tells the instances apart. The names follow
 * construction order, except that index 0 is requestDetailsFactory and 1 is dashboardCountFactory.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LiveDataFactory dashboardCountFactory;
    public static final LiveDataFactory eighthFactory;
    public static final LiveDataFactory eleventhFactory;
    public static final LiveDataFactory fifthFactory;
    public static final LiveDataFactory fourthFactory;
    public final int index;
    public static final LiveDataFactory ninthFactory;
    public static final LiveDataFactory requestDetailsFactory;
    public static final LiveDataFactory seventhFactory;
    public static final LiveDataFactory sixthFactory;
    public static final LiveDataFactory tenthFactory;
    public static final LiveDataFactory thirdFactory;
    public static final LiveDataFactory twelfthFactory;

    static {
        requestDetailsFactory = new LiveDataFactory(0);
        dashboardCountFactory = new LiveDataFactory(1);
        thirdFactory = new LiveDataFactory(2);
        fourthFactory = new LiveDataFactory(3);
        fifthFactory = new LiveDataFactory(4);
        sixthFactory = new LiveDataFactory(5);
        seventhFactory = new LiveDataFactory(6);
        eighthFactory = new LiveDataFactory(7);
        ninthFactory = new LiveDataFactory(8);
        tenthFactory = new LiveDataFactory(9);
        eleventhFactory = new LiveDataFactory(10);
        twelfthFactory = new LiveDataFactory(11);
    }

    public LiveDataFactory(int i) {
        super(0);
        this.index = i;
    }

    @Override
    public Object invoke() {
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
            case 8:
                return createLiveData();
            case 9:
                return createLiveData();
            case 10:
                return createLiveData();
            default:
                return createLiveData();
        }
    }

    /**
     * No initial value is set, so getValue returns null until something posts a value.
     */
    public final MutableLiveData createLiveData() {
        return new MutableLiveData();
    }
}
