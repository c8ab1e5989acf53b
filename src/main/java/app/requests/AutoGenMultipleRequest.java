/*
 * Holds ten public, mutable lists as one value. equals, hashCode and toString all cover the same
 * ten fields, so equal objects hash alike.
 */
package app.requests;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AutoGenMultipleRequest {
    /**
     * No constructor is declared, so every list starts null until it is assigned.
     */
    public ArrayList allowEditList;
    public ArrayList checkedList;
    public ArrayList dateList;
    public ArrayList inDateList;
    public ArrayList inTimeList;
    public ArrayList outDateList;
    public ArrayList outTimeList;
    public ArrayList processList;
    public ArrayList remarksList;
    public ArrayList totalHrsList;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoGenMultipleRequest)) {
            return false;
        }
        AutoGenMultipleRequest n_dRequest_AutoGen_Common_Multiple = (AutoGenMultipleRequest) obj;
        // Fields are compared null-safely in a fixed order, stopping at the first mismatch. Two
        // instances whose lists are all null are equal.
        return Intrinsics.areEqual(this.inDateList, n_dRequest_AutoGen_Common_Multiple.inDateList) && Intrinsics.areEqual(this.inTimeList, n_dRequest_AutoGen_Common_Multiple.inTimeList) && Intrinsics.areEqual(this.outDateList, n_dRequest_AutoGen_Common_Multiple.outDateList) && Intrinsics.areEqual(this.outTimeList, n_dRequest_AutoGen_Common_Multiple.outTimeList) && Intrinsics.areEqual(this.remarksList, n_dRequest_AutoGen_Common_Multiple.remarksList) && Intrinsics.areEqual(this.processList, n_dRequest_AutoGen_Common_Multiple.processList) && Intrinsics.areEqual(this.checkedList, n_dRequest_AutoGen_Common_Multiple.checkedList) && Intrinsics.areEqual(this.totalHrsList, n_dRequest_AutoGen_Common_Multiple.totalHrsList) && Intrinsics.areEqual(this.allowEditList, n_dRequest_AutoGen_Common_Multiple.allowEditList) && Intrinsics.areEqual(this.dateList, n_dRequest_AutoGen_Common_Multiple.dateList);
    }

    /**
     * Changing a list, or swapping one in, after the object is placed in a hash-based collection
     * changes this value and can make the object impossible to find there.
     */
    @Override
    public int hashCode() {
        // A null list hashes as 0.
        return Objects.hash(this.inDateList, this.inTimeList, this.outDateList, this.outTimeList, this.remarksList,
                this.processList, this.checkedList, this.totalHrsList, this.allowEditList, this.dateList);
    }

    @Override
    public String toString() {
        // The labels differ from the field names. With every list null the result is
        // NDRequest_AutoGen_Common_Multiple(in_date_array_list=null, ..., date_array_list=null),
        // because appending a null object writes null.
        StringBuilder sb = new StringBuilder("NDRequest_AutoGen_Common_Multiple(in_date_array_list=");
        // Each list prints through its own toString, so an ArrayList shows as [a, b].
        sb.append(this.inDateList);
        sb.append(", in_time_array_list=");
        sb.append(this.inTimeList);
        sb.append(", out_date_array_list=");
        sb.append(this.outDateList);
        sb.append(", out_time_array_list=");
        sb.append(this.outTimeList);
        sb.append(", remarks_array_list=");
        sb.append(this.remarksList);
        sb.append(", process_array_list=");
        sb.append(this.processList);
        sb.append(", checked_arraylist=");
        sb.append(this.checkedList);
        sb.append(", totalHrs_array_list=");
        sb.append(this.totalHrsList);
        sb.append(", allowEdit_array_list=");
        sb.append(this.allowEditList);
        sb.append(", date_array_list=");
        return sb.append(this.dateList).append(')').toString();
    }
}
