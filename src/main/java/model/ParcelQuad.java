/*
 * Parcelable group of four strings. writeToParcel writes first through fourth in that order, and
 * any of them may be null. Reconstruction goes through the shared ParcelCreator, which must read
 * them back in the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public final class ParcelQuad implements Parcelable
{
    public static final Creator<ParcelQuad> CREATOR = new ParcelCreator(3);

    public String first, second, third, fourth;

    public ParcelQuad(String first, String second, String third, String fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
        dest.writeString(fourth);
    }

    /**
     * The no-argument constructor leaves all four strings null.
     */
    public ParcelQuad() {}
}
