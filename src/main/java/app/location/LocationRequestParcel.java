/*
 * Holds a location request configuration together with a list and a tag, and writes them in
 * ParcelWriter's header-framed format. equals compares all three fields through Objects.equal,
 * which tolerates nulls, while hashCode uses only the request. Two equal instances therefore
 * always share a hash code.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.api.LocationRequestConfig;
import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

import parcel.ParcelCreator;
import com.google.android.gms.common.internal.Objects;

import java.util.Collections;
import java.util.List;

public final class LocationRequestParcel extends ParcelableBase {
    public static final Parcelable.Creator<LocationRequestParcel> CREATOR = new ParcelCreator(20);
    public static final List NO_LOCATIONS = Collections.emptyList();
    public static final LocationRequestConfig DEFAULT_REQUEST = new LocationRequestConfig(true, 50L, 0.0f, Long.MAX_VALUE, Integer.MAX_VALUE);

    /**
     * The hash code is based on this value alone.
     */
    public LocationRequestConfig request;
    public List locations;
    public String tag;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LocationRequestParcel)) {
            return false;
        }
        LocationRequestParcel locationRequestParcel = (LocationRequestParcel) obj;
        LocationRequestConfig locationRequestConfig = this.request;
        LocationRequestConfig locationRequestConfig2 = locationRequestParcel.request;
        if (Objects.equal(locationRequestConfig, locationRequestConfig2)) {
            List list = this.locations;
            List list2 = locationRequestParcel.locations;
            if (Objects.equal(list, list2)) {
                String str = this.tag;
                String str2 = locationRequestParcel.tag;
                if (Objects.equal(str, str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal objects have equal requests, so hashing on the request alone stays consistent with
        // equals.
        return this.request.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must be passed to finishHeader to close the object.
        // Field ids 1, 2 and 3 carry request, locations and tag, and a reader relies on these ids.
        int beginObjectHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.request, flags);
        ParcelWriter.writeTypedList(parcel, 2, this.locations);
        ParcelWriter.writeString(parcel, 3, this.tag, false);
        ParcelWriter.finishHeader(parcel, beginObjectHeader);
    }
}
