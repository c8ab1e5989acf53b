package app.model.leave;

import java.util.ArrayList;

import app.employee.JsonResponse;
import app.employee.LabelPair;
import kotlin.jvm.internal.Intrinsics;

/**
 * list of tblDisplayOrder objects, a list of JSON objects,
 * and a flag indicating whether the last position was reached.
 */
public final class CompOffApproverData {
    /**
     * equals and hashCode both use all three fields, so equal objects hash equally.
     */
    public final ArrayList<LabelPair> displayOrder;
    public final ArrayList<JsonResponse> jsonObjectList;
    public final boolean reachedLastPosition;

    public CompOffApproverData(ArrayList<LabelPair> tblDisplayOrder2, ArrayList<JsonResponse> jsonObjectModel2, boolean reached_last_position2) {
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
        if (!(obj instanceof CompOffApproverData)) {
            return false;
        }
        CompOffApproverData compOffApproverData = (CompOffApproverData) obj;
        if (!Intrinsics.areEqual(this.displayOrder, compOffApproverData.displayOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jsonObjectList, compOffApproverData.jsonObjectList)) {
            return false;
        }
        // The flag is compared last, only after both lists match.
        if (this.reachedLastPosition != compOffApproverData.reachedLastPosition) {
            return false;
        }
        return true;
    }

    /**
     * returns the hash code of the object. This function is used buckets in hash-based collections, including HashMap, HashSet, and Hashtable.
     */
    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a set flag
        // adds 1231 and a cleared one adds 1237. displayOrder is dereferenced directly, so a null
        // list throws NullPointerException.
        ArrayList arrayList = this.displayOrder;
        int i = 0;
        int hashCode = arrayList.hashCode();
        int d = (this.jsonObjectList.hashCode() + hashCode * 31) * 31;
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
        // The labels keep the constructor's tblDisplayOrder, jsonObjectModel and
        // reached_last_position names.
        StringBuilder sb = new StringBuilder("Leave_CompOff_Approver_Data(tblDisplayOrder=");
        sb.append(this.displayOrder);
        sb.append(", jsonObjectModel=");
        sb.append(this.jsonObjectList);
        sb.append(", reached_last_position=");
        sb.append(this.reachedLastPosition);
        sb.append(')');
        return sb.toString();
    }
}
