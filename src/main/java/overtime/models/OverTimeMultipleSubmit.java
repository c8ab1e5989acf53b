/*
 * Mutable holder for six lists gathered for a multi-row overtime submission: checked states,
 * approval states, remarks, overtime minutes, in times and out times. There is no constructor, so
 * every list starts as null until a caller assigns it, and equals, hashCode and toString all
 * tolerate those nulls.
 */
package overtime.models;

import com.google.android.material.datepicker.DataClassHelper;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OverTimeMultipleSubmit {

    /**
     * The lists are raw ArrayList, so element types are not checked at compile time and any object
     * can be added.
     */
    public ArrayList checkedStatusList;

    public ArrayList approvalStatusList;


    public ArrayList remarksList;

    public ArrayList otMinutesList;

    public ArrayList inTimeList;

    public ArrayList outTimeList;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof OverTimeMultipleSubmit)) {
            return false;
        }

        OverTimeMultipleSubmit overTime_Common_Multiple_submitVar = (OverTimeMultipleSubmit) o;

        ArrayList arrayList = overTime_Common_Multiple_submitVar.checkedStatusList;
        // Intrinsics.areEqual is null-safe and defers to ArrayList.equals, which compares sizes
        // and then elements in order.
        if (!Intrinsics.areEqual(this.checkedStatusList, arrayList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.approvalStatusList, overTime_Common_Multiple_submitVar.approvalStatusList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remarksList, overTime_Common_Multiple_submitVar.remarksList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otMinutesList, overTime_Common_Multiple_submitVar.otMinutesList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inTimeList, overTime_Common_Multiple_submitVar.inTimeList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outTimeList, overTime_Common_Multiple_submitVar.outTimeList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash uses 0 for each null list and otherwise combines the list hashes, so
        // objects that are equal under equals always hash alike.
        return Objects.hash(this.checkedStatusList, this.approvalStatusList, this.remarksList,
                this.otMinutesList, this.inTimeList, this.outTimeList);

    }

    @Override
    public final String toString() {

        // Labels are fixed snake_case names that differ from the field names.
        StringBuilder s = new StringBuilder("OverTime_Common_Multiple_submit(checked_status_al=");

        s.append(this.checkedStatusList);
        s.append(", approvel_status_al=");
        s.append(this.approvalStatusList);
        s.append(", remarks_array_list=");
        s.append(this.remarksList);
        s.append(", i_ot_minutes=");
        s.append(this.otMinutesList);
        s.append(", in_time_array_list=");
        s.append(this.inTimeList);
        s.append(", out_time_array_list=");

        return DataClassHelper.appendValueAndChar(s, this.outTimeList, ')');
    }
}
