package app.payroll.mobile.core.model;

/**
 * One comp-off row of CustomAdapter (worked date and comp-off date).
 */
public class LeaveRecord {
}
