/*
 * Immutable record of four non-null strings for one calendar date: a label, details and two action
 * texts. The constructor rejects nulls with Kotlin parameter checks before assigning anything, and
 * equals and hashCode cover all four fields in the same order.
 */
package app.calendar.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEntry {
	public final String dateLabel;
	public final String details;
	public final String primaryInfo;
	public final String secondaryInfo;

	/**
	 * Arguments map by position: date to dateLabel, events to details, attendance_Action to
	 * primaryInfo and leave_Action to secondaryInfo. All four are String, so swapped arguments
	 * still compile.
	 */
	public CalendarEntry(String date, String events, String attendance_Action, String leave_Action) {
		Intrinsics.checkNotNullParameter(date, "date");
		Intrinsics.checkNotNullParameter(events, "events");
		Intrinsics.checkNotNullParameter(attendance_Action, "attendance_Action");
		Intrinsics.checkNotNullParameter(leave_Action, "leave_Action");

		this.dateLabel = date;
		this.details = events;
		this.primaryInfo = attendance_Action;
		this.secondaryInfo = leave_Action;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Equality requires this exact class, so a CalendarEntry never equals a
		// CalendarEventsModel holding identical strings.
		if (!(obj instanceof CalendarEntry)) {
			return false;
		}
		CalendarEntry other = (CalendarEntry) obj;
		if (!Intrinsics.areEqual(dateLabel, other.dateLabel)) return false;
		if (!Intrinsics.areEqual(details, other.details)) return false;
		if (!Intrinsics.areEqual(primaryInfo, other.primaryInfo)) return false;
		if (!Intrinsics.areEqual(secondaryInfo, other.secondaryInfo)) return false;
		return true;
	}

	/**
	 * dateLabel and secondaryInfo are dereferenced directly; the constructor checks keep them non-null.
	 */
	@Override
	public final int hashCode() {
		int result = dateLabel.hashCode() * 31;
		result = (details.hashCode() + result) * 31;
		result = (primaryInfo.hashCode() + result) * 31;
		return secondaryInfo.hashCode() + result;
	}

	@Override
	public final String toString() {
		// The text starts with CalendarEventsKData, the same prefix CalendarEventsModel prints, so
		// a log line alone does not tell the two apart.
		return UiHelper.appendStringAndChar(new StringBuilder("CalendarEventsKData(date=")
			.append(dateLabel)
		  .append(", events=")
			.append(details)
		  .append(", attendance_Action=")
			.append(primaryInfo)
		  .append(", leave_Action="), secondaryInfo, ')');
	}
}
