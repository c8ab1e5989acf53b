package com.google.android.material.datepicker;

import java.util.List;

/** Steps of a value class's hashCode and toString, shared by the overtime models. */
public final class DataClassHelper {
    private DataClassHelper() {
    }

    /** Adds the field's hash to the running result and multiplies by the factor for the next field. */
    public static int addStringHash(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    public static int addListHash(List<?> value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    /** Appends the last field and the closing character, and returns the text. */
    public static String appendValueAndChar(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
