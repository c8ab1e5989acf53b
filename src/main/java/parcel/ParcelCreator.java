/*
 * Rebuilds the app's parcelable models from a Parcel, one creator instance per model kind.
 * createFromParcel switches on kind to read either plain sequential values or a safe-parcel
 * object, and newArray switches on the same kind so the array type matches the object type. For
 * safe-parcel kinds the object header gives the end position, each field is read by the id in its
 * own header, and the loop stops at that end.
 */
package parcel;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.LocationRequestParcel;
import app.location.LocationUpdateRequest;
import app.location.api.LocationRequestConfig;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import model.FormField;
import model.NamedList;
import model.ParcelQuad;

/**
 * Creator of the parcelable models; the kind fixed at construction picks the model. Kind 3 reads a
 * ParcelQuad, kind 4 a NamedList, each in the order its writeToParcel writes. Kinds 20 to 22 read
 * the location parcels, written field by field under their ids (safe-parcel layout); a field left
 * out keeps its default.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the creator's life; 3, 20, 21 and 22 have their own branches and every other value
     * falls to the NamedList branch.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 3:
                // The four strings are read in argument order, so the writer must write them in
                // that order; a swapped pair lands in the wrong fields without any error.
                return new ParcelQuad(in.readString(), in.readString(), in.readString(), in.readString());
            case 20: {
                // Reads the object header and returns the position just past the object, which
                // bounds the field loop below.
                int end = SafeParcelReader.validateObjectHeader(in);
                LocationRequestParcel parcel = new LocationRequestParcel();
                // Set before the loop so a parcel that omits field 1 or 2 still yields a non-null
                // request and locations; tag is set only when field 3 is present.
                parcel.request = LocationRequestParcel.DEFAULT_REQUEST;
                parcel.locations = LocationRequestParcel.NO_LOCATIONS;
                // A field id seen twice is read twice, and the later value replaces the earlier
                // one.
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            parcel.request = SafeParcelReader.createParcelable(in, header, LocationRequestConfig.CREATOR);
                            break;
                        case 2:
                            parcel.locations = SafeParcelReader.createTypedList(in, header, Location.CREATOR);
                            break;
                        case 3:
                            parcel.tag = SafeParcelReader.createString(in, header);
                            break;
                        default:
                            // Unknown ids are skipped by the size in their header, so a writer
                            // that adds fields does not break this reader.
                            SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                // Checks that reading stopped exactly at the end; a field whose size ran past it
                // makes this throw instead of returning a partly read object.
                SafeParcelReader.ensureAtEnd(in, end);
                return parcel;
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(in);
                // Without field 1 the version is 1, and absent fields 2 to 4 reach the constructor
                // as null.
                int version = 1;
                LocationRequestParcel request = null;
                IBinder orientationListener = null;
                IBinder locationCallback = null;
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            version = SafeParcelReader.readInt(in, header);
                            break;
                        case 2:
                            request = SafeParcelReader.createParcelable(in, header, LocationRequestParcel.CREATOR);
                            break;
                        case 3:
                            orientationListener = SafeParcelReader.readIBinder(in, header);
                            break;
                        case 4:
                            locationCallback = SafeParcelReader.readIBinder(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new LocationUpdateRequest(version, request, orientationListener, locationCallback);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(in);
                // Each local starts from DEFAULT_REQUEST, so absent fields keep its values: a
                // parcel holding only field 2 with 5000 yields the default config except for
                // interval 5000.
                LocationRequestConfig d = LocationRequestParcel.DEFAULT_REQUEST;
                boolean flag = d.flag;
                long interval = d.interval;
                float smallestChange = d.smallestChange;
                long expirationTime = d.expirationTime;
                int numUpdates = d.numUpdates;
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            flag = SafeParcelReader.readBoolean(in, header);
                            break;
                        case 2:
                            interval = SafeParcelReader.readLong(in, header);
                            break;
                        case 3:
                            smallestChange = SafeParcelReader.readFloat(in, header);
                            break;
                        case 4:
                            expirationTime = SafeParcelReader.readLong(in, header);
                            break;
                        case 5:
                            numUpdates = SafeParcelReader.readInt(in, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new LocationRequestConfig(flag, interval, smallestChange, expirationTime, numUpdates);
            }
            default:
                // The name is read before the list, matching the write order; FormField.CREATOR
                // rebuilds each item, and a list written as null comes back null.
                String name = in.readString();
                return new NamedList(name, in.createTypedArrayList(FormField.CREATOR));
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 3:
                return new ParcelQuad[size];
            case 20:
                return new LocationRequestParcel[size];
            case 21:
                return new LocationUpdateRequest[size];
            case 22:
                return new LocationRequestConfig[size];
            default:
                return new NamedList[size];
        }
    }
}
