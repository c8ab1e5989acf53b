package mobile.app.core.shared.model.travel;

/**
 * A travel request's id with whether it is ticked in the pending list.
 */
public class CheckedTravelItem {
    public String id;
    public boolean checked;

    public CheckedTravelItem(String id, boolean checked) {
        this.id = id;
        this.checked = checked;
    }
}
