/*
 * Immutable holder for three strings, each set once in the constructor and read through public
 * final fields.
 */
package app.data;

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
