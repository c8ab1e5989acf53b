/*
 * Holds an immutable text, value and record code triple, with equality, hashing and a text form
 * that cover all three fields.
 */
package app.model3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TextValueCode {
    public final String recCode;
    public final String text;
    public final String value;

    public TextValueCode(String text, String value, String recCode) {
        this.text = text;
        this.value = value;
        this.recCode = recCode;
    }

    @Override
    public final String toString() {
        // The text form is labelled ExceptionType instead of the class name, and it shows the
        // fields as S_TEXT, S_VALUE and VC_REC_CODE.
        return UiHelper.appendStringAndChar(new StringBuilder("ExceptionType(S_TEXT=").append(this.text).append(", S_VALUE=").append(this.value)
                .append(", VC_REC_CODE="), this.recCode, ')');
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (text*31+value)*31+recCode. All three must be non-null, or this
        // throws NullPointerException.
        int result = this.text.hashCode() * 31;
        result = (this.value.hashCode() + result) * 31;
        return this.recCode.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextValueCode)) {
            return false;
        }
        TextValueCode o = (TextValueCode) other;
        // Compares the fields null-safely, in the same order the hash uses.
        if (!Intrinsics.areEqual(this.text, o.text) || !Intrinsics.areEqual(this.value, o.value) || !Intrinsics.areEqual(this.recCode, o.recCode)) {
            return false;
        }
        return true;
    }
}
