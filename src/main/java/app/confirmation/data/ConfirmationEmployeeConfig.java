/*
 * Holds nine public String attributes, with value equality, hashing and a readable dump. With no
 * constructor of its own, every field starts null until written directly. equals treats two nulls
 * as equal through Intrinsics.areEqual, but hashCode calls hashCode() on each field and throws
 * NullPointerException if any of them is still null.
 */
package app.confirmation.data;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationEmployeeConfig {

    public String VC_PROPERTY;

    public String VC_ATTRIBUTE_DESC;

    public String VC_ATTRIBUTE_CSS;

    public String VC_NOTES;

    public String VC_CONTROL_NAME;

    public String VC_ATTRIBUTE_NAME;

    public String VC_DATA_SOURCE;

    public String i_FORM_ID;

    public String VC_SIZE;

    /** The screens read VC_PROPERTY under this name. */
    public final String getVcProperty() {
        return this.VC_PROPERTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof admits only other ConfirmationEmployeeConfig objects.
        if (!(obj instanceof ConfirmationEmployeeConfig)) {
            return false;
        }
        ConfirmationEmployeeConfig confirmationEmployeeConfig = (ConfirmationEmployeeConfig) obj;
        // Fields are compared in declaration order, and the first mismatch ends the check.
        return Intrinsics.areEqual(this.VC_PROPERTY, confirmationEmployeeConfig.VC_PROPERTY) && Intrinsics.areEqual(this.VC_ATTRIBUTE_DESC, confirmationEmployeeConfig.VC_ATTRIBUTE_DESC) && Intrinsics.areEqual(this.VC_ATTRIBUTE_CSS, confirmationEmployeeConfig.VC_ATTRIBUTE_CSS) && Intrinsics.areEqual(this.VC_NOTES, confirmationEmployeeConfig.VC_NOTES) && Intrinsics.areEqual(this.VC_CONTROL_NAME, confirmationEmployeeConfig.VC_CONTROL_NAME) && Intrinsics.areEqual(this.VC_ATTRIBUTE_NAME, confirmationEmployeeConfig.VC_ATTRIBUTE_NAME) && Intrinsics.areEqual(this.VC_DATA_SOURCE, confirmationEmployeeConfig.VC_DATA_SOURCE) && Intrinsics.areEqual(this.i_FORM_ID, confirmationEmployeeConfig.i_FORM_ID) && Intrinsics.areEqual(this.VC_SIZE, confirmationEmployeeConfig.VC_SIZE);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h*31 + next, with int overflow wrapping; e.g.
        // VC_PROPERTY "A" (65) and VC_ATTRIBUTE_DESC "B" (66) give 65*31+66 = 2081, which is
        // multiplied by 31 before VC_ATTRIBUTE_CSS is added.
        return this.VC_SIZE.hashCode() + (this.i_FORM_ID.hashCode() + (this.VC_DATA_SOURCE.hashCode() + (this.VC_ATTRIBUTE_NAME.hashCode() + (this.VC_CONTROL_NAME.hashCode() + (this.VC_NOTES.hashCode() + (this.VC_ATTRIBUTE_CSS.hashCode() + (this.VC_ATTRIBUTE_DESC.hashCode() + this.VC_PROPERTY.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Output starts with "Confirmation_EmployeeConfig(" and lists all nine fields; the last
        // field and the closing ')' go through UiHelper.appendStringAndChar, whose result is
        // returned.
        StringBuilder sb = new StringBuilder("Confirmation_EmployeeConfig(VC_PROPERTY=");
        sb.append(this.VC_PROPERTY);
        sb.append(", VC_ATTRIBUTE_DESC=");
        sb.append(this.VC_ATTRIBUTE_DESC);
        sb.append(", VC_ATTRIBUTE_CSS=");
        sb.append(this.VC_ATTRIBUTE_CSS);
        sb.append(", VC_NOTES=");
        sb.append(this.VC_NOTES);
        sb.append(", VC_CONTROL_NAME=");
        sb.append(this.VC_CONTROL_NAME);
        sb.append(", VC_ATTRIBUTE_NAME=");
        sb.append(this.VC_ATTRIBUTE_NAME);
        sb.append(", VC_DATA_SOURCE=");
        sb.append(this.VC_DATA_SOURCE);
        sb.append(", i_FORM_ID=");
        sb.append(this.i_FORM_ID);
        sb.append(", VC_SIZE=");
        return UiHelper.appendStringAndChar(sb, this.VC_SIZE, ')');
    }
}
