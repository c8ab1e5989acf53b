package model;

/**
 * Which row of a section is open and its state: "O" open, "C" closed (stored).
 */
public final class ExpandState {
    public final int position;
    public final String status;

    public ExpandState(int position, String status) {
        this.position = position;
        this.status = status;
    }
}
