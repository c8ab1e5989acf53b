/*
 * Immutable record of one control's configuration: an attribute name, mandatory and visible flags
 * held as strings, and a description. Equality, hashing and printing cover all four fields, and
 * the printed labels are upper-case column-style names rather than the field names.
 */
package app.overtime.model;

import kotlin.jvm.internal.Intrinsics;

public final class OvertimeControlConfig {
    public final String attributeName;
    public final String description;
    public final String mandatory;
    public final String visible;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OvertimeControlConfig)) {
            return false;
        }
        OvertimeControlConfig overtimecontrolconfig = (OvertimeControlConfig)obj;
        // Fields are compared in constructor order, attribute name first, and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(attributeName, overtimecontrolconfig.attributeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(mandatory, overtimecontrolconfig.mandatory)) {
            return false;
        }
        if (!Intrinsics.areEqual(visible, overtimecontrolconfig.visible)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, overtimecontrolconfig.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With hashes a, m, v and d for attributeName, mandatory, visible and description, this
        // gives ((a*31 + m)*31 + v)*31 + d. The int arithmetic wraps on overflow, and every field
        // must be non-null.
        return description.hashCode() + (visible.hashCode() + (mandatory.hashCode() + attributeName.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder;
        stringbuilder = (new StringBuilder("OvertimeRequest_ControlConfig(VC_ATTRIBUTE_NAME=")).append(attributeName).append(", I_MANDATORY=").append(mandatory).append(", I_VISIBLE=").append(visible).append(", VC_DESCRIPTION=");
        stringbuilder.append(description).append(')');
        return stringbuilder.toString();
    }

    public OvertimeControlConfig(String attributeName, String mandatory, String visible, String description) {
        this.attributeName = attributeName;
        this.mandatory = mandatory;
        this.visible = visible;
        this.description = description;
    }
}
