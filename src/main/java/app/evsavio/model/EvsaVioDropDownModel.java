/*
 * Immutable text/value string pair, both passed through Checks.requireNonNullParameter at
 * construction, with equality and hashing over both fields.
 */
package app.evsavio.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import common.Checks;

public final class EvsaVioDropDownModel {
    public final String textField;
    public final String valueField;

    public EvsaVioDropDownModel(String textField, String valueField) {
        Checks.requireNonNullParameter(textField, "textField");
        Checks.requireNonNullParameter(valueField, "valueField");
        this.textField = textField;
        this.valueField = valueField;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvsaVioDropDownModel)) {
            return false;
        }
        EvsaVioDropDownModel that = (EvsaVioDropDownModel) other;
        return Checks.isEqual((Object) this.textField, (Object) that.textField) && Checks.isEqual((Object) this.valueField, (Object) that.valueField);
    }

    @Override
    public int hashCode() {
        // For textField "a" and valueField "b" this gives 97 * 31 + 98 = 3105. Swapping the two
        // values gives 98 * 31 + 97 = 3135, so order matters.
        return this.valueField.hashCode() + (this.textField.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EvsaVioDropDownModel(textField=");
        sb.append(this.textField);
        sb.append(", valueField=");
        return UiHelper.appendStringAndChar(sb, this.valueField, ')');
    }
}
