/*
 * Supplies the factory lambdas that the view models pass to LazyKt.lazy. Each call to invoke
 * builds a new, empty MutableLiveData. Every index gives the same kind of object, including TEN
 * and any other value that reaches the default branch. A Lazy calls its initializer at most once,
 * so each Lazy field built on one of these constants owns its own MutableLiveData even though the
 * provider object is shared.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

public final class LiveDataProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    /**
     * These constants keep no state besides the index, so one constant can back several Lazy
     * fields, and each field still gets a distinct MutableLiveData.
     */
    public static final LiveDataProvider ZERO = new LiveDataProvider(0);
    public static final LiveDataProvider ONE = new LiveDataProvider(1);
    public static final LiveDataProvider TWO = new LiveDataProvider(2);
    public static final LiveDataProvider THREE = new LiveDataProvider(3);
    public static final LiveDataProvider FOUR = new LiveDataProvider(4);
    public static final LiveDataProvider FIVE = new LiveDataProvider(5);
    public static final LiveDataProvider SIX = new LiveDataProvider(6);
    public static final LiveDataProvider SEVEN = new LiveDataProvider(7);
    public static final LiveDataProvider EIGHT = new LiveDataProvider(8);
    public static final LiveDataProvider NINE = new LiveDataProvider(9);
    public static final LiveDataProvider TEN = new LiveDataProvider(10);

    /**
     * super(0) gives Kotlin's Lambda base class the arity 0, matching the no-argument invoke of
     * Function0.
     */
    public LiveDataProvider(int index) {
        super(0);
        this.index = index;
    }

    /**
     * Returns a new instance with no value set, so observers see nothing until something calls
     * setValue or postValue on it.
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
            case 8:
                return new MutableLiveData();
            case 9:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Lazy.getValue calls this once, on first access, and then caches the result; it delegates to
     * createLiveData for every index.
     */
    @Override
    public final Object invoke() {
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
            default:
                return createLiveData();
        }
    }
}
