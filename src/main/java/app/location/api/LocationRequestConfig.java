/*
 * Holds a location request's settings, a flag, interval, smallest change, expiration time and
 * update count, as an immutable parcelable value. equals and hashCode cover the same five fields,
 * so equal settings hash alike. writeToParcel writes them as numbered fields inside one object
 * header.
 */
package app.location.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

import java.util.Objects;

import parcel.ParcelCreator;

/**
 * Stand-in for the location API's request settings: a flag, the interval, the smallest change
 * reported, the expiration time and the number of updates. Equal when all five are.
 */
public final class LocationRequestConfig extends ParcelableBase {
    /**
     * Rebuilds instances when a parcel is read; the numbered fields written below must match what
     * it reads.
     */
    public static final Parcelable.Creator<LocationRequestConfig> CREATOR = new ParcelCreator(22);

    public final boolean flag;
    public final long interval;
    public final float smallestChange;
    public final long expirationTime;
    public final int numUpdates;

    public LocationRequestConfig(boolean flag, long interval, float smallestChange, long expirationTime, int numUpdates) {
        this.flag = flag;
        this.interval = interval;
        this.smallestChange = smallestChange;
        this.expirationTime = expirationTime;
        this.numUpdates = numUpdates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LocationRequestConfig)) {
            return false;
        }
        LocationRequestConfig other = (LocationRequestConfig) obj;
        // Floats are compared with ==, so NaN is never equal to itself and 0.0 equals -0.0.
        return flag == other.flag && interval == other.interval && smallestChange == other.smallestChange
                && expirationTime == other.expirationTime && numUpdates == other.numUpdates;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(flag, interval, smallestChange, expirationTime, numUpdates);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is kept so that finishHeader can close this header once all fields
        // are written.
        int beginObjectHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Each value is preceded by its field id, 1 to 5, and its byte size: 4 for the int,
        // boolean and float fields, 8 for the longs.
        ParcelWriter.writeSizeField(parcel, 1, 4);
        // The boolean goes out as an int: 1 for true, 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.writeSizeField(parcel, 2, 8);
        parcel.writeLong(interval);
        ParcelWriter.writeSizeField(parcel, 3, 4);
        parcel.writeFloat(smallestChange);
        ParcelWriter.writeSizeField(parcel, 4, 8);
        parcel.writeLong(expirationTime);
        ParcelWriter.writeSizeField(parcel, 5, 4);
        parcel.writeInt(numUpdates);
        ParcelWriter.finishHeader(parcel, beginObjectHeader);
    }
}
