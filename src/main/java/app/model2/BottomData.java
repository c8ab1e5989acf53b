/*
 * Immutable pair of a description and a value, compared by content, with Kotlin-style equals,
 * hashCode and toString.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

public final class BottomData {
    public final String Description;
    public final String Value;

    public BottomData(String Description, String Value) {
        this.Description = Description;
        this.Value = Value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BottomData)) return false;

        BottomData other = (BottomData) o;

        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields; hashCode,
        // however, calls hashCode on both fields and needs them non-null.
        if (!Intrinsics.areEqual(this.Description, other.Description)) return false;
        if (!Intrinsics.areEqual(this.Value, other.Value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: Description "a" (97) and Value "b" (98) give 97*31+98 = 3105.
        int result = this.Description.hashCode();
        result = result * 31 + this.Value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BottomData(");
        sb.append("Description=");
        sb.append(this.Description);
        sb.append(", ");
        sb.append("Value=");
        return UiHelper.appendStringAndChar(sb, this.Value, ')');
    }
}
