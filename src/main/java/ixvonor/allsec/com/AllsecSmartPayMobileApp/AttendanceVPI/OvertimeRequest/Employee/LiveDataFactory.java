/*
 * Supplies empty MutableLiveData instances as Kotlin Function0 lambdas, which are passed to
 * LazyKt.lazy so that each holder is created on first access. Sixteen shared instances, indexed 0
 * to 15, are kept as static fields. invoke and getCreateLiveData both switch on the index, but
 * every branch of both returns a new, empty MutableLiveData, so the index only tells the instances
 * apart. OvertimeRequestViewModel uses liveData0 and liveData1, and OvertimeStatusViewModel uses
 * liveData2.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * As a Function0, an instance can be passed wherever Kotlin expects a no-argument lambda. invoke
 * is typed Object, so the receiving code relies on the declared type of its Lazy or casts the
 * result.
 */
public final class LiveDataFactory extends Lambda implements Function0 {
    /**
     * Fixed at construction. Values from 15 up fall to the default branches, which behave the same
     * as the numbered ones.
     */
    public final int getIndex;
    /**
     * These are shared singletons, but each invoke builds a new object, so reusing one factory in
     * several lazy holders still gives each holder its own LiveData.
     */
    public static final LiveDataFactory liveData0 = new LiveDataFactory(0);
    public static final LiveDataFactory liveData1 = new LiveDataFactory(1);
    public static final LiveDataFactory liveData2 = new LiveDataFactory(2);
    public static final LiveDataFactory liveData3 = new LiveDataFactory(3);
    public static final LiveDataFactory liveData4 = new LiveDataFactory(4);
    public static final LiveDataFactory liveData5 = new LiveDataFactory(5);
    public static final LiveDataFactory liveData6 = new LiveDataFactory(6);
    public static final LiveDataFactory liveData7 = new LiveDataFactory(7);
    public static final LiveDataFactory liveData8 = new LiveDataFactory(8);
    public static final LiveDataFactory liveData9 = new LiveDataFactory(9);
    public static final LiveDataFactory liveData10 = new LiveDataFactory(10);
    public static final LiveDataFactory liveData11 = new LiveDataFactory(11);
    public static final LiveDataFactory liveData12 = new LiveDataFactory(12);
    public static final LiveDataFactory liveData13 = new LiveDataFactory(13);
    public static final LiveDataFactory liveData14 = new LiveDataFactory(14);
    public static final LiveDataFactory liveData15 = new LiveDataFactory(15);

    public LiveDataFactory(int index) {
        // Arity 0 for Lambda, matching the no-argument invoke.
        super(0);
        this.getIndex = index;
    }

    /**
     * Returns a MutableLiveData with no value set, so observers receive nothing until the first
     * postValue or setValue.
     */
    public final MutableLiveData getCreateLiveData() {
        switch (this.getIndex) {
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
            case 13:
                return new MutableLiveData();
            case 14:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.getIndex) {
            case 0:
                return getCreateLiveData();
            case 1:
                return getCreateLiveData();
            case 2:
                return getCreateLiveData();
            case 3:
                return getCreateLiveData();
            case 4:
                return getCreateLiveData();
            case 5:
                return getCreateLiveData();
            case 6:
                return getCreateLiveData();
            case 7:
                return getCreateLiveData();
            case 8:
                return getCreateLiveData();
            case 9:
                return getCreateLiveData();
            case 10:
                return getCreateLiveData();
            case 11:
                return getCreateLiveData();
            case 12:
                return getCreateLiveData();
            case 13:
                return getCreateLiveData();
            case 14:
                return getCreateLiveData();
            default:
                return getCreateLiveData();
        }
    }
}
