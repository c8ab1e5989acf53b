/*
 * Immutable triple of text, value and parentValue strings, all three passed through
 * Checks.requireNonNullParameter and all three part of equality and hashing.
 */
package app.evsavio.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import common.Checks;

public final class ParentChildDropDownRelation {
    public final String text;
    public final String value;
    public final String parentValue;

    public ParentChildDropDownRelation(String text, String value, String parentvalue) {
        Checks.requireNonNullParameter(text, "text");
        Checks.requireNonNullParameter(value, "value");
        Checks.requireNonNullParameter(parentvalue, "parentvalue");
        this.text = text;
        this.value = value;
        this.parentValue = parentvalue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParentChildDropDownRelation)) {
            return false;
        }
        ParentChildDropDownRelation that = (ParentChildDropDownRelation) other;
        return Checks.isEqual((Object) this.text, (Object) that.text) && Checks.isEqual((Object) this.value, (Object) that.value) && Checks.isEqual((Object) this.parentValue, (Object) that.parentValue);
    }

    @Override
    public int hashCode() {
        // For text "a", value "b" and parentValue "c" this gives (97 * 31 + 98) * 31 + 99 = 96354.
        // Entries that differ only in parentValue get different hashes.
        return this.parentValue.hashCode() + (this.value.hashCode() + this.text.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ParentChildDropDownRelation(text=");
        sb.append(this.text);
        sb.append(", value=");
        sb.append(this.value);
        // The label uses lowercase "parentvalue", matching the constructor parameter rather than
        // the field name.
        sb.append(", parentvalue=");
        return UiHelper.appendStringAndChar(sb, this.parentValue, ')');
    }
}
