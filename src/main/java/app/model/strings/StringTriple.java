/*
 * Immutable holder for three strings fixed at construction; any of them may be null.
 */
package app.model.strings;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
