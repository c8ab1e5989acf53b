/*
 * Three mutable strings, made Serializable through Java's default field serialization.
 */
package model;

import java.io.Serializable;

public final class Triple implements Serializable
{
    public String first, second, third;
}
