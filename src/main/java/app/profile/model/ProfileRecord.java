package app.profile.model;

public final class ProfileRecord {
    public final String key;
    public final String label;
    public final String value;
    // The drawer menus read the item's name, page and icon under these names too.
    public final String menuName;
    public final String pageName;
    public final String iconName;

    public ProfileRecord(String id, String key, String label, String value) {
        // Every field is final, so a record never changes once built.
        this.key = key;
        this.label = label;
        this.value = value;
        this.menuName = key;
        this.pageName = label;
        this.iconName = value;
    }
}
