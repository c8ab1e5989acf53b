package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Three shared instances. Every branch builds a new MutableLiveData, so id changes nothing and each invoke
 * returns a fresh object. Each Lazy that wraps one caches its own instance.
 */
public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory SECOND = new LiveDataFactory(1);
    public static final LiveDataFactory THIRD = new LiveDataFactory(2);
    public final int id;
    public static final LiveDataFactory FIRST = new LiveDataFactory(0);

    public LiveDataFactory(int i) {
        super(0);
        this.id = i;
    }

    public final MutableLiveData create() {
        switch (this.id) {
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return create();
            case 1:
                return create();
            default:
                return create();
        }
    }
}
