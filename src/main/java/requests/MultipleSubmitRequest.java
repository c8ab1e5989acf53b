/*
 * Bundles six lists into one object for a single submission. The fields are public and mutable.
 * equals compares each list with ArrayList.equals, which checks elements in order. hashCode and
 * toString use each list's content, so they change when a list changes, and every list must be
 * non-null before hashCode is called.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MultipleSubmitRequest {
    public ArrayList checkedStatusList;
    public ArrayList approvalStatusList;
    public ArrayList remarksList;
    public ArrayList overtimeMinutes;
    public ArrayList inTimeList;
    public ArrayList outTimeList;

    public MultipleSubmitRequest(ArrayList checkedStatusList, ArrayList approvalStatusList, ArrayList remarksList,
            ArrayList overtimeMinutes, ArrayList inTimeList, ArrayList outTimeList) {
        this.checkedStatusList = checkedStatusList;
        this.approvalStatusList = approvalStatusList;
        this.remarksList = remarksList;
        this.overtimeMinutes = overtimeMinutes;
        this.inTimeList = inTimeList;
        this.outTimeList = outTimeList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MultipleSubmitRequest) {
                MultipleSubmitRequest multipleSubmitRequest = (MultipleSubmitRequest) obj;
                // Lists holding the same elements in a different order compare unequal, and each
                // field is compared only with the same field of the other object.
                if (!Intrinsics.areEqual(checkedStatusList, multipleSubmitRequest.checkedStatusList) || !Intrinsics.areEqual(approvalStatusList, multipleSubmitRequest.approvalStatusList) || !Intrinsics.areEqual(remarksList, multipleSubmitRequest.remarksList) || !Intrinsics.areEqual(overtimeMinutes, multipleSubmitRequest.overtimeMinutes) || !Intrinsics.areEqual(inTimeList, multipleSubmitRequest.inTimeList) || !Intrinsics.areEqual(outTimeList, multipleSubmitRequest.outTimeList)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six list hashes with multiplier 31, starting from checkedStatusList and ending
        // with outTimeList. Adding or removing an element in any list changes the result.
        return this.outTimeList.hashCode() + (inTimeList.hashCode() + (overtimeMinutes.hashCode() + (remarksList.hashCode() + (approvalStatusList.hashCode() + this.checkedStatusList.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OBRequest_Common_Multiple_submit(checked_status_al=");
        sb.append(this.checkedStatusList);
        sb.append(", approvel_status_al=");
        sb.append(approvalStatusList);
        sb.append(", remarks_array_list=");
        sb.append(remarksList);
        sb.append(", i_ot_minutes=");
        sb.append(overtimeMinutes);
        sb.append(", in_time_array_list=");
        sb.append(inTimeList);
        sb.append(", out_time_array_list=");
        // Each list prints through its own toString, for example "[a, b]", followed by the closing
        // parenthesis.
        return sb.append(outTimeList).append(')').toString();
    }
}
