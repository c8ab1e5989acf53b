package app.employee;

public final class LabelPair {
    public final String first;
    public final String second;

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Only second has a getter. first is read through the public field.
     */
    public final String getSecond() {
        return this.second;
    }

    /** The display order lists keep the table's pipe-separated column sequence in second. */
    public final String getDisplaySequence() {
        return this.second;
    }
}
