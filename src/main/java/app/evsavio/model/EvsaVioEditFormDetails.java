/*
 * Mutable record of three public strings compared field by field, with a string form and a getter
 * only for Properties.
 */
package app.evsavio.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import common.Checks;

public final class EvsaVioEditFormDetails {
    public String Properties;
    public String Row_num;
    public String S_Description;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvsaVioEditFormDetails)) {
            return false;
        }
        EvsaVioEditFormDetails evsavioEditFormDetails = (EvsaVioEditFormDetails) obj;
        return Checks.isEqual(this.Properties, evsavioEditFormDetails.Properties) && Checks.isEqual(this.Row_num, evsavioEditFormDetails.Row_num) && Checks.isEqual(this.S_Description, evsavioEditFormDetails.S_Description);
    }

    @Override
    public int hashCode() {
        // The fold order is Properties, Row_num, S_Description. For example, "a", "b", "c" gives
        // (97 * 31 + 98) * 31 + 99 = 96354. All three fields are dereferenced, so each must be
        // non-null here.
        return this.S_Description.hashCode() + (this.Row_num.hashCode() + this.Properties.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EvsaVioEditFormDetails(Properties=");
        sb.append(this.Properties);
        sb.append(", Row_num=");
        sb.append(this.Row_num);
        sb.append(", S_Description=");
        return UiHelper.appendStringAndChar(sb, this.S_Description, ')');
    }

    /**
     * Returns the same value as reading the public Properties field directly.
     */
    public String getProperties() {
        return Properties;
    }
}
