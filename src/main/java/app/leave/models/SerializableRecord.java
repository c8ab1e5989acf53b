/*
 * Four mutable strings in a Serializable class, so an instance can go through Java serialization.
 */
package app.leave.models;

import java.io.Serializable;

public final class SerializableRecord implements Serializable {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
