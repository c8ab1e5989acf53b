/*
 * Two mutable strings, key and value, with no other state or behavior.
 */
package model;

public final class Pair
{
    public String key, value;
}
