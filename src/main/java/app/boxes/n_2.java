package app.boxes;

import kotlin.jvm.internal.Lambda;

/**
 * The base of the small function objects (a Kotlin lambda of the given arity) that the shift
 * booking and availability view models hand to lazy delegates and observers.
 */
public abstract class n_2<R> extends Lambda<R> {

    public n_2(int arity) {
        super(arity);
    }
}
