/*
 * Creates a fresh, empty MutableLiveData each time it is invoked, whatever the id. Every
 * NewRateTaxViewModel uses the same three static instances, yet each Lazy gets its own LiveData
 * because the factory builds a new one per call.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends Lambda implements Function0 {
    public final int id;

    /**
     * The id only tells the instances apart; every branch of createLiveData returns a new
     * MutableLiveData.
     */
    public static final LiveDataFactory instance0 = new LiveDataFactory(0);
    public static final LiveDataFactory instance1 = new LiveDataFactory(1);
    public static final LiveDataFactory instance2 = new LiveDataFactory(2);

    @Override
    public final Object invoke() {
        return createLiveData();
    }

    public final MutableLiveData createLiveData() {
        int id = this.id;

        switch (id) {
            case 0: {
                return new MutableLiveData();
            }
            case 1: {
                return new MutableLiveData();
            }
            default: {
                return new MutableLiveData();
            }
        }
    }

    public LiveDataFactory(int id) {
        super(0);
        this.id = id;
    }
}
