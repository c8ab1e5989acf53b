/*
 * Holds two mutable strings, and with no equals or hashCode override, instances compare by
 * identity.
 */
package app.calendar.model;

public final class PairModel {
	public String primary;
	public String secondary;
}
