/*
 * Final triple of two generic columns and a per-day eligibility value, all text and all required
 * non-null, compared and hashed by value.
 */
package app.reimbursement.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents data related to a per diem form.
 */
public final class ErsDrataniaFormData {

    public final String column1;

    public final String column2;

    public final String perDayEligibility;

    /**
     * checkNotNull on each argument throws before any field is assigned, so a null argument stops
     * construction.
     */
    public ErsDrataniaFormData(String column1, String column2, String perdayeligibility) {
        Intrinsics.checkNotNull(column1, "column1");
        Intrinsics.checkNotNull(column2, "column2");
        Intrinsics.checkNotNull(perdayeligibility, "perdayeligibility");
        this.column1 = column1;
        this.column2 = column2;
        this.perDayEligibility = perdayeligibility;
    }

    @Override
    public final boolean equals(Object other) {
        // Checks identity first, then type, then the three fields in order.
        if (this == other) return true;
    
        // Instance of
        if (!(other instanceof ErsDrataniaFormData)) return false;
    
        //Cast to target class
        ErsDrataniaFormData otherType = (ErsDrataniaFormData) other;
    
        //Compare each field
        if (!Intrinsics.areEqual(this.column1, otherType.column1)) return false;
        if (!Intrinsics.areEqual(this.column2, otherType.column2)) return false;
        if (!Intrinsics.areEqual(this.perDayEligibility, otherType.perDayEligibility)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Hashes column1, column2 and perDayEligibility with multiplier 31, the same fields that
        // equals compares.
        int result = this.column1.hashCode();
        result = 31 * result + this.column2.hashCode();
        result = 31 * result + this.perDayEligibility.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // Prints the three fields as label=value after a fixed prefix.
        return "ERS_Dratania_Form_data(column1=" + this.column1 + ", column2=" + this.column2 + ", perdayeligibility=" + this.perDayEligibility + ')';
    }
    
}
