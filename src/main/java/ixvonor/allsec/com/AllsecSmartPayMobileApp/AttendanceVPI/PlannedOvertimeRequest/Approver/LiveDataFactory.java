package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import androidx.lifecycle.I_2;

import i6.a_2;

import app.boxes.LambdaBase;

/**
 * Builds the live data objects held in the view models' Lazy fields: factory0 approved, factory1
 * pending, factory2 rejected, and factory3 the search date format.
 */
public final class LiveDataFactory extends LambdaBase implements a_2 {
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
     * Every variant returns a new instance. Sharing one object comes only from the Lazy that keeps
     * the first result, so calling this directly gives an unconnected object.
     */
    public final I_2 createLiveData() {
        switch (this.variant) {
            case 0:
                return new I_2();
            case 1:
                return new I_2();
            case 2:
                return new I_2();
            case 3:
                return new I_2();
            case 4:
                return new I_2();
            case 5:
                return new I_2();
            case 6:
                return new I_2();
            case 7:
                return new I_2();
            default:
                return new I_2();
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
