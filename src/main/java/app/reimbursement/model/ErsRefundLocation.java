/*
 * Final triple of refund id, location and address text, each required non-null, with value-based
 * equality and hashing.
 */
package app.reimbursement.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a model for the ERS Refund Location.
 */
public final class ErsRefundLocation {

    public final String refundId;

    public final String location;

    public final String address;

    /**
     * Throws via checkNotNull on any null argument, before any field is set.
     */
    public ErsRefundLocation(String n_ID, String vC_LOCATION, String vC_ADDRESS) {
        Intrinsics.checkNotNull(n_ID, "n_ID");
        Intrinsics.checkNotNull(vC_LOCATION, "vC_LOCATION");
        Intrinsics.checkNotNull(vC_ADDRESS, "vC_ADDRESS");
        this.refundId = n_ID;
        this.location = vC_LOCATION;
        this.address = vC_ADDRESS;
    }

    @Override
    public final boolean equals(Object other) {
        // Reference equality returns true at once; otherwise a null or other-typed argument fails
        // the instanceof test and returns false.
        if (this == other) return true;

        // Instance of
        if (!(other instanceof ErsRefundLocation)) return false;

        //Cast to target class
        ErsRefundLocation otherType = (ErsRefundLocation) other;

        //Compare each field
        if (!Intrinsics.areEqual(this.refundId, otherType.refundId)) return false;
        if (!Intrinsics.areEqual(this.location, otherType.location)) return false;
        if (!Intrinsics.areEqual(this.address, otherType.address)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-based fold of the three field hashes in the order equals compares them, so equal
        // objects hash alike.
        int result = this.refundId.hashCode();
        result = 31 * result + this.location.hashCode();
        result = 31 * result + this.address.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints the id, location and address after a fixed prefix.
        return "ERS_Refund_Location(n_ID=" + this.refundId + ", vC_LOCATION=" + this.location + ", vC_ADDRESS=" + this.address + ')';
    }
}
