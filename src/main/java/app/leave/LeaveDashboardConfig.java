/*
 * Immutable record of five non-null strings. equals and hashCode both cover all five fields.
 * toString prints them under upper-case labels, and the constructor uses the same labels when it
 * rejects a null argument.
 */
package app.leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.HashCodeHelper;

public final class LeaveDashboardConfig {
    public final String disclaimer;
    public final String attributeName;
    public final String visible;
    public final String description;
    public final String mandatory;

    public LeaveDashboardConfig(String attributeName, String mandatory, String visible, String disclaimer, String description) {

        // Any null argument throws here, and the exception names the label; this non-null rule is
        // what lets hashCode call hashCode on fields directly.
        Intrinsics.checkNotNullParameter(attributeName, "VC_ATTRIBUTE_NAME");
        Intrinsics.checkNotNullParameter(mandatory, "I_MANDATORY");
        Intrinsics.checkNotNullParameter(visible, "I_VISIBLE");
        Intrinsics.checkNotNullParameter(disclaimer, "I_DISCLAIMER");
        Intrinsics.checkNotNullParameter(description, "VC_DESCRIPTION");

        this.attributeName = attributeName;
        this.mandatory = mandatory;
        this.visible = visible;
        this.disclaimer = disclaimer;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LeaveDashboardConfig)) {
            return false;
        }
        LeaveDashboardConfig leaveConfig = (LeaveDashboardConfig) other;
        LeaveDashboardConfig leave = leaveConfig;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.attributeName, leave.attributeName)) return false;
        if (!Intrinsics.areEqual(this.mandatory, leave.mandatory)) return false;
        if (!Intrinsics.areEqual(this.visible, leave.visible)) return false;
        if (!Intrinsics.areEqual(this.disclaimer, leave.disclaimer)) return false;
        if (!Intrinsics.areEqual(this.description, leave.description)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // attributeName's hash times 31 seeds the chain; HashCodeHelper.combine folds in
        // mandatory, visible and disclaimer, and description's hash is added last without
        // multiplication.
        int result = this.attributeName
                .hashCode() * 31;
        int result2 = HashCodeHelper.combine(this.mandatory, result, 31);
        int result3 = HashCodeHelper.combine(this.visible, result2, 31);
        int result4 = HashCodeHelper.combine(this.disclaimer, result3, 31);
        return this.description
                        .hashCode() + result4;
    }

    @Override
    public final String toString() {
        // Gives, for example, "LeaveV1DashboardConfig(VC_ATTRIBUTE_NAME=a, I_MANDATORY=b,
        // I_VISIBLE=c, I_DISCLAIMER=d, VC_DESCRIPTION=e)". The last call adds the description and
        // the closing ')'.
        StringBuilder sb = new StringBuilder(
                "LeaveV1DashboardConfig(VC_ATTRIBUTE_NAME=");
        sb.append(this.attributeName);
        sb.append(", I_MANDATORY=");
        sb.append(this.mandatory);
        sb.append(", I_VISIBLE=");
        sb.append(this.visible);
        sb.append(", I_DISCLAIMER=");
        sb.append(this.disclaimer);
        sb.append(", VC_DESCRIPTION=");
        return UiHelper.appendStringAndChar(sb, this.description, ')');
    }
}
