package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * Shrunk helper: the empty provider of an optional dependency (OptionalProvider's EMPTY_PROVIDER
 * in firebase-components); kind 1 provides nothing.
 */
public final class EmptyOptionalProvider implements Provider {
    public final int kind;

    public EmptyOptionalProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return null;
    }
}
