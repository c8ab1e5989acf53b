/*
 * Immutable record of three non-null strings, with equals, a 31-based hashCode and a labelled
 * toString over all three fields.
 */
package app.payslip.model;

import kotlin.jvm.internal.Intrinsics;

public final class PayslipEmployeeDetails {

    public final String s_DESCRIPTION;
    public final String value;
    /**
     * Held as a String, so equality on it is textual.
     */
    public final String n_ORDER;

    /**
     * Each argument goes to Intrinsics.checkNotNull with its field name before anything is stored.
     */
    public PayslipEmployeeDetails(String s_DESCRIPTION2, String value2, String n_ORDER2) {
        Intrinsics.checkNotNull(s_DESCRIPTION2, "s_DESCRIPTION");
        Intrinsics.checkNotNull(value2, "value");
        Intrinsics.checkNotNull(n_ORDER2, "n_ORDER");
        this.s_DESCRIPTION = s_DESCRIPTION2;
        this.value = value2;
        this.n_ORDER = n_ORDER2;
    }

    /**
     * Compares s_DESCRIPTION, value and n_ORDER in that order with Intrinsics.areEqual. null or
     * another class is unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayslipEmployeeDetails)) {
            return false;
        }
        PayslipEmployeeDetails offcyclePayslipEmployeeDetails = (PayslipEmployeeDetails) obj;
        if (!Intrinsics.areEqual(this.s_DESCRIPTION, offcyclePayslipEmployeeDetails.s_DESCRIPTION)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, offcyclePayslipEmployeeDetails.value)) {
            return false;
        }
        if (Intrinsics.areEqual(this.n_ORDER, offcyclePayslipEmployeeDetails.n_ORDER)) {
            return true;
        }
        return false;
    }

    /**
     * Dereferences every field, which the constructor's null checks allow. Field hashes 1, 2 and 3
     * fold to (1 * 31 + 2) * 31 + 3 = 1026.
     */
    public int hashCode() {
        return (((this.s_DESCRIPTION.hashCode() * 31) + this.value.hashCode()) * 31) + this.n_ORDER.hashCode();
    }

    /**
     * The label is Offcycle_PayslipEmployeeDetailsModel.
     */
    public String toString() {
        return "Offcycle_PayslipEmployeeDetailsModel(s_DESCRIPTION=" + this.s_DESCRIPTION + ", value=" + this.value + ", n_ORDER=" + this.n_ORDER + ')';
    }
}
