/*
 * Groups HouseGridProperty entries under one N_ID; equality and hashing cover both the id and the
 * whole list.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HouseGridPropertyList {
    public final String N_ID;
    public final ArrayList<HouseGridProperty> list;

    /**
     * The raw list is kept by reference, with no element type check.
     */
    public HouseGridPropertyList(String N_ID, ArrayList list) {
        this.N_ID = N_ID;
        this.list = list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HouseGridPropertyList)) return false;

        HouseGridPropertyList other = (HouseGridPropertyList) o;

        if (!Intrinsics.areEqual(this.N_ID, other.N_ID)) return false;
        if (!Intrinsics.areEqual(this.list, other.list)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // An empty list hashes to 1, so N_ID "a" with an empty list gives 97*31+1 = 3008.
        int result = this.N_ID.hashCode();
        result = result * 31 + this.list.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HouseGridPropertList(N_ID=").append(this.N_ID).append(", list=").append(this.list).append(')').toString();
    }
}
