/*
 * Carries one text and value pair: textField has a getter and a setter, while valueField has only
 * a setter and is otherwise read through the field. No constructor is declared, so both start
 * null, and two fresh instances are equal.
 */
package attendance.extendedhours.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable text and value pair. A null field hashes as 0.
 */
public final class ExtendedHoursDropDownModel {

    public String textField;

    public String valueField;

    public final String getTextField() {
        return this.textField;
    }

    /**
     * Setting either field changes equals and hashCode, so don't change it while the object is a
     * hash-set member or a map key.
     */
    public final void setTextField(String textField) {
        this.textField = textField;
    }

    public final void setValueField(String valueField) {
        this.valueField = valueField;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExtendedHoursDropDownModel)) return false;

        ExtendedHoursDropDownModel extendedHours_DropDownModel = (ExtendedHoursDropDownModel) obj;
        if (!Intrinsics.areEqual(this.textField, extendedHours_DropDownModel.textField))
            return false;
        // Null on both sides counts as a match.
        return Intrinsics.areEqual(this.valueField, extendedHours_DropDownModel.valueField);
    }

    @Override
    public final int hashCode() {
        // Example: if textField hashes to 2 and valueField to 5, the result is 2*31 + 5 = 67.
        return Objects.hashCode(this.valueField) + Objects.hashCode(this.textField) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExtendedHours_DropDownModel(textField=");
        sb.append(this.textField);
        sb.append(", valueField=");
        return UiHelper.appendStringAndChar(sb, this.valueField, ')');
    }
}
