package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.I_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the empty live data of one action of AttendanceTwoFormViewModel, on the first access
 * of its lazy delegate.
 */
public final class LiveDataFactory extends Lambda implements Function0 {

    public static final LiveDataFactory FORM = new LiveDataFactory();
    public static final LiveDataFactory SUBMIT = new LiveDataFactory();
    public static final LiveDataFactory SAVE = new LiveDataFactory();
    public static final LiveDataFactory DELETE = new LiveDataFactory();
    public static final LiveDataFactory EXPORT = new LiveDataFactory();
    public static final LiveDataFactory CANCEL = new LiveDataFactory();
    public static final LiveDataFactory LIST = new LiveDataFactory();

    private LiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new I_2();
    }
}
