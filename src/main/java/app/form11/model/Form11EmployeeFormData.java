/*
 * Holds one row that describes a form column: its id, format id, column name, description, status,
 * order and last-update stamp, all kept as strings. Instances behave as values, since equals and
 * hashCode use all eight fields and toString prints them under column-style labels.
 */
package app.form11.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Form11EmployeeFormData {
    public final String nId;
    public final String nFormatId;
    public final String sColumnName;
    public final String sDescription;
    public final String sStatus;
    public final String nOrderBy;
    public final String vcUpdatedBy;
    public final String dtUpdatedOn;

    /**
     * No argument is checked for null, so any field may be null after construction.
     */
    public Form11EmployeeFormData(
            String nId, String nFormatId, String sColumnName,
            String sDescription, String sStatus,
            String nOrderBy, String vcUpdatedBy, String dtUpdatedOn) {
        this.nId = nId;
        this.nFormatId = nFormatId;
        this.sColumnName = sColumnName;
        this.sDescription = sDescription;
        this.sStatus = sStatus;
        this.nOrderBy = nOrderBy;
        this.vcUpdatedBy = vcUpdatedBy;
        this.dtUpdatedOn = dtUpdatedOn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Form11EmployeeFormData)) {
            return false;
        }
        Form11EmployeeFormData that = (Form11EmployeeFormData) other;
        // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise uses String.equals, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.nId, that.nId)) {
            return false;
        }
        if (!Intrinsics.areEqual(nFormatId, that.nFormatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(sColumnName, that.sColumnName)) {
            return false;
        }
        if (!Intrinsics.areEqual(sDescription, that.sDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(sStatus, that.sStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(nOrderBy, that.nOrderBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(vcUpdatedBy, that.vcUpdatedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(dtUpdatedOn, that.dtUpdatedOn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-based polynomial. It starts with nId's hash, then multiplies the
        // running total by 31 and adds the next field's hash, in declaration order. For field
        // hashes 1, 2 and 3 the running total goes 1, 33, then 1026. The int arithmetic wraps on
        // overflow.
        return dtUpdatedOn.hashCode() + (vcUpdatedBy.hashCode() + (nOrderBy.hashCode() + (sStatus.hashCode() + (sDescription.hashCode() + (sColumnName.hashCode() + (nFormatId.hashCode() + nId.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The labels use the upper-case column names rather than the field names, so the output
        // reads like Form11_Employee_FormData(N_ID=..., N_FORMAT_ID=..., ...).
        StringBuilder builder = new StringBuilder("Form11_Employee_FormData(N_ID=");
        builder.append(nId);
        builder.append(", N_FORMAT_ID=");
        builder.append(nFormatId);
        builder.append(", S_COLUMN_NAME=");
        builder.append(sColumnName);
        builder.append(", S_DESCRIPTION=");
        builder.append(sDescription);
        builder.append(", S_STATUS=");
        builder.append(sStatus);
        builder.append(", N_ORDER_BY=");
        builder.append(nOrderBy);
        builder.append(", VC_UPDATED_BY=");
        builder.append(vcUpdatedBy);
        builder.append(", DT_UPDATED_ON=");
        // The last value and the closing parenthesis are passed to UiHelper.appendStringAndChar,
        // and its result is the returned string.
        return UiHelper.appendStringAndChar(builder, dtUpdatedOn, ')');
    }
}
