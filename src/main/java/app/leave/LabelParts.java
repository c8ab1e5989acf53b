/*
 * Immutable holder of four strings that toString joins in first-to-fourth order.
 */
package app.leave;

public final class LabelParts {

    public final String second;
    public final String first;
    public final String fourth;
    public final String third;

    public LabelParts(String first, String second, String third, String fourth) {

        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final String toString() {
        // For example ("a","b","c","d") gives "a b c d"; a null field prints as "null".
        return this.first + " " + this.second + " " + this.third + " " + this.fourth;
    }
}
