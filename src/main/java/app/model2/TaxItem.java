/*
 * Mutable title and subtitle pair; equality is by identity.
 */
package app.model2;

public final class TaxItem {
    public String title;
    public String subtitle;
}
