/*
 * Adapts Kotlin's double-array iterator to a Java Iterator of Object. hasNext and next forward to
 * it, so each element comes back in array order as a boxed Double.
 */
package boxes;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorsKt;

/**
 * Iterates over a double array, boxing each element.
 */
public final class DoubleArrayIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public DoubleArrayIterator(double[] array) {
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
