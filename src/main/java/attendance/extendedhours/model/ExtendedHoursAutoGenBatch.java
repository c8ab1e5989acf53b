/*
 * Holds ten public, mutable ArrayList fields with value-style equals, hashCode and toString. No
 * constructor is declared, so each list starts null until a caller assigns it. Equality and
 * hashing read the lists' current contents, so two batches are equal when each pair of lists holds
 * equal elements in the same order, or both are null.
 */
package attendance.extendedhours.model;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are raw ArrayList, so element types are unchecked, and nothing here checks that the
 * ten lists have the same length.
 */
public final class ExtendedHoursAutoGenBatch {

    public ArrayList inDates;
    public ArrayList inTimes;
    public ArrayList outDates;
    public ArrayList outTimes;
    public ArrayList remarks;
    public ArrayList processes;
    public ArrayList checkedFlags;
    public ArrayList totalHours;
    public ArrayList allowEdits;
    public ArrayList dates;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make equals asymmetric.
        if (!(obj instanceof ExtendedHoursAutoGenBatch)) return false;

        ExtendedHoursAutoGenBatch extendedHours_AutoGen_Common_Multiple = (ExtendedHoursAutoGenBatch) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls ArrayList.equals,
        // which compares size and then each element in order; the first differing pair of lists
        // returns false without checking the rest.
        if (!Intrinsics.areEqual(this.inDates, extendedHours_AutoGen_Common_Multiple.inDates))
            return false;
        if (!Intrinsics.areEqual(this.inTimes, extendedHours_AutoGen_Common_Multiple.inTimes))
            return false;
        if (!Intrinsics.areEqual(this.outDates, extendedHours_AutoGen_Common_Multiple.outDates))
            return false;
        if (!Intrinsics.areEqual(this.outTimes, extendedHours_AutoGen_Common_Multiple.outTimes))
            return false;
        if (!Intrinsics.areEqual(this.remarks, extendedHours_AutoGen_Common_Multiple.remarks))
            return false;
        if (!Intrinsics.areEqual(this.processes, extendedHours_AutoGen_Common_Multiple.processes))
            return false;
        if (!Intrinsics.areEqual(this.checkedFlags, extendedHours_AutoGen_Common_Multiple.checkedFlags))
            return false;
        if (!Intrinsics.areEqual(this.totalHours, extendedHours_AutoGen_Common_Multiple.totalHours))
            return false;
        if (!Intrinsics.areEqual(this.allowEdits, extendedHours_AutoGen_Common_Multiple.allowEdits))
            return false;
        // Reached only when the nine earlier pairs all matched.
        return Intrinsics.areEqual(this.dates, extendedHours_AutoGen_Common_Multiple.dates);
    }

    @Override
    public final int hashCode() {
        // A null list hashes as 0. Changing any list after the object is stored as a HashMap key
        // or HashSet member can make it unfindable.
        return Objects.hash(this.inDates, this.inTimes, this.outDates, this.outTimes, this.remarks,
                this.processes, this.checkedFlags, this.totalHours, this.allowEdits, this.dates);
    }

    @Override
    public final String toString() {
        // The printed labels differ from the field names, e.g. inDates prints as
        // in_date_array_list; a null list prints as the text null.
        StringBuilder sb = new StringBuilder("ExtendedHours_AutoGen_Common_Multiple(in_date_array_list=");
        sb.append(this.inDates);
        sb.append(", in_time_array_list=");
        sb.append(this.inTimes);
        sb.append(", out_date_array_list=");
        sb.append(this.outDates);
        sb.append(", out_time_array_list=");
        sb.append(this.outTimes);
        sb.append(", remarks_array_list=");
        sb.append(this.remarks);
        sb.append(", process_array_list=");
        sb.append(this.processes);
        sb.append(", checked_arraylist=");
        sb.append(this.checkedFlags);
        sb.append(", totalHrs_array_list=");
        sb.append(this.totalHours);
        sb.append(", allowEdit_array_list=");
        sb.append(this.allowEdits);
        sb.append(", date_array_list=");
        sb.append(this.dates);
        sb.append(')');
        return sb.toString();
    }
}
