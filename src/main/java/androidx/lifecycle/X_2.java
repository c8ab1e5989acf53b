package androidx.lifecycle;

/**
 * Shrunk helper: a ViewModelProvider.Factory that makes the asked-for view model with its
 * no-argument constructor, handed on to the library's NewInstanceFactory; kind 1 serves the
 * loaders' store (KeyedObjectStore).
 */
public final class X_2 extends ViewModelProvider.NewInstanceFactory {
    public final int kind;

    public X_2(int kind) {
        this.kind = kind;
    }
}
