/*
 * Holds an immutable short code, description and display order triple, with equality, hashing and
 * a text form that cover all three fields.
 */
package app.model3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GridDisplayOrder {
    public final String description;
    public final String displayOrder;
    public final String shortCode;

    public GridDisplayOrder(String shortCode, String description, String displayOrder) {
        this.shortCode = shortCode;
        this.description = description;
        this.displayOrder = displayOrder;
    }

    @Override
    public final String toString() {
        return UiHelper.appendStringAndChar(new StringBuilder("GridDisplayOrder(ShortCode=").append(this.shortCode).append(", Description=").append(this.description)
                .append(", DisplayOrder="), this.displayOrder, ')');
    }

    @Override
    public final int hashCode() {
        // The result is (shortCode*31+description)*31+displayOrder in wrapping int arithmetic; the
        // one-letter strings "a", "b" and "c" (hashes 97, 98 and 99) give (97*31+98)*31+99 =
        // 96354. Any null field throws NullPointerException here.
        int result = this.shortCode.hashCode() * 31;
        result = (this.description.hashCode() + result) * 31;
        return this.displayOrder.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridDisplayOrder)) {
            return false;
        }
        GridDisplayOrder o = (GridDisplayOrder) other;
        // Fields are compared null-safely, so two instances that have null in the same fields are
        // equal.
        if (!Intrinsics.areEqual(this.shortCode, o.shortCode) || !Intrinsics.areEqual(this.description, o.description) || !Intrinsics.areEqual(this.displayOrder, o.displayOrder)) {
            return false;
        }
        return true;
    }
}
