/*
 * Parcelable holder of a name and a list of items. writeToParcel writes the name, then the list
 * with writeTypedList, so the list elements must themselves be Parcelable. Reading back goes
 * through the shared ParcelCreator.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import java.util.ArrayList;

public final class NamedList implements Parcelable
{
    public static final Creator<NamedList> CREATOR = new ParcelCreator(4);
    public String name;
    public ArrayList items;

    public NamedList(String name, ArrayList items)
    {
        this.name = name;
        this.items = items;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeTypedList(items);
    }

    public NamedList() {}
}
