/*
 * Holds four strings (header, status, colour code and popup module id) with value equality over
 * all four and a labelled text form.
 */
package app.requests;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.StringBuilderUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigStatusDetails {

    public String colourCode;

    public String header;

    public String popupModuleId;

    public String status;

    public ConfigStatusDetails(String header, String status, String colourCode, String popupModuleId) {
        this.header = header;
        this.status = status;
        this.colourCode = colourCode;
        this.popupModuleId = popupModuleId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigStatusDetails)) {
            return false;
        }
        ConfigStatusDetails n_dRequest_ConfigStatusDetails = (ConfigStatusDetails) obj;
        // Compares all four strings null-safely, in constructor order.
        return Intrinsics.areEqual(this.header, n_dRequest_ConfigStatusDetails.header) && Intrinsics.areEqual(this.status, n_dRequest_ConfigStatusDetails.status) && Intrinsics.areEqual(this.colourCode, n_dRequest_ConfigStatusDetails.colourCode) && Intrinsics.areEqual(this.popupModuleId, n_dRequest_ConfigStatusDetails.popupModuleId);
    }

    @Override
    public int hashCode() {
        // Combines the hashes as ((header*31 + status)*31 + colourCode)*31 + popupModuleId, so all
        // four fields must be non-null. With header "a" (97) and the other three empty, the result
        // is 97*31*31*31 = 2889727.
        return this.popupModuleId.hashCode() + (this.colourCode.hashCode() + (this.status.hashCode() + this.header.hashCode() * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NDRequest_ConfigStatusDetails(header=");
        sb.append(this.header);
        sb.append(", staus=");
        sb.append(this.status);
        sb.append(", colourCode=");
        sb.append(this.colourCode);
        sb.append(", popupModuleId=");
        // The popup module id and the closing parenthesis are passed to
        // StringBuilderUtil.appendClosing, which produces the returned text.
        return StringBuilderUtil.appendClosing(sb, this.popupModuleId, ')');
    }
}
