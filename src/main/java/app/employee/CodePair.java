/*
 * Immutable holder of a key string and a value string, readable through public fields or getters.
 */
package app.employee;

public final class CodePair {
    public final String key;
    public final String value;

    public CodePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
