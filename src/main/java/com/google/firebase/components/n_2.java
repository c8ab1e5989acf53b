package com.google.firebase.components;

import androidx.fragment.app.y_2;

/**
 * Adds nothing to y_2. The name and both ints go through unchanged.
 */
public final class n_2 extends y_2 {

    public n_2(String str, int first, int second) {
        super(str, first, second);
    }
}
