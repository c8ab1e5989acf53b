/*
 * Mutable pair of employee id and display text with value equality over both fields and a readable
 * toString.
 */
package app.recon.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ApproverList {
    public String empId;
    public String dispText;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproverList)) {
            return false;
        }
        ApproverList approverList = (ApproverList) obj;
        return Intrinsics.areEqual(this.empId, approverList.empId) && Intrinsics.areEqual(this.dispText, approverList.dispText);
    }

    @Override
    public final int hashCode() {
        // empId "a" (97) and dispText "b" (98) hash to 97*31+98 = 3105; unlike equals, this throws
        // when either field is null.
        return this.dispText.hashCode() + (this.empId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label is BelraRenApproverList, not the class name.
        StringBuilder sb = new StringBuilder("BelraRenApproverList(empId=");
        sb.append(this.empId);
        sb.append(", dispText=");
        return UiHelper.appendStringAndChar(sb, this.dispText, ')');
    }
}
