/*
 * Adapts Kotlin's float-array iterator to a Java Iterator of Object. hasNext and next forward to
 * it, so each element comes back in array order as a boxed Float.
 */
package boxes;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorsKt;

/**
 * Iterates over a float array, boxing each element.
 */
public final class FloatArrayIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public FloatArrayIterator(float[] array) {
        this.iterator = ArrayIteratorsKt.iterator(array);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
