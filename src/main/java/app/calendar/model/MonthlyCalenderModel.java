/*
 * Immutable record of one calendar day's attendance data in twenty strings. They cover the date,
 * the present, partial-present, absent, leave and holiday values, holiday and week-off data,
 * shift, in and out times, worked hours, and the action and rectification texts. The constructor
 * checks every argument for null before storing any of them, so all fields are non-null
 * afterwards. equals, hashCode and toString each walk the same twenty fields in declaration order.
 * A new field must be added to the constructor and to all three methods, or equal objects could
 * hash differently.
 */
package app.calendar.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MonthlyCalenderModel {
	/**
	 * Every field is final and is assigned once in the constructor from the parameter in the
	 * matching position.
	 */
	public final String date;
	public final String present;
	public final String partialPresent;
	public final String absent;
	public final String leave;
	public final String holiday;
	public final String holidayDescription;
	public final String leaveType;
	public final String weekOff;
	public final String correctionMaster;
	public final String shiftDescription;
	public final String inOut;
	public final String workedHours;
	public final String attendanceDetails;
	public final String inTime;
	public final String outTime;
	/**
	 * pOrAStatus holds the p_OR_A_STATUS argument unchanged, and nothing here limits its values.
	 */
	public final String pOrAStatus;
	public final String attendanceActionText;
	public final String leaveActionText;
	public final String rectificationStatus;

	/**
	 * The twenty String parameters bind by position only, so two swapped arguments compile and
	 * silently land in the wrong fields. attanceAction fills attendanceActionText, and leaveAction
	 * fills leaveActionText.
	 */
	public MonthlyCalenderModel(String d_DATE, String s_PRESENT, String s_PARTIAL_PRESENT, String s_ABSENT, String s_LEAVE, String s_HOLIDAY, String
														holidaY_DESC, String leavetype, String weekoff, String correctionmaster, String shifT_DESC, String iN_OUT,
														String workedhrs, String atT_DETAILS, String iN_TIME, String ouT_TIME, String p_OR_A_STATUS, String attanceAction,
														String leaveAction, String rectificationStatus) {
		// All checks run before the first assignment, so a null anywhere throws and no partly
		// built object results. The thrown message names the offending parameter, such as
		// holidaY_DESC.
		Intrinsics.checkNotNullParameter(d_DATE, "d_DATE");
		Intrinsics.checkNotNullParameter(s_PRESENT, "s_PRESENT");
		Intrinsics.checkNotNullParameter(s_PARTIAL_PRESENT, "s_PARTIAL_PRESENT");
		Intrinsics.checkNotNullParameter(s_ABSENT, "s_ABSENT");
		Intrinsics.checkNotNullParameter(s_LEAVE, "s_LEAVE");
		Intrinsics.checkNotNullParameter(s_HOLIDAY, "s_HOLIDAY");
		Intrinsics.checkNotNullParameter(holidaY_DESC, "holidaY_DESC");
		Intrinsics.checkNotNullParameter(leavetype, "leavetype");
		Intrinsics.checkNotNullParameter(weekoff, "weekoff");
		Intrinsics.checkNotNullParameter(correctionmaster, "correctionmaster");
		Intrinsics.checkNotNullParameter(shifT_DESC, "shifT_DESC");
		Intrinsics.checkNotNullParameter(iN_OUT, "iN_OUT");
		Intrinsics.checkNotNullParameter(workedhrs, "workedhrs");
		Intrinsics.checkNotNullParameter(atT_DETAILS, "atT_DETAILS");
		Intrinsics.checkNotNullParameter(iN_TIME, "iN_TIME");
		Intrinsics.checkNotNullParameter(ouT_TIME, "ouT_TIME");
		Intrinsics.checkNotNullParameter(p_OR_A_STATUS, "p_OR_A_STATUS");
		Intrinsics.checkNotNullParameter(attanceAction, "attanceAction");
		Intrinsics.checkNotNullParameter(leaveAction, "leaveAction");
		Intrinsics.checkNotNullParameter(rectificationStatus, "rectificationStatus");

		// The assignment order has no effect, because the fields are independent and every check
		// has already passed.
		this.date = d_DATE;
		this.present = s_PRESENT;
		this.partialPresent = s_PARTIAL_PRESENT;
		this.absent = s_ABSENT;
		this.leave = s_LEAVE;
		this.holiday = s_HOLIDAY;
		this.holidayDescription = holidaY_DESC;
		this.leaveType = leavetype;
		this.weekOff = weekoff;
		this.correctionMaster = correctionmaster;
		this.shiftDescription = shifT_DESC;
		this.inOut = iN_OUT;
		this.workedHours = workedhrs;
		this.attendanceDetails = atT_DETAILS;
		this.inTime = iN_TIME;
		this.outTime = ouT_TIME;
		this.pOrAStatus = p_OR_A_STATUS;
		this.attendanceActionText = attanceAction;
		this.leaveActionText = leaveAction;
		this.rectificationStatus = rectificationStatus;
	}

	/**
	 * equals returns early on identity, then rejects any object that is not a
	 * MonthlyCalenderModel, including null.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MonthlyCalenderModel)) {
			return false;
		}
		MonthlyCalenderModel other = (MonthlyCalenderModel) obj;
		// Comparison stops at the first differing field, starting with date, and
		// Intrinsics.areEqual treats two nulls as equal.
		if (!Intrinsics.areEqual(date, other.date)) return false;
		if (!Intrinsics.areEqual(present, other.present)) return false;
		if (!Intrinsics.areEqual(partialPresent, other.partialPresent)) return false;
		if (!Intrinsics.areEqual(absent, other.absent)) return false;
		if (!Intrinsics.areEqual(leave, other.leave)) return false;
		if (!Intrinsics.areEqual(holiday, other.holiday)) return false;
		if (!Intrinsics.areEqual(holidayDescription, other.holidayDescription)) return false;
		if (!Intrinsics.areEqual(leaveType, other.leaveType)) return false;
		if (!Intrinsics.areEqual(weekOff, other.weekOff)) return false;
		if (!Intrinsics.areEqual(correctionMaster, other.correctionMaster)) return false;
		if (!Intrinsics.areEqual(shiftDescription, other.shiftDescription)) return false;
		if (!Intrinsics.areEqual(inOut, other.inOut)) return false;
		if (!Intrinsics.areEqual(workedHours, other.workedHours)) return false;
		if (!Intrinsics.areEqual(attendanceDetails, other.attendanceDetails)) return false;
		if (!Intrinsics.areEqual(inTime, other.inTime)) return false;
		if (!Intrinsics.areEqual(outTime, other.outTime)) return false;
		if (!Intrinsics.areEqual(pOrAStatus, other.pOrAStatus)) return false;
		if (!Intrinsics.areEqual(attendanceActionText, other.attendanceActionText)) return false;
		if (!Intrinsics.areEqual(leaveActionText, other.leaveActionText)) return false;
		if (!Intrinsics.areEqual(rectificationStatus, other.rectificationStatus)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// The date hash is multiplied by 31 once for each later field, nineteen times in all, and
		// each following field one time fewer. int overflow wraps, which only changes the hash
		// value.
		int result = date.hashCode() * 31;
		result = (present.hashCode() + result) * 31;
		result = (partialPresent.hashCode() + result) * 31;
		result = (absent.hashCode() + result) * 31;
		result = (leave.hashCode() + result) * 31;
		result = (holiday.hashCode() + result) * 31;
		result = (holidayDescription.hashCode() + result) * 31;
		result = (leaveType.hashCode() + result) * 31;
		result = (weekOff.hashCode() + result) * 31;
		result = (correctionMaster.hashCode() + result) * 31;
		result = (shiftDescription.hashCode() + result) * 31;
		result = (inOut.hashCode() + result) * 31;
		result = (workedHours.hashCode() + result) * 31;
		result = (attendanceDetails.hashCode() + result) * 31;
		result = (inTime.hashCode() + result) * 31;
		result = (outTime.hashCode() + result) * 31;
		result = (pOrAStatus.hashCode() + result) * 31;
		result = (attendanceActionText.hashCode() + result) * 31;
		result = (leaveActionText.hashCode() + result) * 31;
		// rectificationStatus is added last with no multiply, so the order of the last two fields
		// matters. If leaveActionText hashes to 1 and rectificationStatus to 2, the tail
		// contributes 1*31+2 = 33; with the values swapped it contributes 2*31+1 = 63.
		return rectificationStatus.hashCode() + result;
	}

	@Override
	public final String toString() {
		// The labels are the constructor parameter names, for example d_DATE= for date and
		// attanceAction= for attendanceActionText, after the opening MonthlyCalenderModelKV1(. The
		// builder and the last field are passed to UiHelper.appendStringAndChar together with the
		// closing parenthesis.
		return UiHelper.appendStringAndChar(new StringBuilder("MonthlyCalenderModelKV1(d_DATE=")
			.append(date)
		  .append(", s_PRESENT=")
			.append(present)
		  .append(", s_PARTIAL_PRESENT=")
			.append(partialPresent)
		  .append(", s_ABSENT=")
			.append(absent)
		  .append(", s_LEAVE=")
			.append(leave)
		  .append(", s_HOLIDAY=")
			.append(holiday)
		  .append(", holidaY_DESC=")
			.append(holidayDescription)
		  .append(", leavetype=")
			.append(leaveType)
		  .append(", weekoff=")
			.append(weekOff)
		  .append(", correctionmaster=")
			.append(correctionMaster)
		  .append(", shifT_DESC=")
			.append(shiftDescription)
		  .append(", iN_OUT=")
			.append(inOut)
		  .append(", workedhrs=")
			.append(workedHours)
		  .append(", atT_DETAILS=")
			.append(attendanceDetails)
		  .append(", iN_TIME=")
			.append(inTime)
		  .append(", ouT_TIME=")
			.append(outTime)
		  .append(", p_OR_A_STATUS=")
			.append(pOrAStatus)
		  .append(", attanceAction=")
			.append(attendanceActionText)
		  .append(", leaveAction=")
			.append(leaveActionText)
		  .append(", rectificationStatus="), rectificationStatus, ')');
	}
}
