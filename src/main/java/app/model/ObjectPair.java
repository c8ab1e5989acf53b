package app.model;

// Holds two untyped values.
public class ObjectPair {
    /**
     * Both start null and take any type without checks.
     */
    public Object first;
    public Object second;

}
