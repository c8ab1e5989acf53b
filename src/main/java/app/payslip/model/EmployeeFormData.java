package app.payslip.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Equality and hash rest only on fields, which is mutable. Changing it while the object sits
 * in a hash set moves its bucket.
 */
public final class EmployeeFormData {

    public ArrayList<FormConfig> fields;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmployeeFormData)) {
            return false;
        }
        if (Intrinsics.areEqual(this.fields, ((EmployeeFormData) obj).fields)) {
            return true;

        }
        return false;
    }

    public int hashCode() {
        return this.fields.hashCode();
    }

    public String toString() {
        return "NPS_V1EmployeeFormData(NPS_V1FormConfig=" + this.fields + ')';
    }
}
