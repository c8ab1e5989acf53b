/*
 * Holds an immutable text and value string pair, with equality, hashing and a text form that cover
 * both fields.
 */
package app.model3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TextValuePair {
    public final String text;
    public final String value;

    public TextValuePair(String text, String value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public final String toString() {
        // The text form is labelled ActivityDetails instead of the class name.
        return UiHelper.appendStringAndChar(new StringBuilder("ActivityDetails(S_TEXT=").append(this.text).append(", S_VALUE="), this.value, ')');
    }

    @Override
    public final int hashCode() {
        // The result is text hash times 31 plus value hash. Both fields must be non-null, or this
        // throws NullPointerException.
        return (this.text.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextValuePair)) {
            return false;
        }
        TextValuePair o = (TextValuePair) other;
        // Compares both fields null-safely.
        if (!Intrinsics.areEqual(this.text, o.text) || !Intrinsics.areEqual(this.value, o.value)) {
            return false;
        }
        return true;
    }
}
