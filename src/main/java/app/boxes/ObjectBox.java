/*
 * Mutable, serializable holder for one object, printing that object's toString, or null when
 * empty.
 */
package app.boxes;

import java.io.Serializable;

public final class ObjectBox implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
