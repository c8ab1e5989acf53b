/*
 * Immutable record of six strings set by one constructor. It is compared, hashed and printed over
 * all six fields in declaration order.
 */
package app.payslip.model;

import kotlin.jvm.internal.Intrinsics;

public final class PaySlipFileDetails {

    public final String n_PAYSLIP_FORMAT;
    public final String displaY_ORDER;
    public final String displaY_TEXT;
    public final String valuE_TEXT;
    public final String n_YEAR;

    public final String n_YEAR_PARTITION;

    /**
     * No null checks: a null argument is stored as is. equals and toString handle it, but hashCode
     * does not.
     */
    public PaySlipFileDetails(String n_PAYSLIP_FORMAT2, String displaY_ORDER2, String displaY_TEXT2, String valuE_TEXT2, String n_YEAR2, String n_YEAR_PARTITION2) {
        this.n_PAYSLIP_FORMAT = n_PAYSLIP_FORMAT2;
        this.displaY_ORDER = displaY_ORDER2;
        this.displaY_TEXT = displaY_TEXT2;
        this.valuE_TEXT = valuE_TEXT2;
        this.n_YEAR = n_YEAR2;
        this.n_YEAR_PARTITION = n_YEAR_PARTITION2;
    }

    /**
     * Checks identity, then type, then each field with the null-safe Intrinsics.areEqual, and
     * returns false at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaySlipFileDetails)) {
            return false;
        }
        PaySlipFileDetails paySlipFileDetails = (PaySlipFileDetails) obj;
        if (!Intrinsics.areEqual(this.n_PAYSLIP_FORMAT, paySlipFileDetails.n_PAYSLIP_FORMAT)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displaY_ORDER, paySlipFileDetails.displaY_ORDER)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displaY_TEXT, paySlipFileDetails.displaY_TEXT)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valuE_TEXT, paySlipFileDetails.valuE_TEXT)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.n_YEAR, paySlipFileDetails.n_YEAR)) {
            return false;
        }
        if (Intrinsics.areEqual(this.n_YEAR_PARTITION, paySlipFileDetails.n_YEAR_PARTITION)) {
            return true;
        }
        return false;
    }

    /**
     * Computes h = h * 31 + next over the six field hashes, so field hashes 1 to 6 give 1, 33,
     * 1026, 31810, 986115, 30569571. Every field is dereferenced, so a null field throws
     * NullPointerException.
     */
    public int hashCode() {
        return (((((((((this.n_PAYSLIP_FORMAT.hashCode() * 31) + this.displaY_ORDER.hashCode()) * 31) + this.displaY_TEXT.hashCode()) * 31) + this.valuE_TEXT.hashCode()) * 31) + this.n_YEAR.hashCode()) * 31) + this.n_YEAR_PARTITION.hashCode();
    }

    /**
     * The label is PaySlip_ViewFile_DetailsModel, and fields appear as name=value.
     */
    public String toString() {
        return "PaySlip_ViewFile_DetailsModel(n_PAYSLIP_FORMAT=" + this.n_PAYSLIP_FORMAT + ", displaY_ORDER=" + this.displaY_ORDER + ", displaY_TEXT=" + this.displaY_TEXT + ", valuE_TEXT=" + this.valuE_TEXT + ", n_YEAR=" + this.n_YEAR + ", n_YEAR_PARTITION=" + this.n_YEAR_PARTITION + ')';
    }
}
