/*
 * Holds one control's settings: attribute name, mandatory, visible and description, all kept as
 * strings. The fields are final, so the values are fixed at construction, and equals and hashCode
 * cover all four.
 */
package attendance.extendedhours.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedHoursControlConfig {

    public final String attributeName;

    /**
     * Kept as text, with no conversion to boolean here; mandatory has no getter, so it is read
     * through the field.
     */
    public final String mandatory;

    public final String visible;

    public final String description;

    /**
     * No null check is made, but hashCode needs all four arguments to be non-null.
     */
    public ExtendedHoursControlConfig(String attributeName, String mandatory, String visible, String description) {
        this.attributeName = attributeName;
        this.mandatory = mandatory;
        this.visible = visible;
        this.description = description;
    }

    public final String getVisible() {
        return this.visible;
    }

    public final String getAttributeName() {
        return this.attributeName;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // A null or differently typed argument yields false.
        if (!(obj instanceof ExtendedHoursControlConfig)) return false;

        ExtendedHoursControlConfig extendedHours_ControlConfig = (ExtendedHoursControlConfig) obj;
        if (!Intrinsics.areEqual(this.attributeName, extendedHours_ControlConfig.attributeName))
            return false;
        if (!Intrinsics.areEqual(this.mandatory, extendedHours_ControlConfig.mandatory))
            return false;
        if (!Intrinsics.areEqual(this.visible, extendedHours_ControlConfig.visible))
            return false;
        return Intrinsics.areEqual(this.description, extendedHours_ControlConfig.description);
    }

    @Override
    public final int hashCode() {
        // Computes ((attributeName*31 + mandatory)*31 + visible)*31 + description; if each field's
        // hash were 1, the result is ((32*31 + 1)*31) + 1 = 30784. A null field throws
        // NullPointerException.
        return this.description.hashCode() + (this.visible.hashCode() + (this.mandatory.hashCode() + this.attributeName.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The labels are column-style names such as VC_ATTRIBUTE_NAME, not the field names.
        StringBuilder sb = new StringBuilder("ExtendedHours_ControlConfig(VC_ATTRIBUTE_NAME=");
        sb.append(this.attributeName);
        sb.append(", I_MANDATORY=");
        sb.append(this.mandatory);
        sb.append(", I_VISIBLE=");
        sb.append(this.visible);
        sb.append(", VC_DESCRIPTION=");
        return UiHelper.appendStringAndChar(sb, this.description, ')');
    }
}
