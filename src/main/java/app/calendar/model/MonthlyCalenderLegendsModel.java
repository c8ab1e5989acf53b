/*
 * Immutable pair of a legend text and its value, both required non-null, compared and hashed by
 * both strings.
 */
package app.calendar.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MonthlyCalenderLegendsModel {
	public final String text;
	public final String value;

	/**
	 * s_TEXT becomes text and s_VALUE becomes value, and a null in either throws before either
	 * field is assigned.
	 */
	public MonthlyCalenderLegendsModel(String s_TEXT, String s_VALUE) {
		Intrinsics.checkNotNullParameter(s_TEXT, "s_TEXT");
		Intrinsics.checkNotNullParameter(s_VALUE, "s_VALUE");
		this.text = s_TEXT;
		this.value = s_VALUE;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MonthlyCalenderLegendsModel)) {
			return false;
		}
		MonthlyCalenderLegendsModel other = (MonthlyCalenderLegendsModel) obj;
		if (!Intrinsics.areEqual(text, other.text)) return false;
		if (!Intrinsics.areEqual(value, other.value)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// For text "a" (hash 97) and value "b" (hash 98), the result is 97*31+98 = 3105.
		int result = text.hashCode();
		result = result * 31 + value.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		// The printed labels are s_TEXT and s_VALUE, after the constructor parameters.
		return UiHelper.appendStringAndChar(new StringBuilder("MonthlyCalenderLegendsModelKV1(s_TEXT=")
			.append(text)
		  .append(", s_VALUE="), value, ')');
	}
}
