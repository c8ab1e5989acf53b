/*
 * Holds an attribute name, mandatory and visible settings, and a description as strings fixed at
 * construction, with value equality and a labelled text form.
 */
package app.requests;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.StringBuilderUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ControlConfig {

    public final String attributeName;

    public final String description;

    public final String mandatory;

    public final String visible;

    /**
     * Mandatory and visible are kept as strings exactly as passed; nothing here parses or checks
     * them.
     */
    public ControlConfig(String attributeName, String mandatory, String visible, String description) {
        this.attributeName = attributeName;
        this.mandatory = mandatory;
        this.visible = visible;
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlConfig)) {
            return false;
        }
        ControlConfig n_dRequest_ControlConfig = (ControlConfig) obj;
        // All four fields are compared null-safely. Because the fields are final, equality between
        // two instances cannot change later.
        return Intrinsics.areEqual(this.attributeName, n_dRequest_ControlConfig.attributeName) && Intrinsics.areEqual(this.mandatory, n_dRequest_ControlConfig.mandatory) && Intrinsics.areEqual(this.visible, n_dRequest_ControlConfig.visible) && Intrinsics.areEqual(this.description, n_dRequest_ControlConfig.description);
    }

    @Override
    public int hashCode() {
        // Hashing calls hashCode on each field, so none may be null. The order is attributeName,
        // mandatory, visible, description, with each step multiplied by 31.
        return this.description.hashCode() + (this.visible.hashCode() + (this.mandatory.hashCode() + this.attributeName.hashCode() * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        // Labels are upper-case keys such as VC_ATTRIBUTE_NAME rather than the field names.
        StringBuilder sb = new StringBuilder("NDRequest_ControlConfig(VC_ATTRIBUTE_NAME=");
        sb.append(this.attributeName);
        sb.append(", I_MANDATORY=");
        sb.append(this.mandatory);
        sb.append(", I_VISIBLE=");
        sb.append(this.visible);
        sb.append(", VC_DESCRIPTION=");
        return StringBuilderUtil.appendClosing(sb, this.description, ')');
    }
}
