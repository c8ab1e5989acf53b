package app.model.leave;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * list of tblDisplayOrder objects, a list of JSON objects,
 * and a flag indicating whether the last position was reached.
 */
public final class LeaveData {
    /**
     * Same layout as CompOffApproverData; equals and hashCode both cover all three fields.
     */
    public final ArrayList displayOrder;
    public final ArrayList jsonObjectList;
    public final boolean reachedLastPosition;

    public LeaveData(ArrayList tblDisplayOrder2, ArrayList jsonObjectModel2, boolean reached_last_position2) {
        this.displayOrder = tblDisplayOrder2;
        this.jsonObjectList = jsonObjectModel2;
        this.reachedLastPosition = reached_last_position2;
    }

    /**
     * compares two instances of the object. This function implements the equality operator.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveData)) {
            return false;
        }
        LeaveData leaveData = (LeaveData) obj;
        if (!Intrinsics.areEqual(this.displayOrder, leaveData.displayOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jsonObjectList, leaveData.jsonObjectList)) {
            return false;
        }
        if (this.reachedLastPosition != leaveData.reachedLastPosition) {
            return false;
        }
        return true;
    }

    /**
     * returns the hash code of the object. This function is used buckets in hash-based collections, including HashMap, HashSet, and Hashtable.
     */
    @Override
    public int hashCode() {
        int i = 0;
        // displayOrder is dereferenced directly, so a null list throws NullPointerException.
        int hashCode = this.displayOrder.hashCode();
        int d = (this.jsonObjectList.hashCode() + hashCode * 31) * 31;
        // A set flag adds 1231 and a cleared one adds 1237, matching Boolean.hashCode. Two objects
        // that differ only in the flag therefore hash 6 apart.
        if (this.reachedLastPosition) {
            i = 1231;
        } else {
            i = 1237;
        }
        return d + i;
    }

    /**
     * returns a string representation of the object.
     */
    @Override
    public String toString() {
        // The labels keep the constructor parameter names rather than the field names.
        StringBuilder sb = new StringBuilder("Leave_Data(tblDisplayOrder=");
        sb.append(this.displayOrder);
        sb.append(", jsonObjectModel=");
        sb.append(this.jsonObjectList);
        sb.append(", reached_last_position=");
        sb.append(this.reachedLastPosition);
        sb.append(')');
        return sb.toString();
    }
}
