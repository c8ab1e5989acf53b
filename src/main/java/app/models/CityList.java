/*
 * Immutable value for a town entry, made of three strings, with toString, equals and hashCode all
 * computed from every field.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

final public class CityList {
    public final String N_TOWN_ID;
    final public String S_LOCATION;
    final public String S_LOCATION_TYPE;

    public CityList(String n_TOWN_ID, String s_LOCATION, String s_LOCATION_TYPE) {
        N_TOWN_ID = n_TOWN_ID;
        S_LOCATION = s_LOCATION;
        S_LOCATION_TYPE = s_LOCATION_TYPE;
    }

    public String toString() {
        return "CityList(N_TOWN_ID=" + this.N_TOWN_ID + ", S_LOCATION=" + this.S_LOCATION + ", S_LOCATION_TYPE=" + this.S_LOCATION_TYPE + ')';
    }

    public int hashCode() {
        // Combines the three field hashes as (h1*31+h2)*31+h3. It calls hashCode on each field, so
        // all three must be non-null for hashing.
        int result = this.N_TOWN_ID.hashCode();
        result = result * 31 + this.S_LOCATION.hashCode();
        result = result * 31 + this.S_LOCATION_TYPE.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        // Returns false for null or another type. Otherwise it compares each field with null-safe
        // equality.
        if (!(other instanceof CityList)) return false;
        CityList it = (CityList) other;
        if (!Intrinsics.areEqual(this.N_TOWN_ID, it.N_TOWN_ID)) return false;
        if (!Intrinsics.areEqual(this.S_LOCATION, it.S_LOCATION)) return false;
        if (!Intrinsics.areEqual(this.S_LOCATION_TYPE, it.S_LOCATION_TYPE)) return false;
        return true;
    }
}
