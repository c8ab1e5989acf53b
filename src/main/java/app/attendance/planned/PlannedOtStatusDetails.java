/*
 * Mutable record of a header, a status, a colour code and a popup module id, set together through
 * the constructor and changeable afterwards through the public fields. equals checks the four
 * fields null-safely in declaration order, while hashCode combines them with multiplier 31 and
 * toString prints them in that same order.
 */
package app.attendance.planned;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PlannedOtStatusDetails {
    public String header;

    public String status;

    public String colourCode;

    public String popupModuleId;

    /**
     * Takes the values as given, without checks.
     */
    public PlannedOtStatusDetails(String header, String status, String colourCode, String popupModuleId) {
        this.header = header;
        this.status = status;
        this.colourCode = colourCode;
        this.popupModuleId = popupModuleId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == ((Object)other)) {
            return true;
        }

        if(!(other instanceof PlannedOtStatusDetails)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.header, ((PlannedOtStatusDetails)other).header)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.status, ((PlannedOtStatusDetails)other).status)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.colourCode, ((PlannedOtStatusDetails)other).colourCode)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.popupModuleId, ((PlannedOtStatusDetails)other).popupModuleId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All four fields are dereferenced, so hashCode needs them non-null; reassigning a public
        // field changes the hash, which matters while the object is held in a hash set or used as
        // a map key.
        int result = this.header.hashCode() * 0x1F;
        result = (this.status.hashCode() + result) * 0x1F;
        result = (this.colourCode.hashCode() + result) * 0x1F;
        return this.popupModuleId.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed prefix is PlannedOT_ConfigStatusDetails rather than the class name.
        StringBuilder builder = new StringBuilder("PlannedOT_ConfigStatusDetails(header=");
        builder.append(this.header);
        builder.append(", staus=");
        builder.append(this.status);
        builder.append(", colourCode=");
        builder.append(this.colourCode);
        builder.append(", popupModuleId=");
        return UiHelper.appendStringAndChar(builder, this.popupModuleId, ')');
    }
}
