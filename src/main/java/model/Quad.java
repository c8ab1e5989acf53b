/*
 * Immutable group of four strings, set once in the constructor and never changed afterwards.
 */
package model;

public final class Quad
{
    public final String first, second, third, fourth;

    public Quad(String first, String second, String third, String fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
