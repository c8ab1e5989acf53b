/*
 * Holds one dashboard section as fixed strings plus its item list, and sends it through Android
 * parcels. The parcel writes the five strings and then the typed list, and CREATOR reads them back
 * in that order straight into the constructor, so the two must stay in step.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One section of the home dashboard reply: its reference, title, icon, layout ("Horizontal" or
 * "Vertical"), module name (Announcement, Notification or a slider) and items.
 */
public final class DashboardDetails implements Parcelable {
    /**
     * Only the layout, module name and items have getters; the reference, title and icon are read
     * straight from the fields.
     */
    public final String m;
    public final String n;
    public final String o;
    public final String p;
    public final String q;
    public final ArrayList<AnnouncementDetails> r;

    public DashboardDetails(String refNo, String title, String icon, String layout, String moduleName,
            ArrayList<AnnouncementDetails> items) {
        this.m = refNo;
        this.n = title;
        this.o = icon;
        this.p = layout;
        this.q = moduleName;
        this.r = items;
    }

    public String getOrientation() {
        return p;
    }

    public String getCategory() {
        return q;
    }

    public ArrayList<AnnouncementDetails> getFormFields() {
        return r;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(m);
        out.writeString(n);
        out.writeString(o);
        out.writeString(p);
        out.writeString(q);
        // The items go last, as a typed list of AnnouncementDetails, and each item is flattened
        // with that type's own writeToParcel.
        out.writeTypedList(r);
    }

    public static final Creator<DashboardDetails> CREATOR = new Creator<DashboardDetails>() {
        @Override
        public DashboardDetails createFromParcel(Parcel in) {
            // The five readString calls run left to right, matching the write order: reference,
            // title, icon, layout, module. The item list is then rebuilt with
            // AnnouncementDetails.CREATOR.
            return new DashboardDetails(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.createTypedArrayList(AnnouncementDetails.CREATOR));
        }

        @Override
        public DashboardDetails[] newArray(int size) {
            return new DashboardDetails[size];
        }
    };
}
