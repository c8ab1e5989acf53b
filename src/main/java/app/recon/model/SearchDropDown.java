/*
 * Mutable pair of a date-year string and a value string, with equality, hashing and text built
 * from both.
 */
package app.recon.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDropDown {
    public String dateYear;
    public String sValue;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchDropDown)) {
            return false;
        }
        SearchDropDown searchDropDown = (SearchDropDown) obj;
        // The comparison tolerates nulls, so two instances with both fields null are equal.
        return Intrinsics.areEqual(this.dateYear, searchDropDown.dateYear) && Intrinsics.areEqual(this.sValue, searchDropDown.sValue);
    }

    @Override
    public final int hashCode() {
        // dateYear "a" (97) and sValue "b" (98) give 97*31+98 = 3105; a null field throws here.
        return this.sValue.hashCode() + (this.dateYear.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed labels are dateyear and s_value.
        StringBuilder sb = new StringBuilder("BelraRenSearchDropDown(dateyear=");
        sb.append(this.dateYear);
        sb.append(", s_value=");
        return UiHelper.appendStringAndChar(sb, this.sValue, ')');
    }
}
