/*
 * Supplies fresh, empty MutableLiveData holders through the Kotlin Function0 interface. The five
 * shared constants differ only in their kind tag, and each invoke call builds a new holder with no
 * initial value, so every caller that keeps a result owns a distinct instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory FACTORY_0 = new LiveDataFactory(0);
    public static final LiveDataFactory FACTORY_1 = new LiveDataFactory(1);
    public static final LiveDataFactory FACTORY_2 = new LiveDataFactory(2);
    public static final LiveDataFactory FACTORY_3 = new LiveDataFactory(3);
    public static final LiveDataFactory FACTORY_4 = new LiveDataFactory(4);

    /**
     * Selects the switch branch in invoke; any value above 3 falls to the default branch, which
     * builds the same kind of holder.
     */
    public final int kind;

    public LiveDataFactory(int kind) {
        // Arity 0 is passed to the Kotlin Lambda base to match the no-argument Function0.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> new MutableLiveData<>();
            case 1 -> new MutableLiveData<>();
            case 2 -> new MutableLiveData<>();
            case 3 -> new MutableLiveData<>();
            default -> new MutableLiveData<>();
        };
    }
}
