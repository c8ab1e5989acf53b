/*
 * Mutable bean of four public, unvalidated string fields, compared field by field, with a string
 * form listing all four in declaration order.
 */
package app.evsavio.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import common.Checks;

public final class EvsaVioDropDownDBModel {
    public String textField;
    public String valueField;
    public String n_seq;
    public String bankName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof EvsaVioDropDownDBModel)) {
            return false;
        }

        EvsaVioDropDownDBModel obj2 = (EvsaVioDropDownDBModel) obj;

        return Checks.isEqual(this.textField, obj2.textField) && Checks.isEqual(this.valueField, obj2.valueField) && Checks.isEqual(this.n_seq, obj2.n_seq) &&
                Checks.isEqual(this.bankName, obj2.bankName);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in the order textField, valueField, n_seq, bankName. Every
        // field is dereferenced, so each must be set before hashing.
        return this.bankName.hashCode() + (this.n_seq.hashCode() + (this.valueField.hashCode() + this.textField.hashCode() * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EvsaVioDropDownDBModel(textField=");
        sb.append(this.textField);
        sb.append(", valueField=");
        sb.append(this.valueField);
        sb.append(", n_seq=");
        sb.append(this.n_seq);
        sb.append(", bankName=");
        // The last field and the closing parenthesis go through UiHelper.appendStringAndChar, and
        // its returned string is the result.
        return UiHelper.appendStringAndChar(sb, this.bankName, ')');
    }
}
