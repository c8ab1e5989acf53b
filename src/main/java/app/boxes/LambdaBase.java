package app.boxes;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the function objects written in Java: the Kotlin lambda base with its arity.
 */
public abstract class LambdaBase<R> extends Lambda<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
