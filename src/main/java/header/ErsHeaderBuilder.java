/*
 * Mutable holder of a code string and a text string in public fields, both null until assigned,
 * with no methods.
 */
package header;

public final class ErsHeaderBuilder {
    public String code;
    public String text;
}
