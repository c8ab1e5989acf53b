package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import model.FormField;
import model.NamedList;
import model.ParcelQuad;

/**
 * Creator of the parcelable models; the kind fixed at construction picks the model. Kind 3 reads a
 * ParcelQuad, kind 4 a NamedList, each in the order its writeToParcel writes.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 3:
                return new ParcelQuad(in.readString(), in.readString(), in.readString(), in.readString());
            default:
                String name = in.readString();
                return new NamedList(name, in.createTypedArrayList(FormField.CREATOR));
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 3:
                return new ParcelQuad[size];
            default:
                return new NamedList[size];
        }
    }
}
