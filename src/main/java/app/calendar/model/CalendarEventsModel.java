/*
 * Immutable holder for one date's event text and its attendance and leave action texts, all
 * required non-null by the constructor. equals compares the four fields in declaration order and
 * hashCode folds their hashes with the multiplier 31, so objects that are equal also hash alike.
 */
package app.calendar.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEventsModel {
	public final String date;
	public final String events;
	public final String attendanceAction;
	public final String leaveAction;

	/**
	 * Each checkNotNullParameter throws before any field is assigned, so no instance can exist
	 * with a null field.
	 */
	public CalendarEventsModel(String date, String events, String attendance_Action, String leave_Action) {
		Intrinsics.checkNotNullParameter(date, "date");
		Intrinsics.checkNotNullParameter(events, "events");
		Intrinsics.checkNotNullParameter(attendance_Action, "attendance_Action");
		Intrinsics.checkNotNullParameter(leave_Action, "leave_Action");

		this.date = date;
		this.events = events;
		this.attendanceAction = attendance_Action;
		this.leaveAction = leave_Action;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CalendarEventsModel)) {
			return false;
		}
		CalendarEventsModel other = (CalendarEventsModel) obj;
		if (!Intrinsics.areEqual(date, other.date)) return false;
		if (!Intrinsics.areEqual(events, other.events)) return false;
		if (!Intrinsics.areEqual(attendanceAction, other.attendanceAction)) return false;
		if (!Intrinsics.areEqual(leaveAction, other.leaveAction)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// The result is ((h(date)*31 + h(events))*31 + h(attendanceAction))*31 + h(leaveAction),
		// where int overflow wraps silently.
		int result = date.hashCode() * 31;
		result = (events.hashCode() + result) * 31;
		result = (attendanceAction.hashCode() + result) * 31;
		return leaveAction.hashCode() + result;
	}

	@Override
	public final String toString() {
		// Labels use the constructor parameter names, such as attendance_Action=, rather than the
		// field names.
		return UiHelper.appendStringAndChar(new StringBuilder("CalendarEventsKData(date=")
			.append(date)
		  .append(", events=")
			.append(events)
		  .append(", attendance_Action=")
			.append(attendanceAction)
		  .append(", leave_Action="), leaveAction, ')');
	}
}
