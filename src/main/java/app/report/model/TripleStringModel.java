/*
 * Three mutable public strings, null until set, compared only by identity.
 */
package app.report.model;

public final class TripleStringModel {
	public String first;
	public String second;
	public String third;
}
