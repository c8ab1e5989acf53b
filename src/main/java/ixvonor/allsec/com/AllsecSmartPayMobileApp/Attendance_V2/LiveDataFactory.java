/*
 * Supplies fresh, empty MutableLiveData objects through Kotlin's Function0 interface. Every
 * constant is a stateless instance of the same class, and each call to invoke builds a new object,
 * so two properties that share one constant still get separate live data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the empty live data of one action of an attendance view model of this package, on the
 * first access of its lazy delegate; the instances differ only by the name their view model uses.
 */
public final class LiveDataFactory extends Lambda implements Function0 {

    /**
     * Every constant below has the same invoke; picking one over another changes nothing but the
     * name the caller reads.
     */
    public static final LiveDataFactory FORM = new LiveDataFactory();
    public static final LiveDataFactory SUBMIT = new LiveDataFactory();
    public static final LiveDataFactory SAVE = new LiveDataFactory();
    public static final LiveDataFactory DELETE = new LiveDataFactory();
    public static final LiveDataFactory EXPORT = new LiveDataFactory();
    public static final LiveDataFactory CANCEL = new LiveDataFactory();
    public static final LiveDataFactory LIST = new LiveDataFactory();
    public static final LiveDataFactory CORRECTION = new LiveDataFactory();
    public static final LiveDataFactory ACTION = new LiveDataFactory();
    public static final LiveDataFactory DETAILS = new LiveDataFactory();
    public static final LiveDataFactory REQUEST = new LiveDataFactory();
    public static final LiveDataFactory APPROVAL = new LiveDataFactory();
    public static final LiveDataFactory AUTH = new LiveDataFactory();
    public static final LiveDataFactory COUNT = new LiveDataFactory();
    public static final LiveDataFactory CORRECTION_CONFIG = new LiveDataFactory();
    public static final LiveDataFactory DATE_FORMAT = new LiveDataFactory();
    public static final LiveDataFactory PENDING_LIST = new LiveDataFactory();
    /**
     * These three camel-case constants differ from the upper-case ones in naming style only; they
     * behave the same.
     */
    public static final LiveDataFactory itemsFactory = new LiveDataFactory();
    public static final LiveDataFactory dateFormatFactory = new LiveDataFactory();
    public static final LiveDataFactory dashboardFactory = new LiveDataFactory();

    private LiveDataFactory() {
        // The 0 is the arity that Kotlin's Lambda base class records, matching Function0's empty
        // parameter list.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so keeping the result is up to the caller; a second call gives a
        // different instance with no value set.
        return new MutableLiveData();
    }
}
