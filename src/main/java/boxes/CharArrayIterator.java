/*
 * Adapts a char array to Iterator<Object> by delegating to Kotlin's char-array iterator. Each
 * next() therefore returns a boxed Character, and hasNext() simply follows that iterator.
 */
package boxes;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorsKt;

/**
 * Iterates over a char array, boxing each element.
 */
public final class CharArrayIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public CharArrayIterator(char[] array) {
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
