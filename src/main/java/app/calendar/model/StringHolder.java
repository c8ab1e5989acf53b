/*
 * Wraps a single final string set once by the constructor, which accepts null.
 */
package app.calendar.model;

public final class StringHolder {
	public final String value;

	public StringHolder(String value) {
		this.value = value;
	}
}
