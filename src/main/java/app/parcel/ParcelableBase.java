package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the parcels written in the safe-parcel layout (a header, then each field under its id).
 */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
