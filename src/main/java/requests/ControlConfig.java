/*
 * Holds four immutable strings with field-by-field value equality and a hash built from all of
 * them. toString prints them under upper-case keys. equals accepts null fields, but hashCode needs
 * every field non-null.
 */
package requests;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ControlConfig {

    public final String attributeName;
    public final String mandatory;
    public final String visible;
    public final String description;

    public ControlConfig(String attributeName, String mandatory, String visible, String description) {
        this.attributeName = attributeName;
        this.mandatory = mandatory;
        this.visible = visible;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ControlConfig) {
                ControlConfig controlConfig = (ControlConfig) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // order in which fields are compared only affects which mismatch stops the check
                // first.
                if (!Intrinsics.areEqual(attributeName, controlConfig.attributeName) || !Intrinsics.areEqual(mandatory, controlConfig.mandatory) || !Intrinsics.areEqual(visible, controlConfig.visible) || !Intrinsics.areEqual(description, controlConfig.description)) {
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
        // Combined as ((attributeName*31 + mandatory)*31 + visible)*31 + description. For example,
        // field hashes 0, 0, 0 and 5 give 5. A null field throws NullPointerException here.
        return this.description.hashCode() + (visible.hashCode() + (mandatory.hashCode() + attributeName.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OBRequest_ControlConfig(VC_ATTRIBUTE_NAME=");
        sb.append(attributeName);
        sb.append(", I_MANDATORY=");
        sb.append(mandatory);
        sb.append(", I_VISIBLE=");
        sb.append(visible);
        sb.append(", VC_DESCRIPTION=");
        return UiHelper.appendStringAndChar(sb, description, ')');
    }
}
