/*
 * Mutable value holder for a status entry made of a header, a status text, a colour code and a
 * popup module id. equals and hashCode treat all four strings as the object's data, and toString
 * prints them in declaration order inside parentheses.
 */
package overtime.models;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.DataClassHelper;

public final class ConfigStatusDetails {

    public String header;

    public String status;

    public String colourCode;

    public String popupModuleId;

    public ConfigStatusDetails(String header, String status, String colourCode, String popupModuleId) {
        this.header = header;
        this.status = status;
        this.colourCode = colourCode;
        this.popupModuleId = popupModuleId;
    }

    /**
     * Fields are compared in declaration order with Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise delegates to String.equals, so the first field that differs returns
     * false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigStatusDetails)) {
            return false;
        }
        ConfigStatusDetails configStatusDetails = (ConfigStatusDetails) o;
        String str = configStatusDetails.header;

        if (!Intrinsics.areEqual(this.header, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, configStatusDetails.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colourCode, configStatusDetails.colourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popupModuleId, configStatusDetails.popupModuleId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // header is seeded and multiplied by 31, then status, colourCode and popupModuleId are
        // folded in with the same multiplier; header and popupModuleId must be non-null here
        // because their hashCode is called directly.
        int iHashCode = this.header.hashCode() * 31;

        return this.popupModuleId.hashCode() +
                DataClassHelper.addStringHash(this.colourCode,
                        DataClassHelper.addStringHash(this.status, iHashCode, 31), 31);

    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("OTConfigStatusDetails(header=");

        s.append(this.header);
        s.append(", staus=");
        s.append(this.status);
        s.append(", colourCode=");
        s.append(this.colourCode);
        s.append(", popupModuleId=");

        return UiHelper.appendStringAndChar(s, this.popupModuleId, ')');
    }
}
