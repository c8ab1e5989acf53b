/*
 * Holds six String attributes with value equality, hashing and a readable dump, and fills the
 * confirmationFormData slot of ConfirmationEmployeeFormData. Fields start null; equals compares
 * them null-safely, while hashCode calls hashCode() on each and needs all six set.
 */
package app.confirmation.data;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationFormData {

    public String I_FORM_ID;

    public String VC_FORM_NAME;

    public String VC_FORM_CSS;

    public String I_GRID_ROW;

    public String VC_FORM_ICON;

    public String C_MULTILINE_FORM;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationFormData)) {
            return false;
        }
        ConfirmationFormData confirmationFormData = (ConfirmationFormData) obj;
        // The six fields are compared in declaration order, stopping at the first difference.
        return Intrinsics.areEqual(this.I_FORM_ID, confirmationFormData.I_FORM_ID) && Intrinsics.areEqual(this.VC_FORM_NAME, confirmationFormData.VC_FORM_NAME) && Intrinsics.areEqual(this.VC_FORM_CSS, confirmationFormData.VC_FORM_CSS) && Intrinsics.areEqual(this.I_GRID_ROW, confirmationFormData.I_GRID_ROW) && Intrinsics.areEqual(this.VC_FORM_ICON, confirmationFormData.VC_FORM_ICON) && Intrinsics.areEqual(this.C_MULTILINE_FORM, confirmationFormData.C_MULTILINE_FORM);
    }

    @Override
    public final int hashCode() {
        // Folds I_FORM_ID through C_MULTILINE_FORM as h*31 + next, so the first field is
        // multiplied by 31 five times and weighs 31^5 = 28629151 times as much as the last.
        return this.C_MULTILINE_FORM.hashCode() + (this.VC_FORM_ICON.hashCode() + (this.I_GRID_ROW.hashCode() + (this.VC_FORM_CSS.hashCode() + (this.VC_FORM_NAME.hashCode() + this.I_FORM_ID.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Output starts with "Confirmation_FormData(", and the last field with the closing ')'
        // goes through UiHelper.appendStringAndChar.
        StringBuilder sb = new StringBuilder("Confirmation_FormData(I_FORM_ID=");
        sb.append(this.I_FORM_ID);
        sb.append(", VC_FORM_NAME=");
        sb.append(this.VC_FORM_NAME);
        sb.append(", VC_FORM_CSS=");
        sb.append(this.VC_FORM_CSS);
        sb.append(", I_GRID_ROW=");
        sb.append(this.I_GRID_ROW);
        sb.append(", VC_FORM_ICON=");
        sb.append(this.VC_FORM_ICON);
        sb.append(", C_MULTILINE_FORM=");
        return UiHelper.appendStringAndChar(sb, this.C_MULTILINE_FORM, ')');
    }
}
