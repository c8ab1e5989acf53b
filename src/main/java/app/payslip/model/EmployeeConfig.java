/*
 * Immutable record of eight strings set once in the constructor, with equals, hashCode and
 * toString over all eight fields. equals and hashCode walk the same fields in the same order, so
 * equal objects hash alike as long as no field is null.
 */
package app.payslip.model;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeConfig {

    public final String N_ID;
    public final String N_FORMAT_ID;
    public final String S_COLUMN_NAME;
    public final String S_DESCRIPTION;
    public final String S_STATUS;
    public final String N_ORDER_BY;
    public final String VC_UPDATED_BY;

    public final String DT_UPDATED_ON;

    /**
     * Arguments go to fields by position with no null check. A null is stored as is; equals and
     * toString accept it, but hashCode does not.
     */
    public EmployeeConfig(String N_ID2, String N_FORMAT_ID2, String S_COLUMN_NAME2, String S_DESCRIPTION2, String S_STATUS2, String N_ORDER_BY2, String VC_UPDATED_BY2, String DT_UPDATED_ON2) {
        this.N_ID = N_ID2;
        this.N_FORMAT_ID = N_FORMAT_ID2;
        this.S_COLUMN_NAME = S_COLUMN_NAME2;
        this.S_DESCRIPTION = S_DESCRIPTION2;
        this.S_STATUS = S_STATUS2;
        this.N_ORDER_BY = N_ORDER_BY2;
        this.VC_UPDATED_BY = VC_UPDATED_BY2;
        this.DT_UPDATED_ON = DT_UPDATED_ON2;
    }

    /**
     * Compares fields in declaration order with Intrinsics.areEqual, which treats two nulls as
     * equal, and returns false at the first mismatch. null or any other class is unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmployeeConfig)) {
            return false;
        }
        EmployeeConfig nPS_V1_EmployeeConfig = (EmployeeConfig) obj;
        if (!Intrinsics.areEqual(this.N_ID, nPS_V1_EmployeeConfig.N_ID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.N_FORMAT_ID, nPS_V1_EmployeeConfig.N_FORMAT_ID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_COLUMN_NAME, nPS_V1_EmployeeConfig.S_COLUMN_NAME)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_DESCRIPTION, nPS_V1_EmployeeConfig.S_DESCRIPTION)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_STATUS, nPS_V1_EmployeeConfig.S_STATUS)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.N_ORDER_BY, nPS_V1_EmployeeConfig.N_ORDER_BY)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.VC_UPDATED_BY, nPS_V1_EmployeeConfig.VC_UPDATED_BY)) {
            return false;
        }
        if (Intrinsics.areEqual(this.DT_UPDATED_ON, nPS_V1_EmployeeConfig.DT_UPDATED_ON)) {
            return true;
        }
        return false;
    }

    /**
     * Folds field hashes as h = h * 31 + next with int wraparound and calls hashCode on every
     * field, so a null field throws. With field hashes 1 to 8 the steps are 1, 33, 1026, 31810,
     * 986115, 30569571 and 947656708, then 947656708 * 31 + 8 wraps to -687413116.
     */
    public int hashCode() {
        return (((((((((((((this.N_ID.hashCode() * 31) + this.N_FORMAT_ID.hashCode()) * 31) + this.S_COLUMN_NAME.hashCode()) * 31) + this.S_DESCRIPTION.hashCode()) * 31) + this.S_STATUS.hashCode()) * 31) + this.N_ORDER_BY.hashCode()) * 31) + this.VC_UPDATED_BY.hashCode()) * 31) + this.DT_UPDATED_ON.hashCode();
    }

    /**
     * The label is NPS_V1_EmployeeConfig, and null fields print as null.
     */
    public String toString() {
        return "NPS_V1_EmployeeConfig(N_ID=" + this.N_ID + ", N_FORMAT_ID=" + this.N_FORMAT_ID + ", S_COLUMN_NAME=" + this.S_COLUMN_NAME + ", S_DESCRIPTION=" + this.S_DESCRIPTION + ", S_STATUS=" + this.S_STATUS + ", N_ORDER_BY=" + this.N_ORDER_BY + ", VC_UPDATED_BY=" + this.VC_UPDATED_BY + ", DT_UPDATED_ON=" + this.DT_UPDATED_ON + ')';
    }
}
