package app.model.leave;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * lists of approver data
 */
public final class CompOffApproverSearchData {
    /**
     * Both lists take part in equals and hashCode.
     */
    public final ArrayList<ApproverEmployeeSearchModel> list;
    public final ArrayList<ApproverEmployeeSearchModel> originalList;

    public CompOffApproverSearchData(ArrayList<ApproverEmployeeSearchModel> al2, ArrayList<ApproverEmployeeSearchModel> originalAl2) {
        this.list = al2;
        this.originalList = originalAl2;
    }

    /**
     * compares two instances of the object. This function implements the equality operator.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompOffApproverSearchData)) {
            return false;
        }
        CompOffApproverSearchData iCompoff_Approver_Search_data = (CompOffApproverSearchData) obj;
        if (!Intrinsics.areEqual(this.list, iCompoff_Approver_Search_data.list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalList, iCompoff_Approver_Search_data.originalList)) {
            return false;
        }
        return true;
    }

    /**
     * returns the hash code of the object. This function is used buckets in hash-based collections, including HashMap, HashSet, and Hashtable.
     */
    @Override
    public int hashCode() {
        // The result is list's hash times 31 plus originalList's hash. Two empty lists give 1 * 31
        // + 1 = 32. A null list throws NullPointerException.
        return this.originalList.hashCode() + (this.list.hashCode() * 31);
    }

    /**
     * returns a string representation of the object.
     */
    @Override
    public String toString() {
        // The labels use the constructor names al and originalAl.
        StringBuilder sb = new StringBuilder("Leave_Compoff_Approver_Search_data(al=");
        sb.append(this.list);
        sb.append(", originalAl=");
        return sb.append(this.originalList).append(')').toString();
    }
}
