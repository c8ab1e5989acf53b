/*
 * Holds an immutable text and value string pair, with equality, hashing and a text form that cover
 * both fields.
 */
package app.model3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ManualCorrectionShiftDetails {
    public final String text;
    public final String value;

    public ManualCorrectionShiftDetails(String text, String value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public final String toString() {
        // The printed class label is spelled differently from the class name.
        return UiHelper.appendStringAndChar(new StringBuilder("ManulaCorrectionShiftDetails(S_TEXT=").append(this.text).append(", S_VALUE="), this.value, ')');
    }

    @Override
    public final int hashCode() {
        // The result is text hash times 31 plus value hash; text "a" and value "b" give 97*31+98 =
        // 3105. A null field throws NullPointerException.
        return (this.text.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualCorrectionShiftDetails)) {
            return false;
        }
        ManualCorrectionShiftDetails o = (ManualCorrectionShiftDetails) other;
        if (!Intrinsics.areEqual(this.text, o.text) || !Intrinsics.areEqual(this.value, o.value)) {
            return false;
        }
        return true;
    }
}
