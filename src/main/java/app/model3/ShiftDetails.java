/*
 * Holds an immutable employee id, text and value triple, with equality, hashing and a text form
 * that cover all three fields.
 */
package app.model3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShiftDetails {
    public final String employeeId;
    public final String text;
    public final String value;

    public ShiftDetails(String employeeId, String text, String value) {
        this.employeeId = employeeId;
        this.text = text;
        this.value = value;
    }

    @Override
    public final String toString() {
        // The text form labels the fields N_EMPLOYEE_ID, S_TEXT and S_VALUE.
        return UiHelper.appendStringAndChar(new StringBuilder("ShiftDetails(N_EMPLOYEE_ID=").append(this.employeeId).append(", S_TEXT=").append(this.text)
                .append(", S_VALUE="), this.value, ')');
    }

    @Override
    public final int hashCode() {
        // The result is (employeeId*31+text)*31+value in wrapping int arithmetic; "1", "a" and "b"
        // (hashes 49, 97 and 98) give (49*31+97)*31+98 = 50194. A null field throws
        // NullPointerException.
        int result = this.employeeId.hashCode() * 31;
        result = (this.text.hashCode() + result) * 31;
        return this.value.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftDetails)) {
            return false;
        }
        ShiftDetails o = (ShiftDetails) other;
        // Fields are compared null-safely, so matching nulls count as equal.
        if (!Intrinsics.areEqual(this.employeeId, o.employeeId) || !Intrinsics.areEqual(this.text, o.text) || !Intrinsics.areEqual(this.value, o.value)) {
            return false;
        }
        return true;
    }
}
