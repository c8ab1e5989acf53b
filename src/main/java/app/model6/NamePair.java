package app.model6;

// Simple label/code pair
public final class NamePair {

    /**
     * Both fields are mutable and start out null.
     */
    public String label;
    public String code;
}
