/*
 * Mutable holder of four public strings with field-by-field equality, a hash built from the same
 * four fields and a data-class style string form.
 */
package app.employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalAccessModel {
    public String countryName;
    public String countryCode;
    public String countryId;
    public String employeeId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlobalAccessModel)) {
            return false;
        }
        GlobalAccessModel globalAccessModel = (GlobalAccessModel) obj;
        // Equal only when all four fields match; areEqual lets a null field equal another null
        // field.
        return Intrinsics.areEqual(this.countryName, globalAccessModel.countryName) && Intrinsics.areEqual(this.countryCode, globalAccessModel.countryCode) && Intrinsics.areEqual(this.countryId, globalAccessModel.countryId) && Intrinsics.areEqual(this.employeeId, globalAccessModel.employeeId);
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31, starting from countryName; the fields start
        // null, so hashing before all four are assigned throws NullPointerException.
        return this.employeeId.hashCode() + (this.countryId.hashCode() + (this.countryCode.hashCode() + this.countryName.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return UiHelper.appendStringAndChar(new StringBuilder("GlobalAccessModel(CountryName=").append(this.countryName).append(", CountryCode=").append(this.countryCode).append(", CountryId=").append(this.countryId).append(", EmployeeId="), this.employeeId, ')');
    }
}
