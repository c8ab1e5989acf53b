/*
 * Holds an immutable status entry of header, status, colour code and popup module id strings, and
 * all four must be non-null at construction. Equality, hashing and the text form cover the four
 * fields in constructor order.
 */
package app.model3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ManualCorrectionStatusDetails {
    public final String colourCode;
    public final String header;
    public final String popupModuleId;

    public final String status;

    /**
     * The parameter is spelled staus and is stored in status; toString and the name passed to
     * Intrinsics.checkNotNullParameter keep that spelling.
     */
    public ManualCorrectionStatusDetails(String header, String staus, String colourCode, String popupModuleId) {
        // Each argument goes through Intrinsics.checkNotNullParameter with its own name before any field is assigned.
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(staus, "staus");
        Intrinsics.checkNotNullParameter(colourCode, "colourCode");
        Intrinsics.checkNotNullParameter(popupModuleId, "popupModuleId");
        // Every check runs before the assignments, so a null argument stops construction before
        // any field is set. Because the fields are final, hashCode can rely on all four being
        // non-null.
        this.header = header;
        this.status = staus;
        this.colourCode = colourCode;
        this.popupModuleId = popupModuleId;
    }

    @Override
    public final String toString() {
        return UiHelper.appendStringAndChar(new StringBuilder("ManualCorrection_StatusDetails(header=").append(this.header).append(", staus=").append(this.status)
                .append(", colourCode=").append(this.colourCode).append(", popupModuleId="), this.popupModuleId, ')');
    }

    @Override
    public final int hashCode() {
        // The result is ((header*31+status)*31+colourCode)*31+popupModuleId in wrapping int
        // arithmetic; the one-letter strings "a" to "d" (hashes 97 to 100) give 2987074.
        int result = this.header.hashCode() * 31;
        result = (this.status.hashCode() + result) * 31;
        result = (this.colourCode.hashCode() + result) * 31;
        return this.popupModuleId.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualCorrectionStatusDetails)) {
            return false;
        }
        ManualCorrectionStatusDetails o = (ManualCorrectionStatusDetails) other;
        // Compares the fields in constructor order and returns false at the first one that
        // differs.
        if (!Intrinsics.areEqual(this.header, o.header) || !Intrinsics.areEqual(this.status, o.status) || !Intrinsics.areEqual(this.colourCode, o.colourCode) || !Intrinsics.areEqual(this.popupModuleId, o.popupModuleId)) {
            return false;
        }
        return true;
    }
}
