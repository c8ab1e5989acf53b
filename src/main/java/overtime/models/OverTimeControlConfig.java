/*
 * Immutable value holder for one overtime form control: an attribute name, mandatory and visible
 * flags kept as strings, and a description. All four fields are fixed at construction, and equals,
 * hashCode and toString treat them together as the object's value, so instances behave as data in
 * hash-based collections.
 */
package overtime.models;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.DataClassHelper;

public final class OverTimeControlConfig {

    public final String attributeName;

    public final String mandatory;

    public final String visible;

    public final String description;

    public OverTimeControlConfig(String attributeName, String mandatory, String visible, String description) {
        this.attributeName = attributeName;
        this.mandatory = mandatory;

        this.visible = visible;
        this.description = description;

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OverTimeControlConfig)) {
            return false;
        }

        OverTimeControlConfig overTimeControlConfig = (OverTimeControlConfig) o;
        String str = overTimeControlConfig.attributeName;

        // Each field goes through the null-tolerant Intrinsics.areEqual, so two configs with the
        // same null fields still compare equal.
        if (!Intrinsics.areEqual(this.attributeName, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mandatory, overTimeControlConfig.mandatory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visible, overTimeControlConfig.visible)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.description, overTimeControlConfig.description)) {
            return false;
        }
        return true;

    }

    @Override
    public final int hashCode() {
        // attributeName and description are dereferenced directly, so both must be non-null for
        // hashCode to succeed, even though equals accepts nulls.
        int iHashCode = this.attributeName.hashCode() * 31;

        return this.description.hashCode() +
                DataClassHelper.addStringHash(this.visible,
                        DataClassHelper.addStringHash(this.mandatory, iHashCode, 31), 31);

    }

    @Override
    public final String toString() {

        // Labels use column-style names rather than the field names, in the order attribute,
        // mandatory, visible, description.
        StringBuilder s = new StringBuilder("OverTime_ControlConfig(VC_ATTRIBUTE_NAME=");

        s.append(this.attributeName);
        s.append(", I_MANDATORY=");
        s.append(this.mandatory);
        s.append(", I_VISIBLE=");
        s.append(this.visible);

        s.append(", VC_DESCRIPTION=");

        return UiHelper.appendStringAndChar(s, this.description, ')');
    }
}
