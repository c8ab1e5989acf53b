/*
 * Immutable value object holding a short code, a description and a display order, compared field
 * by field, hashed over all three and printed in a data-class style.
 */
package app.employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CommonGridDispOrderModel {
    public final String shortCode;
    public final String description;
    public final String displayOrder;

    public CommonGridDispOrderModel(String shortCode, String description, String displayOrder) {
        this.shortCode = shortCode;
        this.description = description;
        this.displayOrder = displayOrder;
    }

    public final String getShortCode() {
        return this.shortCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonGridDispOrderModel)) {
            return false;
        }
        CommonGridDispOrderModel commonGridDispOrderModel = (CommonGridDispOrderModel) obj;
        // Intrinsics.areEqual counts two nulls as equal, so equality works with null fields.
        return Intrinsics.areEqual(this.shortCode, commonGridDispOrderModel.shortCode) && Intrinsics.areEqual(this.description, commonGridDispOrderModel.description) && Intrinsics.areEqual(this.displayOrder, commonGridDispOrderModel.displayOrder);
    }

    @Override
    public final int hashCode() {
        // Builds (shortCode*31 + description)*31 + displayOrder from the field hashes; all three
        // fields must be non-null here, or it throws NullPointerException.
        return this.displayOrder.hashCode() + (this.description.hashCode() + this.shortCode.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return UiHelper.appendStringAndChar(new StringBuilder("CommonGrid_DispOrderModel(ShortCode=").append(this.shortCode).append(", Description=").append(this.description).append(", DisplayOrder="), this.displayOrder, ')');
    }
}
