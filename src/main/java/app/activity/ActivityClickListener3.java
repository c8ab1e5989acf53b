/*
 * Holds two shared Function0 instances, first and second, whose invoke returns a separate fresh
 * object on each call whatever the stored variant.
 */
package app.activity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Creates a new, empty MutableLiveData on every call.
 */
public final class ActivityClickListener3 extends Lambda implements Function0 {

    public static final ActivityClickListener3 first= new ActivityClickListener3(0);

    public static final ActivityClickListener3 second= new ActivityClickListener3(1);
    public final int variant;

    public ActivityClickListener3(int variant) {
        // The 0 passed to Lambda is the arity, matching Function0's invoke, which takes no
        // argument.
        super(0);
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
