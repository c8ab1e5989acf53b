package com.google.android.material.datepicker;

import android.widget.EditText;

/**
 * The form screens' read of a field: its text with the surrounding spaces dropped.
 */
public final class FormHelper {
    private FormHelper() {
    }

    public static String readDate(EditText field) {
        return field.getText().toString().trim();
    }

    public static String buildHeader(EditText field) {
        return field.getText().toString().trim();
    }
}
