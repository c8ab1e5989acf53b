package app.viewmodel2;

import androidx.lifecycle.I_2;

import app.boxes.LambdaBase;

import functions.Function0;

/**
 * Three shared instances. Every branch builds a new I_2, so id changes nothing and each invoke
 * returns a fresh object. Each Lazy that wraps one caches its own instance.
 */
public final class LiveDataFactory extends LambdaBase implements Function0 {
    public static final LiveDataFactory SECOND = new LiveDataFactory(1);
    public static final LiveDataFactory THIRD = new LiveDataFactory(2);
    public final int id;
    public static final LiveDataFactory FIRST = new LiveDataFactory(0);

    public LiveDataFactory(int i) {
        super(0);
        this.id = i;
    }

    public final I_2 create() {
        switch (this.id) {
            case 1:
                return new I_2();
            case 2:
                return new I_2();
            default:
                return new I_2();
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
