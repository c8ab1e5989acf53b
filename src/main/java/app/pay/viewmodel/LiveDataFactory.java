/*
 * Supplier used with kotlin lazy to create the MutableLiveData behind the view model's primary
 * fields. Five shared instances with indices 0 to 4 exist, yet every index creates a fresh empty
 * MutableLiveData, so the index only tells the instances apart. Since each lazy caches its first
 * result, each field ends up with its own LiveData even though the factories are shared objects.
 */
package app.pay.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends Lambda implements Function0 {

    /**
     * StatementViewModel passes FIRST to dataFive, SECOND to dataOne, THIRD to dataTwo, FOURTH to
     * dataFour and FIFTH to dataSeven.
     */
    public static final LiveDataFactory FIRST_FACTORY;
    public static final LiveDataFactory SECOND_FACTORY;
    public static final LiveDataFactory THIRD_FACTORY;
    public static final LiveDataFactory FOURTH_FACTORY;
    public static final LiveDataFactory FIFTH_FACTORY;

    public final int index;

    static {
        FIRST_FACTORY = new LiveDataFactory(0);
        SECOND_FACTORY = new LiveDataFactory(1);
        THIRD_FACTORY = new LiveDataFactory(2);
        FOURTH_FACTORY = new LiveDataFactory(3);
        FIFTH_FACTORY = new LiveDataFactory(4);
    }

    public LiveDataFactory(int index) {
        // The 0 passed up is the function's arity, matching Function0, which takes no arguments.
        super(0);
        this.index = index;
    }

    public final MutableLiveData createLiveData() {

        switch (this.index) {

            case 1:
                return new MutableLiveData();

            case 2:
                return new MutableLiveData();

            case 3:
                return new MutableLiveData();

            case 4:
                return new MutableLiveData();

            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return this.createLiveData();
            }
            case 1: {
                return this.createLiveData();
            }
            case 2: {
                return this.createLiveData();
            }
            case 3: {
                return this.createLiveData();
            }
            default: {
                return this.createLiveData();
            }
        }
    }
}
