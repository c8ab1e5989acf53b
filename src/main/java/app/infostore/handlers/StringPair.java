/*
 * Immutable pair of the first two constructor arguments; the third is not stored.
 */
package app.infostore.handlers;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String key, String value, String third) {
        this.first = key;
        this.second = value;
    }
}
