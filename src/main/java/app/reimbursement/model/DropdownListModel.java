/*
 * Value pair of an attribute id and a short code, both required non-null at construction so that
 * equality and hashing can rely on them.
 */
package app.reimbursement.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic dropdown list structured DB model.
 */
public final class DropdownListModel {

   public final String attributeId;

   public final String shortCode;


    /**
     * Throws via checkNotNull if either argument is null, so later hashCode calls never meet a
     * null field.
     */
    public DropdownListModel(String ReimbAttibuteId, String ReimbAttibuteShortCode) {
        Intrinsics.checkNotNull(ReimbAttibuteId, "ReimbAttibuteId");
        Intrinsics.checkNotNull(ReimbAttibuteShortCode, "ReimbAttibuteShortCode");
        this.attributeId = ReimbAttibuteId;
        this.shortCode = ReimbAttibuteShortCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
    
        // Instance of
        if (!(other instanceof DropdownListModel)) return false;
    
        //Cast to target class
        DropdownListModel otherType = (DropdownListModel) other;
    
        //Compare each field
        if (!Intrinsics.areEqual(this.attributeId, otherType.attributeId)) return false;
        if (!Intrinsics.areEqual(this.shortCode, otherType.shortCode)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Combines both field hashes with multiplier 31; for attribute id "a" and short code "b"
        // that is 31*97+98 = 3105.
        int result = this.attributeId.hashCode();
        result = 31 * result + this.shortCode.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // Prints both fields in declaration order, in parentheses after a fixed prefix.
        return "DropdownListDBModel(ReimbAttibuteId=" + this.attributeId + ", ReimbAttibuteShortCode=" + this.shortCode + ')';
    }
}
