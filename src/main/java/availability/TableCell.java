package availability;

/**
 * One shift slot of an availability row: its label, whether it is ticked, its preference order
 * ("0" when unranked), its lock flag ("Y" when locked), its date, its shift id and the raw select
 * flag ("Y" or "N") it came with.
 */
public final class TableCell {
    public final String label;
    public final boolean checked;
    public final String sequence;
    public final String locked;
    public final String date;
    public final String shiftId;
    public final String selectCheck;

    public TableCell(String label, boolean checked, String sequence, String locked, String date, String shiftId,
            String selectCheck) {
        this.label = label;
        this.checked = checked;
        this.sequence = sequence;
        this.locked = locked;
        this.date = date;
        this.shiftId = shiftId;
        this.selectCheck = selectCheck;
    }
}
