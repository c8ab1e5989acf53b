/*
 * Immutable name/value string pair, both passed through Checks.requireNonNullParameter, compared
 * and hashed by both fields.
 */
package app.evsavio.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import common.Checks;

public final class NameValueModel {
    public final String name;
    public final String value;

    public NameValueModel(String name, String value) {
        Checks.requireNonNullParameter(name, "name");
        Checks.requireNonNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameValueModel)) {
            return false;
        }
        NameValueModel nameValueModel = (NameValueModel) obj;
        return Checks.isEqual(this.name, nameValueModel.name) && Checks.isEqual(this.value, nameValueModel.value);
    }

    @Override
    public final int hashCode() {
        // For name "a" and value "b" this gives 97 * 31 + 98 = 3105.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NameValueModel(name=");
        sb.append(this.name);
        sb.append(", value=");
        // The value and the closing ')' are added by UiHelper.appendStringAndChar, which returns
        // the finished string.
        return UiHelper.appendStringAndChar(sb, this.value, ')');
    }
}
