/*
 * Three mutable text labels, each null until a caller assigns it.
 */
package app.calendar;

public final class DayLabels {

    public String firstLabel;

    public String secondLabel;

    public String thirdLabel;
}
