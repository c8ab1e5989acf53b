/*
 * Pairs one ConfirmationFormData with a list of ConfirmationFormConfig entries, with value
 * equality, hashing and a readable dump.
 */
package app.confirmation.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ConfirmationEmployeeFormData {
    public ConfirmationFormData confirmationFormData;
    public ArrayList<ConfirmationFormConfig> formConfig;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationEmployeeFormData)) {
            return false;
        }
        ConfirmationEmployeeFormData confirmationEmployeeFormData = (ConfirmationEmployeeFormData) obj;
        // ArrayList equality compares sizes and then elements in order, so the same configs in
        // another order are not equal.
        return Intrinsics.areEqual(this.confirmationFormData, confirmationEmployeeFormData.confirmationFormData) && Intrinsics.areEqual(this.formConfig, confirmationEmployeeFormData.formConfig);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null, and the list's hash calls hashCode on each non-null entry,
        // which needs all of that entry's fields set; e.g. hashes 5 and 2 give 5*31+2 = 157.
        return this.formConfig.hashCode() + (this.confirmationFormData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfirmationEmployeeFormData(confirmation_formData=");
        sb.append(this.confirmationFormData);
        sb.append(", formConfig=");
        return sb.append(this.formConfig).append(')').toString();
    }
}
