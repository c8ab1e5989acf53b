package weekmodel;

/**
 * One day column of the availability week: its header, the two label texts, the availability
 * flags and the time slots ("flag|from|to").
 */
public final class DateItem {
    public final String dayLabel;
    public final String dateText;
    public final String dateLabel;
    public final String availability;
    public final String timeSlots;

    public DateItem(String dayLabel, String dateText, String dateLabel, String availability, String timeSlots) {
        this.dayLabel = dayLabel;
        this.dateText = dateText;
        this.dateLabel = dateLabel;
        this.availability = availability;
        this.timeSlots = timeSlots;
    }
}
