/*
 * Pairs a text string with a value string, and compares and hashes the pair by both fields.
 */
package app.requests;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DropDownModel {
    public String textField;
    public String valueField;

    public DropDownModel(String textField, String valueField) {
        this.textField = textField;
        this.valueField = valueField;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropDownModel)) {
            return false;
        }
        DropDownModel drop = (DropDownModel) obj;
        // Compares null-safely, field by field, text first.
        return Intrinsics.areEqual(this.textField, drop.textField) && Intrinsics.areEqual(this.valueField, drop.valueField);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null. Text "a" (97) and value "b" (98) give 98 + 97*31 = 3105.
        return this.valueField.hashCode() + (this.textField.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NDRequest_DropDownModel(textField=");
        sb.append(this.textField);
        sb.append(", valueField=");
        // The value field and ')' go to StringBuilderUtil.appendClosing to finish the text.
        return StringBuilderUtil.appendClosing(sb, this.valueField, ')');
    }
}
