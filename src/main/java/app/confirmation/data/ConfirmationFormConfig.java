/*
 * Holds eight String attributes, the same set as ConfirmationEmployeeConfig without i_FORM_ID,
 * with value equality, hashing and a readable dump. Fields start null; equals accepts nulls, while
 * hashCode needs every field non-null.
 */
package app.confirmation.data;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationFormConfig {
    public String VC_PROPERTY;
    public String VC_ATTRIBUTE_DESC;
    public String VC_ATTRIBUTE_CSS;
    public String VC_NOTES;
    public String VC_CONTROL_NAME;
    public String VC_ATTRIBUTE_NAME;
    public String VC_DATA_SOURCE;
    public String VC_SIZE;

    /** The screens read VC_PROPERTY under this name. */
    public final String getVcProperty() {
        return this.VC_PROPERTY;
    }

    /**
     * Returns the same field as getVcProperty, so callers can use either.
     */
    public final String getProperty() {
        return this.VC_PROPERTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationFormConfig)) {
            return false;
        }
        ConfirmationFormConfig confirmationFormConfig = (ConfirmationFormConfig) obj;
        // Compares all eight fields in declaration order through the null-safe
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.VC_PROPERTY, confirmationFormConfig.VC_PROPERTY) && Intrinsics.areEqual(this.VC_ATTRIBUTE_DESC, confirmationFormConfig.VC_ATTRIBUTE_DESC) && Intrinsics.areEqual(this.VC_ATTRIBUTE_CSS, confirmationFormConfig.VC_ATTRIBUTE_CSS) && Intrinsics.areEqual(this.VC_NOTES, confirmationFormConfig.VC_NOTES) && Intrinsics.areEqual(this.VC_CONTROL_NAME, confirmationFormConfig.VC_CONTROL_NAME) && Intrinsics.areEqual(this.VC_ATTRIBUTE_NAME, confirmationFormConfig.VC_ATTRIBUTE_NAME) && Intrinsics.areEqual(this.VC_DATA_SOURCE, confirmationFormConfig.VC_DATA_SOURCE) && Intrinsics.areEqual(this.VC_SIZE, confirmationFormConfig.VC_SIZE);
    }

    @Override
    public final int hashCode() {
        // Same h*31 + next fold over eight fields; VC_SIZE is added last without a multiplier, so
        // changing it from "A" to "B" raises the result by exactly 1.
        return this.VC_SIZE.hashCode() + (this.VC_DATA_SOURCE.hashCode() + (this.VC_ATTRIBUTE_NAME.hashCode() + (this.VC_CONTROL_NAME.hashCode() + (this.VC_NOTES.hashCode() + (this.VC_ATTRIBUTE_CSS.hashCode() + (this.VC_ATTRIBUTE_DESC.hashCode() + this.VC_PROPERTY.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Output starts with "ConfirmationFormConfig(", and VC_SIZE with the closing ')' is
        // finished by UiHelper.appendStringAndChar.
        StringBuilder sb = new StringBuilder("ConfirmationFormConfig(VC_PROPERTY=");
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
        sb.append(", VC_SIZE=");
        return UiHelper.appendStringAndChar(sb, this.VC_SIZE, ')');
    }
}
