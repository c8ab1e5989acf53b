/*
 * Carries six lists as one value. The constructor sets all six together, and they are compared,
 * hashed and printed together.
 */
package app.requests;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CommonMultipleSubmitRequest {

    public ArrayList approvalStatusList;

    public ArrayList checkedStatusList;

    public ArrayList inTimeList;

    public ArrayList otMinutes;

    public ArrayList outTimeList;

    public ArrayList remarksList;

    /**
     * Arguments arrive in the order checked, approval, remarks, minutes, in time, out time, which
     * differs from the field declaration order. Swapping two lists compiles without error because
     * all six share one type.
     */
    public CommonMultipleSubmitRequest(ArrayList checkedStatusList, ArrayList approvalStatusList,
            ArrayList remarksList, ArrayList otMinutes, ArrayList inTimeList, ArrayList outTimeList) {
        this.checkedStatusList = checkedStatusList;
        this.approvalStatusList = approvalStatusList;
        this.remarksList = remarksList;
        this.otMinutes = otMinutes;
        this.inTimeList = inTimeList;
        this.outTimeList = outTimeList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonMultipleSubmitRequest)) {
            return false;
        }
        CommonMultipleSubmitRequest n_dRequest_Common_Multiple_submit = (CommonMultipleSubmitRequest) obj;
        // The comparison is null-safe, so lists that are null on both sides count as equal.
        return Intrinsics.areEqual(this.checkedStatusList, n_dRequest_Common_Multiple_submit.checkedStatusList) && Intrinsics.areEqual(this.approvalStatusList, n_dRequest_Common_Multiple_submit.approvalStatusList) && Intrinsics.areEqual(this.remarksList, n_dRequest_Common_Multiple_submit.remarksList) && Intrinsics.areEqual(this.otMinutes, n_dRequest_Common_Multiple_submit.otMinutes) && Intrinsics.areEqual(this.inTimeList, n_dRequest_Common_Multiple_submit.inTimeList) && Intrinsics.areEqual(this.outTimeList, n_dRequest_Common_Multiple_submit.outTimeList);
    }

    @Override
    public int hashCode() {
        // Folds the six list hashes with multiplier 31 in constructor order, so each list must be
        // non-null here. With all six lists empty (hash 1 each), the steps are 32, 993, 30784,
        // 954305 and then 29583456.
        return (this.inTimeList.hashCode() + (this.otMinutes.hashCode() + (this.remarksList.hashCode() + (this.approvalStatusList.hashCode() + this.checkedStatusList.hashCode() * 31) * 31) * 31) * 31) * 31 + this.outTimeList.hashCode();
    }

    @Override
    public String toString() {
        // Labels use their own names, such as approvel_status_al for approvalStatusList and
        // i_ot_minutes for otMinutes.
        StringBuilder sb = new StringBuilder("NDRequest_Common_Multiple_submit(checked_status_al=");
        sb.append(this.checkedStatusList);
        sb.append(", approvel_status_al=");
        sb.append(this.approvalStatusList);
        sb.append(", remarks_array_list=");
        sb.append(this.remarksList);
        sb.append(", i_ot_minutes=");
        sb.append(this.otMinutes);
        sb.append(", in_time_array_list=");
        sb.append(this.inTimeList);
        sb.append(", out_time_array_list=");
        return sb.append(this.outTimeList).append(')').toString();
    }
}
