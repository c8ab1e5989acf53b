/*
 * Mutable holder for one status entry: a header, a status, a colour code and a popup module id,
 * compared and hashed by all four strings. No constructor is declared, so each field stays null
 * until it is assigned directly.
 */
package app.overtime.model;

import kotlin.jvm.internal.Intrinsics;

public final class OvertimeConfigStatusDetails {
    public String colourCode;
    public String header;
    public String popupModuleId;
    public String status;

    public final String getColourCode() {
        return colourCode;
    }

    public final String getStatus() {
        return status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OvertimeConfigStatusDetails)) {
            return false;
        }
        OvertimeConfigStatusDetails overtimeconfigstatusdetails = (OvertimeConfigStatusDetails)obj;
        // This is a null-safe comparison, so two null headers count as equal.
        if (!Intrinsics.areEqual(header, overtimeconfigstatusdetails.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, overtimeconfigstatusdetails.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(colourCode, overtimeconfigstatusdetails.colourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(popupModuleId, overtimeconfigstatusdetails.popupModuleId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds header, status, colourCode and popupModuleId with a multiplier of 31. Each field
        // must already hold a non-null value, because hashCode is called on it directly.
        return popupModuleId.hashCode() + (colourCode.hashCode() + (status.hashCode() + header.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder;
        stringbuilder = (new StringBuilder("OvertimeRequest_ConfigStatusDetails(header=")).append(header).append(", staus=").append(status).append(", colourCode=").append(colourCode).append(", popupModuleId=");
        stringbuilder.append(popupModuleId).append(')');
        return stringbuilder.toString();
    }
}
