/*
 * Holds a titled group of profile records. The constructor accepts a header code, type and order
 * but keeps only the title and the list it is given.
 */
package app.profile.model;

import java.util.ArrayList;

public final class ProfileGroup {
    public final String title;
    public final ArrayList<ProfileRecord> items;

    public ProfileGroup(String headerCode, String title, String headerType, String headerOrder, ArrayList<ProfileRecord> items) {
        this.title = title;
        this.items = items;
    }
}
