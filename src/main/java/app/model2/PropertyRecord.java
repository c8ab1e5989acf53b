/*
 * Four mutable string fields; equality is by identity.
 */
package app.model2;

public final class PropertyRecord {
    public String label, key, value, extra;
}
