package app.model.leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * This data class represents the model for an Compensatory Off approver employee,
 * including their employee code, name, job position, department, and country.
 */
public final class ApproverEmployeeSearchModel {
    /**
     * All five strings take part in equals and hashCode. Any added field belongs in both.
     */
    public final String EmployeeCode;
    public final String EmployeeName;
    public final String JobPosition;
    public final String Department;
    public final String Country;

    public ApproverEmployeeSearchModel(String EmployeeCode2, String EmployeeName2, String JobPosition2, String Department2,
                                       String Country2) {
        this.EmployeeCode = EmployeeCode2;
        this.EmployeeName = EmployeeName2;
        this.JobPosition = JobPosition2;
        this.Department = Department2;
        this.Country = Country2;
    }

    /**
     * compares two instances of the object. This function implements the equality operator.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ApproverEmployeeSearchModel) {
            ApproverEmployeeSearchModel leaveCompoffApproverEmployeeSearchModel = (ApproverEmployeeSearchModel) obj;
            // Fields are checked in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.EmployeeCode, leaveCompoffApproverEmployeeSearchModel.EmployeeCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.EmployeeName, leaveCompoffApproverEmployeeSearchModel.EmployeeName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.JobPosition, leaveCompoffApproverEmployeeSearchModel.JobPosition)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.Department, leaveCompoffApproverEmployeeSearchModel.Department)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.Country, leaveCompoffApproverEmployeeSearchModel.Country)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * returns the hash code of the object. This function is used buckets in hash-based collections, including HashMap, HashSet, and Hashtable.
     */
    @Override
    public int hashCode() {
        // EmployeeCode's hash is multiplied by 31, each later field is folded in with a 31
        // multiplier, and Country's hash is added last. EmployeeCode and Country are dereferenced
        // directly, so either being null throws NullPointerException.
        return this.Country.hashCode() + (this.Department.hashCode() + (this.JobPosition.hashCode() + (this.EmployeeName.hashCode() + this.EmployeeCode.hashCode() * 31) * 31) * 31) * 31;
    }

    /**
     * returns a string representation of the object.
     */
    @Override
    public String toString() {
        // The label names the class LeaveCompoffApproverEmployeeSearchModel rather than this
        // class's name.
        StringBuilder sb = new StringBuilder("LeaveCompoffApproverEmployeeSearchModel(EmployeeCode=");
        sb.append(this.EmployeeCode).append(", EmployeeName=").append(this.EmployeeName).append(", JobPosition=");
        sb.append(this.JobPosition).append(", Department=").append(this.Department).append(", Country=");
        return UiHelper.appendStringAndChar(sb, this.Country, ')');
    }
}
