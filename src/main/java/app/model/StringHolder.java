package app.model;

// Wraps a single string.
public class StringHolder {
    /**
     * Starts null until assigned.
     */
    public String text;
}
