/*
 * Mutable text/value pair for one drop-down entry, with null-tolerant equality, hashing and string
 * form.
 */
package overtime.models;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PastDateDropDownModel {

    /**
     * No constructor exists, so both fields start null until assigned directly.
     */
    public String textField;

    public String valueField;


    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (!(o instanceof PastDateDropDownModel)) {
            return false;
        }
        PastDateDropDownModel PastDateDropDownModel = (PastDateDropDownModel) o;

        String str = PastDateDropDownModel.textField;
        if (!Intrinsics.areEqual(this.textField, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valueField, PastDateDropDownModel.valueField)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field counts as 0; for example, textField null and valueField "a" give 0 * 31
        // + 97 = 97.
        return (this.valueField == null ? 0 : this.valueField.hashCode()) + ((this.textField == null ? 0 : this.textField.hashCode()) * 31);

    }

    @Override
    public final String toString() {

        // Printed as the label, textField, then valueField, ending with a closing parenthesis.
        StringBuilder s = new StringBuilder("OT_PastDate_DropDownModel(textField=");

        s.append(this.textField);
        s.append(", valueField=");

        return UiHelper.appendStringAndChar(s, this.valueField, ')');
    }
}
