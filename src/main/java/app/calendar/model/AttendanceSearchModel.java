/*
 * Holds five mutable public strings describing one employee search entry, with value equality over
 * all five, a hash folded from all five and a labelled text form. There is no constructor, so
 * every field starts null and callers fill them before hashing.
 */
package app.calendar.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceSearchModel {
	public String role;
	public String employeeId;
	public String employeeName;
	public String employeeCode;
	public String displayText;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AttendanceSearchModel)) {
			return false;
		}
		AttendanceSearchModel other = (AttendanceSearchModel) obj;
		if (!Intrinsics.areEqual(role, other.role)) return false;
		if (!Intrinsics.areEqual(employeeId, other.employeeId)) return false;
		if (!Intrinsics.areEqual(employeeName, other.employeeName)) return false;
		if (!Intrinsics.areEqual(employeeCode, other.employeeCode)) return false;
		if (!Intrinsics.areEqual(displayText, other.displayText)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Each field's hash is added and the sum multiplied by 31, so field order matters.
		// hashCode calls hashCode on every field, so all five must be non-null here, whereas
		// equals compares nulls through Intrinsics.areEqual.
		int result = role.hashCode() * 31;
		result = (employeeId.hashCode() + result) * 31;
		result = (employeeName.hashCode() + result) * 31;
		result = (employeeCode.hashCode() + result) * 31;
		return displayText.hashCode() + result;
	}

	@Override
	public final String toString() {
		// The text uses key names rather than field names, for example rolE_EMPLOYEE= for role and
		// s_DISPLAY_TEXT= for displayText.
		return UiHelper.appendStringAndChar(new StringBuilder("AttendanceSearchKModel(rolE_EMPLOYEE=")
			.append(role)
		  .append(", n_EMPLOYEE_ID=")
			.append(employeeId)
		  .append(", empname=")
			.append(employeeName)
		  .append(", empcode=")
			.append(employeeCode)
		  .append(", s_DISPLAY_TEXT="), displayText, ')');
	}
}
