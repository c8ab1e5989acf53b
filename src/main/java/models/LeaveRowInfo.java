package models;

/**
 * A date range in which the from and to dates are disabled for a leave type and sub-category.
 */
public final class LeaveRowInfo {
    public String leaveId;
    public String subCategory;
    public String disableFromDate;
    public String disableToDate;
}
