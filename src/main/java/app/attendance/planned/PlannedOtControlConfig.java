/*
 * Immutable value holding one control's attribute name, its mandatory and visible flags as
 * strings, and a description. equals compares the four fields in order, null-safe through
 * Intrinsics.areEqual, and hashCode folds them with multiplier 31, so equal objects hash alike.
 */
package app.attendance.planned;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PlannedOtControlConfig {

    public final String attributeName;

    public final String mandatory;

    public final String visible;

    public final String description;

    /**
     * Stores the four arguments as given; no checks run here, so a null field reaches hashCode
     * unchanged.
     */
    public PlannedOtControlConfig(String attributeName, String mandatory, String visible, String description) {
        this.attributeName = attributeName;
        this.mandatory = mandatory;
        this.visible = visible;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == ((Object)other)) {
            return true;
        }

        if(!(other instanceof PlannedOtControlConfig)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.attributeName, ((PlannedOtControlConfig)other).attributeName)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.mandatory, ((PlannedOtControlConfig)other).mandatory)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.visible, ((PlannedOtControlConfig)other).visible)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.description, ((PlannedOtControlConfig)other).description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is dereferenced, so hashCode needs all four non-null; for fields hashing to
        // a, b, c and d the result is ((a*31+b)*31+c)*31+d.
        int result = this.attributeName.hashCode() * 0x1F;
        result = (this.mandatory.hashCode() + result) * 0x1F;
        result = (this.visible.hashCode() + result) * 0x1F;
        return this.description.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed labels differ from the field names, e.g. mandatory prints as I_MANDATORY;
        // UiHelper appends the description and closes with ')'.
        StringBuilder builder = new StringBuilder("PlannedOT_ControlConfig(VC_ATTRIBUTE_NAME=");
        builder.append(this.attributeName);
        builder.append(", I_MANDATORY=");
        builder.append(this.mandatory);
        builder.append(", I_VISIBLE=");
        builder.append(this.visible);
        builder.append(", VC_DESCRIPTION=");
        return UiHelper.appendStringAndChar(builder, this.description, ')');
    }
}
