/*
 * Each constant is handed to LazyKt.lazy, whose default synchronized mode calls invoke at most
 * once per holder, so each holder keeps the single instance created on its first read.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Builds the initial value for each of the view model's five lazy holders. The five constants are
 * shared, but every call returns a new MutableLiveData, so no two holders share an instance.
 */
public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory FACTORY_4 = new LiveDataFactory(4);
    public static final LiveDataFactory FACTORY_3 = new LiveDataFactory(3);
    public static final LiveDataFactory FACTORY_1 = new LiveDataFactory(1);
    public static final LiveDataFactory FACTORY_0 = new LiveDataFactory(0);
    public static final LiveDataFactory FACTORY_2 = new LiveDataFactory(2);
    public final int variant;

    public LiveDataFactory(int variant) {
        // super(0) records that invoke takes no arguments.
        super(0);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // The variant changes nothing: every branch here and in createLiveData returns a new
        // MutableLiveData with no value set, so observers get nothing until the first postValue.
        switch (variant) {
            case 0:
                return createLiveData();
            case 1:
                return createLiveData();
            case 2:
                return createLiveData();
            case 3:
                return createLiveData();
            default:
                return createLiveData();
        }
    }

    public final MutableLiveData createLiveData() {
        switch (variant) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 3:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
