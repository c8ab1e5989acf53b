package parcel;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes binder call arguments into a request parcel, in the layout the remote side reads.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    /** Writes the interface's binder, or a null binder for a null interface. */
    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    /** Writes 0 for null, else 1 followed by the object. */
    public static void writeTypedObject(Parcel parcel, Parcelable parcelable) {
        parcel.writeTypedObject(parcelable, 0);
    }
}
