/*
 * Rebuilds saved states from a Parcel, choosing the class by the type given at construction. Only
 * type 6 is handled, which yields a SavedSheetState. Any other type makes both createFromParcel
 * and newArray throw IllegalStateException.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;

import app.sheet.SavedSheetState;

/**
 * Parcelable creator for the saved states, selected by its type: 6 reads a SavedSheetState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (type) {
            case 6:
                return new SavedSheetState(source, loader);
            default:
                throw new IllegalStateException("Unknown saved state type " + type);
        }
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // With no class loader given, this passes null to the two-argument form.
        return createFromParcel(source, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 6:
                return new SavedSheetState[size];
            default:
                throw new IllegalStateException("Unknown saved state type " + type);
        }
    }
}
