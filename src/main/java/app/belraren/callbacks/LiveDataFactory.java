package app.belraren.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * The four shared instances differ only in kind, and every kind builds the same type, so each call
 * returns a new MutableLiveData and never a shared one. Which instance a field uses therefore does not change
 * what it gets.
 */
public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory primaryFactory = new LiveDataFactory(0);
    public static final LiveDataFactory secondaryFactory = new LiveDataFactory(1);
    public static final LiveDataFactory tertiaryFactory = new LiveDataFactory(2);
    public static final LiveDataFactory quaternaryFactory = new LiveDataFactory(3);
    public final int kind;

    public LiveDataFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    public final MutableLiveData createLiveData() {
        switch (this.kind) {
            case 0:
                return new MutableLiveData();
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
        switch (this.kind) {
            case 0:
                return this.createLiveData();
            case 1:
                return this.createLiveData();
            case 2:
                return this.createLiveData();
            default:
                return this.createLiveData();
        }
    }
}
