package app.shift.model;

/**
 * One row of the employee's shift list: the date, the shift details and the day.
 */
public final class ShiftItem {
    public final String shiftDate;
    public final String shiftDetails;
    public final String shiftDay;

    public ShiftItem(String shiftDate, String shiftDetails, String shiftDay) {
        this.shiftDate = shiftDate;
        this.shiftDetails = shiftDetails;
        this.shiftDay = shiftDay;
    }
}
