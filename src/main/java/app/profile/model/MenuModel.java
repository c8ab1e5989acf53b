/*
 * Carries one bottom-navigation menu and its groups of items across a Parcel, so a drawer can put
 * the list into a fragment's arguments. writeToParcel flattens the menu into strings and counts,
 * and CREATOR reads them back in the same order to rebuild the menu. Only each group's title and
 * each record's key, label and value are kept. Anything else a group or record holds comes back as
 * null.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A top-level menu of the bottom navigation (Home, ESS, Profile ...): its id, its name, the page it
 * opens, its icon code and its groups of items. Parcelable, as the drawers hand the list to their fragments
 * in the arguments ("menu_model_al").
 */
public final class MenuModel implements Parcelable {
    public final String id;
    public final String menuName;
    public final String pageName;
    public final String iconCode;
    public final ArrayList<ProfileGroup> groups;

    public MenuModel(String id, String menuName, String pageName, String iconCode, ArrayList<ProfileGroup> groups) {
        this.id = id;
        this.menuName = menuName;
        this.pageName = pageName;
        this.iconCode = iconCode;
        this.groups = groups;
    }

    /**
     * getDescription and getTitle both return menuName.
     */
    public String getDescription() {
        return menuName;
    }

    public String getTitle() {
        return menuName;
    }

    /**
     * getCode and getType both return pageName.
     */
    public String getCode() {
        return pageName;
    }

    public String getType() {
        return pageName;
    }

    /**
     * Both submenu getters return the same list the menu holds, not a copy.
     */
    public ArrayList<ProfileGroup> getSubmenu() {
        return groups;
    }

    public ArrayList<ProfileGroup> getSubmenu_modelArrayList() {
        return groups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(menuName);
        out.writeString(pageName);
        out.writeString(iconCode);
        // groups must not be null here. Each group is written as its title, its item count, then
        // key, label and value for each record; createFromParcel reads in exactly this order.
        out.writeInt(groups.size());
        for (ProfileGroup group : groups) {
            out.writeString(group.title);
            out.writeInt(group.items.size());
            for (ProfileRecord record : group.items) {
                out.writeString(record.key);
                out.writeString(record.label);
                out.writeString(record.value);
            }
        }
    }

    public static final Creator<MenuModel> CREATOR = new Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel in) {
            String id = in.readString();
            String menuName = in.readString();
            String pageName = in.readString();
            String iconCode = in.readString();
            ArrayList<ProfileGroup> groups = new ArrayList<>();
            // The counts drive the loops. For example, 2 groups with 3 and 0 items read a title
            // and three triples, then a title and nothing. A count of 0 gives an empty list.
            for (int g = in.readInt(); g > 0; g--) {
                String title = in.readString();
                ArrayList<ProfileRecord> items = new ArrayList<>();
                for (int r = in.readInt(); r > 0; r--) {
                    items.add(new ProfileRecord(null, in.readString(), in.readString(), in.readString()));
                }
                // Rebuilt groups and records get only the parcelled fields; their other
                // constructor arguments are null.
                groups.add(new ProfileGroup(null, title, null, null, items));
            }
            return new MenuModel(id, menuName, pageName, iconCode, groups);
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };
}
