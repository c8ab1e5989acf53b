package shiftmodel;

/**
 * One shift slot of an availability block: its label, whether it is ticked, its slot count, its
 * lock flag ("Y" when locked), its to and from times and its shift id.
 */
public final class RowItem {
    public final String label;
    public final boolean checked;
    public final String count;
    public final String locked;
    public final String toTime;
    public final String shiftId;
    public final String fromTime;

    public RowItem(String label, boolean checked, String count, String locked, String toTime, String shiftId,
            String fromTime) {
        this.label = label;
        this.checked = checked;
        this.count = count;
        this.locked = locked;
        this.toTime = toTime;
        this.shiftId = shiftId;
        this.fromTime = fromTime;
    }
}
