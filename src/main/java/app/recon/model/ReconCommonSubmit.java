/*
 * Mutable bundle of five parallel lists (checked status, approval status, remarks, actual amount,
 * amount) with value equality, hashing and a labelled toString. It has no constructor, so callers
 * must set every field before hashCode is called.
 */
package app.recon.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReconCommonSubmit {
    public ArrayList checkedStatusList;
    public ArrayList approvalStatusList;
    public ArrayList remarksList;
    public ArrayList actualAmountList;
    public ArrayList amountList;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReconCommonSubmit)) {
            return false;
        }
        ReconCommonSubmit reconCommonSubmit = (ReconCommonSubmit) obj;
        // Lists compare element by element in order, so the same entries in a different order are
        // unequal.
        return Intrinsics.areEqual(this.checkedStatusList, reconCommonSubmit.checkedStatusList) && Intrinsics.areEqual(this.approvalStatusList, reconCommonSubmit.approvalStatusList) && Intrinsics.areEqual(this.remarksList, reconCommonSubmit.remarksList) && Intrinsics.areEqual(this.actualAmountList, reconCommonSubmit.actualAmountList) && Intrinsics.areEqual(this.amountList, reconCommonSubmit.amountList);
    }

    @Override
    public final int hashCode() {
        // Each list's hash is folded in by 31 in field order; five empty lists, each hashing to 1,
        // give 954305.
        return this.amountList.hashCode() + (this.actualAmountList.hashCode() + (this.remarksList.hashCode() + (this.approvalStatusList.hashCode() + this.checkedStatusList.hashCode() * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Labels use the snake_case names rather than the field names.
        StringBuilder sb = new StringBuilder("BelraRen_Common_Multiple_submit(checked_status_al=");
        sb.append(this.checkedStatusList);
        sb.append(", approvel_status_al=");
        sb.append(this.approvalStatusList);
        sb.append(", remarks_array_list=");
        sb.append(this.remarksList);
        sb.append(", actAmnt_array_list=");
        sb.append(this.actualAmountList);
        sb.append(", Amount_array_list=");
        return sb.append(this.amountList).append(')').toString();
    }
}
