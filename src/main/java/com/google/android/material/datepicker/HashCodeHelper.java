package com.google.android.material.datepicker;

/**
 * One step of a value class's hashCode: adds the field's hash to the running result and
 * multiplies by the factor for the next field.
 */
public final class HashCodeHelper {
    private HashCodeHelper() {
    }

    public static int combine(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }
}
