package app.model6;

// A single key/value pair
public final class LabelPair {

    /**
     * Fields are public, mutable and null until set.
     */
    public String keyName;
    public String keyValue;
}
