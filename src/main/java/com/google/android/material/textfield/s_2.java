package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * Material's password-toggle end icon delegate under its short names: f is the password field and
 * q() refreshes the end icon after the mask is toggled. The library holds the implementation.
 */
public abstract class s_2 {
    public EditText f;

    public abstract void q();
}
