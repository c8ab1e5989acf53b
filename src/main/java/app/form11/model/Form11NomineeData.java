/*
 * Carries one nominee row for an employee and can be passed between Android components as a
 * Parcelable. The six nominee details are null-checked at construction, while the employee id, row
 * number and update stamp are stored unchecked and never change. writeToParcel and
 * NomineeDataCreator share one fixed order of ten strings, and equals, hashCode and toString cover
 * all ten fields.
 */
package app.form11.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

// Signature differs slightly from Form11EmployeeFormData:
// Variable params are mutable in Form11NomineeData
public final class Form11NomineeData implements Parcelable {
    /**
     * Android finds the Parcelable factory through a public static field named CREATOR, so its
     * name and modifiers must stay as they are.
     */
    @NotNull
    public static final NomineeDataCreator CREATOR;

    public final String employeeId;
    public final String rowNo;
    /**
     * These six fields can be reassigned, and equals and hashCode read them. Changing one while
     * the object is a HashSet member or a HashMap key leaves it filed under its old hash.
     */
    public String name;
    public String address;
    public String relationship;
    public String dob;
    public String amountInShare;
    public String guardianDetails;
    public final String updatedBy;
    public final String updatedDate;

    static {
        CREATOR = new NomineeDataCreator();
    }

    public Form11NomineeData(String nEmployeeId, String nRowNo, String vcName,
            String vcAddress, String vcRelationship, String dDob,
            String nAmountInShare, String vcGuardianDetails,
            String vcUpdatedBy, String dtUpdatedDate) {
        // Only the six editable fields go through Intrinsics.checkNotNullParameter with their column names.
        // employeeId, rowNo, updatedBy and updatedDate are stored as given.
        Intrinsics.checkNotNullParameter(vcName, "VC_NAME");
        Intrinsics.checkNotNullParameter(vcAddress, "VC_ADDRESS");
        Intrinsics.checkNotNullParameter(vcRelationship, "VC_RELATIONSHIP");
        Intrinsics.checkNotNullParameter(dDob, "D_DOB");
        Intrinsics.checkNotNullParameter(nAmountInShare, "N_AMOUNT_IN_SHARE");
        Intrinsics.checkNotNullParameter(vcGuardianDetails, "VC_GUARDIAN_DETAILS");
        this.employeeId = nEmployeeId;
        this.rowNo = nRowNo;
        this.name = vcName;
        this.address = vcAddress;
        this.relationship = vcRelationship;
        this.dob = dDob;
        this.amountInShare = nAmountInShare;
        this.guardianDetails = vcGuardianDetails;
        this.updatedBy = vcUpdatedBy;
        this.updatedDate = dtUpdatedDate;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Form11NomineeData)) {
            return false;
        }
        Form11NomineeData that = (Form11NomineeData) other;
        // Fields are compared in declaration order with the null-safe Intrinsics.areEqual, and the
        // reassignable fields count with their current values.
        if (!Intrinsics.areEqual(employeeId, that.employeeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(rowNo, that.rowNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(address, that.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(relationship, that.relationship)) {
            return false;
        }
        if (!Intrinsics.areEqual(dob, that.dob)) {
            return false;
        }
        if (!Intrinsics.areEqual(amountInShare, that.amountInShare)) {
            return false;
        }
        if (!Intrinsics.areEqual(guardianDetails, that.guardianDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(updatedBy, that.updatedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(updatedDate, that.updatedDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-based polynomial over the ten fields, starting from employeeId. For
        // field hashes 1 and 2 the first step gives 1 * 31 + 2 = 33, and each later field
        // multiplies the running total by 31 before adding its own hash.
        return updatedDate.hashCode() + (updatedBy.hashCode() + (guardianDetails.hashCode() + (amountInShare.hashCode() + (dob.hashCode() + (relationship.hashCode() + (address.hashCode() + (name.hashCode() + (rowNo.hashCode() + employeeId.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The prefix reads Form11_Employee_NomineeData, and the labels are column names such as
        // N_EMPLOYEE_ID and VC_NAME rather than the field names.
        StringBuilder builder = new StringBuilder("Form11_Employee_NomineeData(N_EMPLOYEE_ID=");
        builder.append(employeeId);
        builder.append(", N_ROW_NO=");
        builder.append(rowNo);
        builder.append(", VC_NAME=");
        builder.append(name);
        builder.append(", VC_ADDRESS=");
        builder.append(address);
        builder.append(", VC_RELATIONSHIP=");
        builder.append(relationship);
        builder.append(", D_DOB=");
        builder.append(dob);
        builder.append(", N_AMOUNT_IN_SHARE=");
        builder.append(amountInShare);
        builder.append(", VC_GUARDIAN_DETAILS=");
        builder.append(guardianDetails);
        builder.append(", VC_UPDATED_BY=");
        builder.append(updatedBy);
        builder.append(", DT_UPDATED_DATE=");
        return UiHelper.appendStringAndChar(builder, updatedDate, ')');
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null parcel throws here, and the error names dest.
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The ten strings are written in this exact order, and NomineeDataCreator reads them back
        // one by one in the same order. Adding, removing or moving a field means changing both
        // places, or the values land in the wrong fields.
        dest.writeString(employeeId);
        dest.writeString(rowNo);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(relationship);
        dest.writeString(dob);
        dest.writeString(amountInShare);
        dest.writeString(guardianDetails);
        dest.writeString(updatedBy);
        dest.writeString(updatedDate);
    }
}
