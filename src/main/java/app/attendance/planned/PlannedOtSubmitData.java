/*
 * Groups six raw ArrayList values into one object, either left null by the no-argument constructor
 * or set together by the six-argument one. The lists are stored by reference, so later changes to
 * a list passed in show through this object. equals compares each list with the other object's in
 * field order using null-safe list equality, so two objects are equal when their lists hold equal
 * elements in the same order. toString prints each list under its own label.
 */
package app.attendance.planned;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * A list field that is still null hashes as 0.
 */
public final class PlannedOtSubmitData {

    public ArrayList checkedStatusList;

    public ArrayList approvalStatusList;

    public ArrayList remarksList;

    public ArrayList otMinutes;

    public ArrayList inTimeList;

    public ArrayList outTimeList;

    /**
     * Leaves every list null, which equals, hashCode and toString all accept.
     */
    public PlannedOtSubmitData() {
    }

    /**
     * The parameter order matches the field order used by equals, hashCode and toString.
     */
    public PlannedOtSubmitData(ArrayList checkedStatusList, ArrayList approvalStatusList, ArrayList remarksList,
            ArrayList otMinutes, ArrayList inTimeList, ArrayList outTimeList) {
        this.checkedStatusList = checkedStatusList;
        this.approvalStatusList = approvalStatusList;
        this.remarksList = remarksList;
        this.otMinutes = otMinutes;
        this.inTimeList = inTimeList;
        this.outTimeList = outTimeList;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == ((Object)other)) {
            return true;
        }

        if(!(other instanceof PlannedOtSubmitData)) {
            return false;
        }

        // List equality is element by element, so [1, 2] and [2, 1] differ and an empty list
        // differs from null.
        if(!Intrinsics.areEqual(this.checkedStatusList, ((PlannedOtSubmitData)other).checkedStatusList)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.approvalStatusList, ((PlannedOtSubmitData)other).approvalStatusList)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.remarksList, ((PlannedOtSubmitData)other).remarksList)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.otMinutes, ((PlannedOtSubmitData)other).otMinutes)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.inTimeList, ((PlannedOtSubmitData)other).inTimeList)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.outTimeList, ((PlannedOtSubmitData)other).outTimeList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Covers the same fields as equals; a null list hashes as 0.
        return Objects.hash(this.checkedStatusList, this.approvalStatusList, this.remarksList,
                this.otMinutes, this.inTimeList, this.outTimeList);
    }


    @Override
    public final String toString() {
        // Each list prints through its own toString, e.g. [30, 45], and a null list prints as
        // null.
        StringBuilder builder = new StringBuilder("PlannedOT_Common_Multiple_submit(checked_status_al=");
        builder.append(this.checkedStatusList);
        builder.append(", approvel_status_al=");
        builder.append(this.approvalStatusList);
        builder.append(", remarks_array_list=");
        builder.append(this.remarksList);
        builder.append(", i_ot_minutes=");
        builder.append(this.otMinutes);
        builder.append(", in_time_array_list=");
        builder.append(this.inTimeList);
        builder.append(", out_time_array_list=");
        return builder.append(this.outTimeList).append(')').toString();
    }
}
