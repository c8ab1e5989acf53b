package values;

/**
 * A shared constant object told apart by the int it is built with (DefaultCallbacks: 2,
 * Executors2: 3); nothing reads more of it.
 */
public final class IntValueFactory {
    public final int kind;

    public IntValueFactory(int kind) {
        this.kind = kind;
    }
}
