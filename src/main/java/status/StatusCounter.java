package status;

/**
 * The three query counts of the help desk dashboard.
 */
public final class StatusCounter {
    public String key;
    public String value;
    public String target;

    public StatusCounter(int kind) {
    }
}
