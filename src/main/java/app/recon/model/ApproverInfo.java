/*
 * Mutable data holder pairing an employee id and display text with a list of approvers, compared
 * and hashed by all three fields.
 */
package app.recon.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ApproverInfo {
    public String empId;
    public String dispText;
    public ArrayList approverList;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproverInfo)) {
            return false;
        }
        ApproverInfo approverInfo = (ApproverInfo) obj;
        return Intrinsics.areEqual(this.empId, approverInfo.empId) && Intrinsics.areEqual(this.dispText, approverInfo.dispText) && Intrinsics.areEqual(this.approverList, approverInfo.approverList);
    }

    @Override
    public final int hashCode() {
        // Folds by 31 in field order: empId "a" (97), dispText "b" (98) and an empty list (1) give
        // (97*31+98)*31+1 = 96256. A null field throws NullPointerException here, though equals
        // accepts nulls.
        return this.approverList.hashCode() + (this.dispText.hashCode() + this.empId.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BelraRenApproverInfo(empId=");
        sb.append(this.empId);
        sb.append(", dispText=");
        sb.append(this.dispText);
        sb.append(", BelraRenApproverList=");
        return sb.append(this.approverList).append(')').toString();
    }
}
