/*
 * No-argument Kotlin function that creates a new, empty MutableLiveData on each invoke.
 * ApproverViewModel passes FACTORY_1 and FACTORY_0 to LazyKt.lazy, which gives one LiveData per
 * lazy holder and then reuses it.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveDataSupplier extends Lambda implements Function0 {
    /**
     * Nine shared instances indexed 0 to 8. They differ only in index, and every index, including
     * 8 through the default branch, builds the same kind of object, so any of them can serve as an
     * initializer.
     */
    public static final LiveDataSupplier FACTORY_0 = new LiveDataSupplier(0);
    public static final LiveDataSupplier FACTORY_1 = new LiveDataSupplier(1);
    public static final LiveDataSupplier FACTORY_2 = new LiveDataSupplier(2);
    public static final LiveDataSupplier FACTORY_3 = new LiveDataSupplier(3);
    public static final LiveDataSupplier FACTORY_4 = new LiveDataSupplier(4);
    public static final LiveDataSupplier FACTORY_5 = new LiveDataSupplier(5);
    public static final LiveDataSupplier FACTORY_6 = new LiveDataSupplier(6);
    public static final LiveDataSupplier FACTORY_7 = new LiveDataSupplier(7);
    public static final LiveDataSupplier FACTORY_8 = new LiveDataSupplier(8);
    public final int index;

    public LiveDataSupplier(int index) {
        super(0);
        this.index = index;
    }

    /**
     * The switch over index has no effect on the result: each case, and the default, returns a
     * fresh MutableLiveData with no value set.
     */
    public final MutableLiveData create() {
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

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return create();
            case 1:
                return create();
            case 2:
                return create();
            case 3:
                return create();
            case 4:
                return create();
            case 5:
                return create();
            case 6:
                return create();
            case 7:
                return create();
            default:
                return create();
        }
    }
}
