package com.google.firebase.components;

/**
 * Adds nothing to DependencyException. The name goes through unchanged; both ints are unused.
 */
public final class n_2 extends DependencyException {

    public n_2(String str, int first, int second) {
        super(str);
    }
}
