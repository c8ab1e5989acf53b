package binder;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes binder call arguments into a request parcel.
 */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    /** Writes the interface's binder, or a null binder for a null interface. */
    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
