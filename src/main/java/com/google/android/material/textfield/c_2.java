package com.google.android.material.textfield;

import android.widget.EditText;

/**
 * Material's clear-text end icon delegate under its short names: i is the text field it clears
 * and q() refreshes the end icon after a change. The library holds the implementation.
 */
public abstract class c_2 {
    public EditText i;

    public abstract void q();
}
