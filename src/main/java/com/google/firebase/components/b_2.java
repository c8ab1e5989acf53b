package com.google.firebase.components;

/**
 * Shrunk helper: a component (Component in firebase-components); f is its factory.
 */
public final class b_2 {
    public g_2 f;
}
