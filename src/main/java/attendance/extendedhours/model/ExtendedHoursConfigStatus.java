/*
 * Holds four mutable strings (header, status, colour code and popup module id) with value equality
 * over all four. Only status and colour code have getters; header and popupModuleId are read
 * through the public fields.
 */
package attendance.extendedhours.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedHoursConfigStatus {

    public String header;

    public String status;

    public String colourCode;

    public String popupModuleId;

    /**
     * Stores the arguments as given with no null check, but hashCode needs all four to be
     * non-null.
     */
    public ExtendedHoursConfigStatus(String header, String status, String colourCode, String popupModuleId) {
        this.header = header;
        this.status = status;
        this.colourCode = colourCode;
        this.popupModuleId = popupModuleId;
    }

    public final String getColourCode() {
        return this.colourCode;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // A null or differently typed argument yields false.
        if (!(obj instanceof ExtendedHoursConfigStatus)) return false;

        ExtendedHoursConfigStatus extendedHours_ConfigStatusDetails = (ExtendedHoursConfigStatus) obj;
        // Each pair is compared null-safely, so two null headers count as equal.
        if (!Intrinsics.areEqual(this.header, extendedHours_ConfigStatusDetails.header))
            return false;
        if (!Intrinsics.areEqual(this.status, extendedHours_ConfigStatusDetails.status))
            return false;
        if (!Intrinsics.areEqual(this.colourCode, extendedHours_ConfigStatusDetails.colourCode))
            return false;
        return Intrinsics.areEqual(this.popupModuleId, extendedHours_ConfigStatusDetails.popupModuleId);
    }

    @Override
    public final int hashCode() {
        // Computes ((header*31 + status)*31 + colourCode)*31 + popupModuleId in int arithmetic,
        // which wraps silently on overflow; header carries the weight 31^3. Calling hashCode() on
        // each field directly throws NullPointerException when any field is null.
        return this.popupModuleId.hashCode() + (this.colourCode.hashCode() + (this.status.hashCode() + this.header.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExtendedHours_ConfigStatusDetails(header=");
        sb.append(this.header);
        sb.append(", staus=");
        sb.append(this.status);
        sb.append(", colourCode=");
        sb.append(this.colourCode);
        sb.append(", popupModuleId=");
        return UiHelper.appendStringAndChar(sb, this.popupModuleId, ')');
    }
}
