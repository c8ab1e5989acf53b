/*
 * Holds a list of HouseGridPropertyList rows and a list of BottomData entries. Two models are
 * equal when both lists hold equal elements in the same order.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HouseGridPropertyGridModel {
    public final ArrayList<HouseGridPropertyList> list;
    public final ArrayList<BottomData> bottom_list;

    /**
     * The raw ArrayList parameters are stored unchecked and by reference. A wrong element type
     * fails only when an element is read, and later changes to the caller's lists change this
     * object's equality and hash.
     */
    public HouseGridPropertyGridModel(ArrayList list, ArrayList bottom_list) {
        this.list = list;
        this.bottom_list = bottom_list;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof HouseGridPropertyGridModel)) return false;

        HouseGridPropertyGridModel other = (HouseGridPropertyGridModel) object;

        if (!Intrinsics.areEqual(this.list, other.list)) return false;
        if (!Intrinsics.areEqual(this.bottom_list, other.bottom_list)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both lists must be non-null, since their hashCode is called directly.
        int result = this.list.hashCode();
        result = result * 31 + this.bottom_list.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HouseGridPropertyGridModel(list=");
        sb.append(this.list);
        sb.append(", bottom_list=");
        return sb.append(this.bottom_list).append(')').toString();
    }
}
