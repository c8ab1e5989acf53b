/*
 * Holds four strings and joins them with single spaces; ("a", "b", "c", "d") prints "a b c d", and
 * a null part prints as "null".
 */
package requests;

public final class StringQuad {

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public StringQuad(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final String toString() {
        return first + " " + second + " " + third + " " + fourth;
    }
}
