/*
 * Holds four mutable strings with value equality. equals compares every field through
 * Intrinsics.areEqual, so null fields are equal only to null. hashCode calls hashCode on each
 * field, so all four must be non-null before it is used.
 */
package requests;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigStatusDetails {

    public String header;
    public String status;
    public String colourCode;
    public String popupModuleId;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigStatusDetails) {
                ConfigStatusDetails configStatusDetails = (ConfigStatusDetails) obj;
                if (!Intrinsics.areEqual(header, configStatusDetails.header) || !Intrinsics.areEqual(status, configStatusDetails.status) || !Intrinsics.areEqual(colourCode, configStatusDetails.colourCode) || !Intrinsics.areEqual(popupModuleId, configStatusDetails.popupModuleId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as ((header*31 + status)*31 + colourCode)*31 + popupModuleId, with int overflow
        // wrapping. For example, hashes 1, 2, 3 and 4 give ((31+2)*31+3)*31+4 = 31810.
        return this.popupModuleId.hashCode() + (colourCode.hashCode() + (status.hashCode() + this.header.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The label printed differs from the class name, and the field keys are fixed text, not
        // read from the fields.
        StringBuilder sb = new StringBuilder("OBRequest_ConfigStatusDetails(header=");
        sb.append(header);
        sb.append(", staus=");
        sb.append(status);
        sb.append(", colourCode=");
        sb.append(colourCode);
        sb.append(", popupModuleId=");
        return UiHelper.appendStringAndChar(sb, popupModuleId, ')');
    }
}
