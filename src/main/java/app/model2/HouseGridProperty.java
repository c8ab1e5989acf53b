/*
 * Immutable record of four strings, an id, a description, a value and an order, compared field by
 * field; N_ORDER is held as a String, not a number.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

public final class HouseGridProperty {
    public final String N_ID;
    public final String S_DESCRIPTION;
    public final String Value;
    public final String N_ORDER;

    public HouseGridProperty(String N_ID, String S_DESCRIPTION, String Value, String N_ORDER) {
        this.N_ID = N_ID;
        this.S_DESCRIPTION = S_DESCRIPTION;
        this.Value = Value;
        this.N_ORDER = N_ORDER;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HouseGridProperty)) return false;

        HouseGridProperty other = (HouseGridProperty) o;

        // One differing field is enough to make the objects unequal; null fields are allowed here
        // but not in hashCode.
        if (!Intrinsics.areEqual(this.N_ID, other.N_ID)) return false;
        if (!Intrinsics.areEqual(this.S_DESCRIPTION, other.S_DESCRIPTION)) return false;
        if (!Intrinsics.areEqual(this.Value, other.Value)) return false;
        if (!Intrinsics.areEqual(this.N_ORDER, other.N_ORDER)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the four fields in declaration order. With "a", "b", "c", "d"
        // (97 to 100) it gives ((97*31+98)*31+99)*31+100 = 2987074.
        int result = this.N_ID.hashCode() * 31;
        result = (this.S_DESCRIPTION.hashCode() + result) * 31;
        result = (this.Value.hashCode() + result) * 31;
        return this.N_ORDER.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HouseGridProperty(N_ID=");
        sb.append(this.N_ID);
        sb.append(", S_DESCRIPTION=");
        sb.append(this.S_DESCRIPTION);
        sb.append(", Value=");
        sb.append(this.Value);
        sb.append(", N_ORDER=");
        return UiHelper.appendStringAndChar(sb, this.N_ORDER, ')');
    }
}
