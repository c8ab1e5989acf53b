/*
 * Supplies fresh, empty MutableLiveData objects as zero-argument Kotlin functions, which serve as
 * initializers for SessionViewModel's lazy properties. Every kind returns a new instance with no
 * value, and the kind only selects an identical branch. Each of the seven shared INSTANCE_ fields
 * backs one Lazy, so that Lazy builds its live data once on first read and reuses it afterwards.
 */
package app.form;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory INSTANCE_0 = new LiveDataFactory(0);
    public static final LiveDataFactory INSTANCE_1 = new LiveDataFactory(1);
    public static final LiveDataFactory INSTANCE_2 = new LiveDataFactory(2);
    public static final LiveDataFactory INSTANCE_3 = new LiveDataFactory(3);
    public static final LiveDataFactory INSTANCE_4 = new LiveDataFactory(4);
    public static final LiveDataFactory INSTANCE_5 = new LiveDataFactory(5);
    public static final LiveDataFactory INSTANCE_6 = new LiveDataFactory(6);
    public final int kind;

    public LiveDataFactory(int kind) {
        // super(0) declares the lambda's arity as zero, matching Function0.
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
            case 3:
                return new MutableLiveData();
            case 4:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Lazy calls invoke on first access. Each direct call makes another object, so code needing
     * the shared instance must read it through the Lazy, not call this.
     */
    public final Object invoke() {
        switch (this.kind) {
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
            default:
                return createLiveData();
        }
    }
}
