/*
 * Mutable, serializable holder for one int, printed as its decimal value.
 */
package app.boxes;

import java.io.Serializable;

public final class IntBox implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
