/*
 * Mutable holder for a single public string field named code.
 */
package app.cache;

public final class LanguageRecord {
    public String code;

}
