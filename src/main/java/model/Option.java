/*
 * A named switch that always starts disabled; only enabled can change.
 */
package model;

public final class Option
{
    public final String name;
    public boolean enabled;

    public Option(String name)
    {
        this.name = name;
        this.enabled = false;
    }
}
