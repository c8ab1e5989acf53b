/*
 * Carries four strings through Android parcels, each reachable under two getter names, so
 * different screens can read the same value under their own terms. It is built empty and filled
 * through setters. writeToParcel and CREATOR must keep the same field order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a home dashboard section: its text, the page it opens, its icon and a value (a count,
 * a subtitle or an announcement's time range). The home screen fills it through the setters.
 */
public final class AnnouncementDetails implements Parcelable {
    /**
     * Each field backs a pair of getters: m for details and label, n for page name and url, o for
     * icon and icon name, p for value.
     */
    public String m;
    public String n;
    public String o;
    public String p;

    public AnnouncementDetails() {
    }

    public String getDetails() {
        return m;
    }

    public void setDetails(String details) {
        m = details;
    }

    /**
     * getLabel returns the same string as getDetails.
     */
    public String getLabel() {
        return m;
    }

    public String getPageName() {
        return n;
    }

    public void setPageName(String pageName) {
        n = pageName;
    }

    /**
     * getUrl returns the page name.
     */
    public String getUrl() {
        return n;
    }

    public String getIcon() {
        return o;
    }

    public void setIcon(String icon) {
        o = icon;
    }

    public String getIconName() {
        return o;
    }

    public String getValue() {
        return p;
    }

    public void setValue(String value) {
        p = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The strings are written in the order m, n, o, p. createFromParcel reads them back
        // through the setters in that same order, so reordering either side swaps the values.
        out.writeString(m);
        out.writeString(n);
        out.writeString(o);
        out.writeString(p);
    }

    public static final Creator<AnnouncementDetails> CREATOR = new Creator<AnnouncementDetails>() {
        @Override
        public AnnouncementDetails createFromParcel(Parcel in) {
            AnnouncementDetails details = new AnnouncementDetails();
            details.setDetails(in.readString());
            details.setPageName(in.readString());
            details.setIcon(in.readString());
            details.setValue(in.readString());
            return details;
        }

        @Override
        public AnnouncementDetails[] newArray(int size) {
            return new AnnouncementDetails[size];
        }
    };
}
