/*
 * Holds one '¥'-separated control record string, split into attributes by the submit listener.
 */
package app.dashboard;

public final class FieldRecord {
     public String data;
}
