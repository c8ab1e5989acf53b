/*
 * A mutable holder for a named location's latitude, longitude and accuracy.
 */
package app.geo;

public final class GeoPoint {
    public float accuracy;
    public double latitude;
    public double longitude;
    public String name;
}
