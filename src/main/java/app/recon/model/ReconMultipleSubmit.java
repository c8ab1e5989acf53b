/*
 * Bundle of eight lists for a multiple-item submission. The constructor rejects any null list, and
 * equals, hashCode and toString then work over all eight in one fixed order. The references are
 * final, but the lists stay mutable and shared with the caller, so changing their contents later
 * changes equality and the hash.
 */
package app.recon.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReconMultipleSubmit {
    public final ArrayList checkedStatusList;
    public final ArrayList approvalStatusList;
    public final ArrayList remarksList;
    public final ArrayList actualAmountList;
    public final ArrayList amountList;
    public final ArrayList mappingHeaderList;
    public final ArrayList approverLevelList;
    public final ArrayList claimAmountList;

    /**
     * Parameters come in the same order as the fields, so callers must pass the eight lists in
     * exactly this order; swapped arguments of the same type still compile.
     */
    public ReconMultipleSubmit(ArrayList checked_status_al, ArrayList approvel_status_al, ArrayList remarks_array_list, ArrayList actAmnt_array_list, ArrayList amount_array_list, ArrayList mappingHeader_al, ArrayList approverlevel, ArrayList claimAmnt_al) {
        // Each check throws at construction with the given name in its message, so a null shows up
        // here rather than later in hashCode; the amount check reports the name Amount_array_list.
        Intrinsics.checkNotNullParameter(checked_status_al, "checked_status_al");
        Intrinsics.checkNotNullParameter(approvel_status_al, "approvel_status_al");
        Intrinsics.checkNotNullParameter(remarks_array_list, "remarks_array_list");
        Intrinsics.checkNotNullParameter(actAmnt_array_list, "actAmnt_array_list");
        Intrinsics.checkNotNullParameter(amount_array_list, "Amount_array_list");
        Intrinsics.checkNotNullParameter(mappingHeader_al, "mappingHeader_al");
        Intrinsics.checkNotNullParameter(approverlevel, "approverlevel");
        Intrinsics.checkNotNullParameter(claimAmnt_al, "claimAmnt_al");
        this.checkedStatusList = checked_status_al;
        this.approvalStatusList = approvel_status_al;
        this.remarksList = remarks_array_list;
        this.actualAmountList = actAmnt_array_list;
        this.amountList = amount_array_list;
        this.mappingHeaderList = mappingHeader_al;
        this.approverLevelList = approverlevel;
        this.claimAmountList = claimAmnt_al;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReconMultipleSubmit)) {
            return false;
        }
        ReconMultipleSubmit reconMultipleSubmit = (ReconMultipleSubmit) obj;
        // Stops at the first differing list, comparing in declaration order.
        return Intrinsics.areEqual(this.checkedStatusList, reconMultipleSubmit.checkedStatusList) && Intrinsics.areEqual(this.approvalStatusList, reconMultipleSubmit.approvalStatusList) && Intrinsics.areEqual(this.remarksList, reconMultipleSubmit.remarksList) && Intrinsics.areEqual(this.actualAmountList, reconMultipleSubmit.actualAmountList) && Intrinsics.areEqual(this.amountList, reconMultipleSubmit.amountList) && Intrinsics.areEqual(this.mappingHeaderList, reconMultipleSubmit.mappingHeaderList) && Intrinsics.areEqual(this.approverLevelList, reconMultipleSubmit.approverLevelList) && Intrinsics.areEqual(this.claimAmountList, reconMultipleSubmit.claimAmountList);
    }

    @Override
    public final int hashCode() {
        // Same 31-based fold as ReconCommonSubmit, extended by three lists. With eight empty
        // lists, each hashing to 1, the step 917087137*31 overflows int and the result wraps to
        // -1635069824.
        return this.claimAmountList.hashCode() + (this.approverLevelList.hashCode() + (this.mappingHeaderList.hashCode() + (this.amountList.hashCode() + (this.actualAmountList.hashCode() + (this.remarksList.hashCode() + (this.approvalStatusList.hashCode() + this.checkedStatusList.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Labels reuse the constructor parameter names, so logs show checked_status_al and similar
        // names, not the field names.
        StringBuilder sb = new StringBuilder("BelraRenApp_Common_Multiple_submit(checked_status_al=");
        sb.append(this.checkedStatusList);
        sb.append(", approvel_status_al=");
        sb.append(this.approvalStatusList);
        sb.append(", remarks_array_list=");
        sb.append(this.remarksList);
        sb.append(", actAmnt_array_list=");
        sb.append(this.actualAmountList);
        sb.append(", Amount_array_list=");
        sb.append(this.amountList);
        sb.append(", mappingHeader_al=");
        sb.append(this.mappingHeaderList);
        sb.append(", approverlevel=");
        sb.append(this.approverLevelList);
        sb.append(", claimAmnt_al=");
        return sb.append(this.claimAmountList).append(')').toString();
    }
}
